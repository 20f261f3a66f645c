/*
 * Declares the callbacks BookRoomPresenter calls on the book-room screen: one for a loaded book
 * page, one for the category list, and one shared error callback for either request.
 */
package cn.veldania.bigwhale.ui.bookroom;

import cn.veldania.bigwhale.model.BookClassify;
import cn.veldania.bigwhale.model.Books;

import com.jess.arms.mvp.IView;

public interface BookRoomContract {

    interface View extends IView {

        /**
         * 请求书籍成功
         *
         * @param books
         */
        void requestBooksSuccess(Books books);

        /**
         * 请求分类成功
         *
         * @param ent
         */
        void requestClassifySuccess(BookClassify ent);

        /**
         * 请求失败
         */
        void requestError();
    }

}
