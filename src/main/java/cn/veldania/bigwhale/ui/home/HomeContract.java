/*
 * Declares the home screen's view contract, which adds nothing to IView.
 */
package cn.veldania.bigwhale.ui.home;

import com.jess.arms.mvp.IView;

public interface HomeContract {
    interface View extends IView {

    }
}
