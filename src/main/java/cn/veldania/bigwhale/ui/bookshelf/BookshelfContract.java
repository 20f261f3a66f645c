/*
 * Declares the callbacks a bookshelf presenter uses to hand results back to its view: one error
 * callback plus success callbacks for user reads, recent reads, deletion, local shelf data, two
 * kinds of ads, and today's and weekly books.
 */
package cn.veldania.bigwhale.ui.bookshelf;

import cn.veldania.bigwhale.model.BXMAD;
import cn.veldania.bigwhale.model.DefaultBookshelf;
import cn.veldania.bigwhale.model.LatelyRead;
import cn.veldania.bigwhale.model.TodayBook;
import cn.veldania.bigwhale.model.UserRead;

import com.jess.arms.mvp.IView;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 书架的MVP接口文件
 * </pre>
 */
public interface BookshelfContract {

    //View
    interface View extends IView {

        /**
         * The only failure callback, so errors from every request arrive here as a message string.
         */
        void requestUserBookshelfError(String msg);

        void requestUsersReadSuccess(UserRead userRead);

        void requestLatelyReadSuccess(LatelyRead latlyRead);

        void requestDeleteBooksSuccess();

        void requestLocalBookshelfSuccess(ArrayList<UserRead.ResultBean> bookshelfList);

        void requestBxmAdSuccess(BXMAD bxmad);

        void requestBxmSuspendAdSuccess(BXMAD bxmad);

        void requestTodayBookSuccess(TodayBook todayBook);

        void requestWeekBookSuccess(List<DefaultBookshelf> defaultBookshelf);
    }
}
