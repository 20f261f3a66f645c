/*
 * Declares the callbacks the presenter uses to hand results to the book home page screen: book
 * detail, chapter list, related books, the red-pack ad, and a successful bookcase join.
 */
package cn.veldania.bigwhale.ui.bookhomepage;

import cn.veldania.bigwhale.model.BXMAD;
import cn.veldania.bigwhale.model.BookChapters;
import cn.veldania.bigwhale.model.BookDetail;
import cn.veldania.bigwhale.model.BookRelevant;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface BookHomePageContract {

    interface View extends IView {
        void requestDetailDataSuccess(BookDetail bookDetail);

        void requestBookChaptersSuccess(BookChapters bookChapters);

        void requestBookRelevantSuccess(List<BookRelevant> bookRelevants);
        void requestBxmRedPackADSuccess(BXMAD bxmad);

        void joinUserBookcaseSuccess();
    }
}
