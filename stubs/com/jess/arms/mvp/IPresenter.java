// Stand-in for the unserved MVPArms base (com.jess.arms) as modified by this app: written from its callers.
package com.jess.arms.mvp;

public interface IPresenter {
    /**
     * Called when the page that owns the presenter is destroyed.
     */
    void onDestroy();
}
