// Stand-in for the unserved youth banner library (com.youth.banner:banner): a small working replacement.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
