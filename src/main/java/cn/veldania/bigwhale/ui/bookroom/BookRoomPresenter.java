/*
 * Sends the category and book requests through ApiHelper, always with AppConfig.MEDIUM_ID, and
 * forwards each result to the matching BookRoomContract.View callback. Both failures pass the
 * message to T.show and then call the same requestError, so the view handles category and book
 * failures in one place.
 */
package cn.veldania.bigwhale.ui.bookroom;

import android.util.Log;

import cn.veldania.bigwhale.api.ApiHelper;
import cn.veldania.bigwhale.api.RtCallback;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.model.BookClassify;
import cn.veldania.bigwhale.model.Books;
import cn.veldania.bigwhale.util.T;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

public class BookRoomPresenter extends BasePresenter<IModel, BookRoomContract.View> {

    public BookRoomPresenter(BookRoomContract.View rootView) {
        super(rootView);
    }

    /**
     * 请求分类
     *
     * @param channel
     */
    public void requestClassify(int channel) {
        // Logs the medium id with each category request.
        Log.d("BookInfo == ", "" + AppConfig.MEDIUM_ID);
        ApiHelper.api()
                .requestClassify(AppConfig.MEDIUM_ID, channel)
                .enqueue(new RtCallback<BookClassify>() {
                    @Override
                    public void onRtResponse(BookClassify ent) {
                        mRootView.requestClassifySuccess(ent);
                    }

                    @Override
                    public void onRtFailure(String message) {
                        T.show(message);
                        // When the category load fails, pageNumber is still 1, so requestError
                        // only stops the refresh indicator.
                        mRootView.requestError();
                    }
                });
    }

    /**
     * 请求书籍
     *
     * @param pageNumber
     * @param channel
     * @param classId
     * @param isFinish
     */
    public void requestBooks(int pageNumber, int channel, String classId, String isFinish) {
        ApiHelper.api()
                .requestBooks(AppConfig.MEDIUM_ID, pageNumber, channel, classId, isFinish)
                .enqueue(new RtCallback<Books>() {
                    @Override
                    public void onRtResponse(Books books) {
                        mRootView.requestBooksSuccess(books);
                    }

                    @Override
                    public void onRtFailure(String message) {
                        T.show(message);
                        // The view's requestError lowers pageNumber when a later page fails, so
                        // the next load-more asks for the same page again.
                        mRootView.requestError();
                    }
                });
    }

}
