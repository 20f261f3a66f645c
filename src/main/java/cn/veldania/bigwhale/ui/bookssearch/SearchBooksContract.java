/*
 * Defines the callbacks a search view implements: one results page, or a failure.
 */
package cn.veldania.bigwhale.ui.bookssearch;

import cn.veldania.bigwhale.model.Books;

import com.jess.arms.mvp.IView;

public interface SearchBooksContract {
    interface View extends IView {
        void requestSearchSuccess(Books books);

        void requestSearchFail();
    }
}
