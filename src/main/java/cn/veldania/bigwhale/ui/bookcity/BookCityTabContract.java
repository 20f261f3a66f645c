/*
 * Callbacks the tab presenter uses to report whether loading the book index succeeded or failed.
 */
package cn.veldania.bigwhale.ui.bookcity;

import cn.veldania.bigwhale.model.BookIndex;

import com.jess.arms.mvp.IView;

public interface BookCityTabContract {
    interface View extends IView {

        void requestBooksIndexSuccess(BookIndex bookIndex);

        void requestBooksIndexFailure();

    }
}
