/*
 * Presenter for the book classify screen, adding nothing to the generic base presenter.
 */
package cn.veldania.bigwhale.ui.bookclassify;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

public class BookClassifyPresenter extends BasePresenter<IModel, BookClassifyContract.View> {
}
