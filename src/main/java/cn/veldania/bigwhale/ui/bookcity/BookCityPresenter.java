/*
 * Presenter for the book city host screen; it declares no behavior of its own.
 */
package cn.veldania.bigwhale.ui.bookcity;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

public class BookCityPresenter extends BasePresenter<IModel, BookCityContract.View> {
}
