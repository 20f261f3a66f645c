/*
 * Presenter for the home screen, typed on IModel and HomeContract.View; it adds no behaviour of
 * its own.
 */
package cn.veldania.bigwhale.ui.home;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

public class HomePresenter extends BasePresenter<IModel, HomeContract.View> {

}
