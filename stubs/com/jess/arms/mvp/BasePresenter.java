// Stand-in for the unserved MVPArms base (com.jess.arms) as modified by this app: written from its callers.
package com.jess.arms.mvp;

/**
 * Holds the view; it is dropped when the page is destroyed, so results that arrive later find
 * mRootView null.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected V mRootView;

    public BasePresenter() {
    }

    public BasePresenter(V rootView) {
        mRootView = rootView;
    }

    @Override
    public void onDestroy() {
        mRootView = null;
    }
}
