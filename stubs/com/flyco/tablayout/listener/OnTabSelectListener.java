// Stand-in for the unserved FlycoTabLayout library (com.flyco.tablayout): a small working replacement.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
