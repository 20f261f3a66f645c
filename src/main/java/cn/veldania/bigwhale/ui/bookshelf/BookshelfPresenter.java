/*
 * Presenter for the bookshelf screen. Each request method gets its data from one of three places:
 * an `ApiHelper` call queued with an `RtCallback`, local storage through `BookCaseOperateUtils`,
 * or an ad-material GET through the `CommonOkhttpClient` stack. It then hands the result to one
 * `mRootView` callback. The methods share no state beyond the `mRootView` inherited from
 * `BasePresenter`, and none depends on another having run first. Remote results arrive later
 * through the queued callbacks, while local reads and deletes report back before the method
 * returns.
 */
package cn.veldania.bigwhale.ui.bookshelf;

import cn.veldania.bigwhale.api.ApiHelper;
import cn.veldania.bigwhale.api.RtCallback;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.model.BXMAD;
import cn.veldania.bigwhale.model.DefaultBookshelf;
import cn.veldania.bigwhale.model.TodayBook;
import cn.veldania.bigwhale.model.UserRead;
import cn.veldania.bigwhale.util.AppFlavorsUtils;
import cn.veldania.bigwhale.util.AppThemeHelper;
import cn.veldania.bigwhale.util.BookCaseOperateUtils;
import cn.veldania.bigwhale.util.T;

import com.jess.arms.http.okhttp.CommonJsonCallback;
import com.jess.arms.http.okhttp.CommonOkhttpClient;
import com.jess.arms.http.okhttp.CommonRequest;
import com.jess.arms.http.okhttp.DisposeDataHandle;
import com.jess.arms.http.okhttp.DisposeDataListener;
import com.jess.arms.http.okhttp.RequestParams;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

import java.util.List;

import okhttp3.RequestBody;

public class BookshelfPresenter extends BasePresenter<IModel, BookshelfContract.View> {
    public BookshelfPresenter(BookshelfContract.View view) {
        super(view);
    }

    /**
     * `page` is passed to the API unchanged. On failure the error text goes to the view instead of
     * a toast, so the view decides how to show it.
     */
    public void requestUsersBookshelf(int page) {
        ApiHelper.api().requestUsersBookshelf(AppConfig.MEDIUM_ID, page).enqueue(new RtCallback<UserRead>() {
            @Override
            public void onRtResponse(UserRead usersRead) {
                mRootView.requestUsersReadSuccess(usersRead);
            }

            @Override
            public void onRtFailure(String errorMsg) {
                mRootView.requestUserBookshelfError(errorMsg);
            }
        });

    }

    /**
     * The caller builds the request body. The response string is ignored, and success only signals
     * completion through the same view callback used by the local delete below.
     */
    public void requestDeleteBooks(RequestBody requestBody) {
        ApiHelper.api().requestbatchBookshelf(AppConfig.MEDIUM_ID, requestBody).enqueue(new RtCallback<String>() {
            @Override
            public void onRtResponse(String s) {
                mRootView.requestDeleteBooksSuccess();
            }

            @Override
            public void onRtFailure(String errorMsg) {
                // Only a toast is shown here; the view gets no callback for a failed delete.
                T.show("删除失败!");
            }
        });
    }

    /**
     * `getBookcases()` runs on the calling thread, and its result reaches the view before this
     * method returns.
     */
    public void requestLocalBookshelf() {
        mRootView.requestLocalBookshelfSuccess(BookCaseOperateUtils.getBookcases());
    }

    /**
     * The local delete runs before the success callback, so the view can reload its list and see
     * the books already removed.
     */
    public void requestDeleteLocalBooks(List<Integer> books) {
        BookCaseOperateUtils.deleteBook(books);
        mRootView.requestDeleteBooksSuccess();
    }

    public void requestTodayBook() {
        // Maps the theme to a style id: theme type 0 gives 2, and any other value gives 1. For
        // example, `getThemeType()` returning 3 sends `topic_style_id` 1.
        int topic_style_id = AppThemeHelper.getThemeType() == 0 ? 2 : 1;
        ApiHelper.api().requestTodayBook(AppConfig.MEDIUM_ID, 4, topic_style_id).enqueue(new RtCallback<TodayBook>() {
            @Override
            public void onRtResponse(TodayBook todayBookList) {
                mRootView.requestTodayBookSuccess(todayBookList);
            }

            @Override
            public void onRtFailure(String errorMsg) {
                T.show("获取每日推荐图书失败!");
            }
        });
    }

    public void requestWeekBook() {
        // Uses the same theme-to-style mapping as `requestTodayBook`; change both together.
        int topic_style_id = AppThemeHelper.getThemeType() == 0 ? 2 : 1;
        // Week books come from the default-bookshelf endpoint, and the list is passed to the view
        // as received.
        ApiHelper.api().requestDefaultBookshelf(AppConfig.MEDIUM_ID, topic_style_id).enqueue(new RtCallback<List<DefaultBookshelf>>() {
            @Override
            public void onRtResponse(List<DefaultBookshelf> defaultBookshelves) {
                mRootView.requestWeekBookSuccess(defaultBookshelves);
            }

            @Override
            public void onRtFailure(String errorMsg) {
                T.show("获取周书失败");
            }
        });
    }

    /**
     * The ad position id comes from the bookcase-top slot of the model returned by
     * `AppFlavorsUtils.getBxmAdModel()` and is sent as the `adPositionId` query parameter.
     * `DisposeDataHandle` is given `BXMAD.class` so the JSON reply is parsed into a `BXMAD` before
     * `onSuccess`.
     */
    public void requestBxmAD() {
        RequestParams params = new RequestParams();
        params.put("adPositionId", AppFlavorsUtils.getBxmAdModel().getBookcaseTop());
        CommonOkhttpClient.sendRequest(CommonRequest.createGetRequest("http://2b.tandehao.com/adMaterialApi/getAdMaterial", params),
                new CommonJsonCallback(new DisposeDataHandle(new DisposeDataListener<BXMAD>() {
                    @Override
                    public void onSuccess(BXMAD bxmad) {
                        mRootView.requestBxmAdSuccess(bxmad);
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                    }
                }, BXMAD.class)));
    }

    /**
     * Same request as `requestBxmAD` but for the suspend slot. The two ad results are told apart
     * only by which view callback they reach.
     */
    public void requestBxmSuspendAD() {
        RequestParams params = new RequestParams();
        params.put("adPositionId", AppFlavorsUtils.getBxmAdModel().getBxmSuspend());
        CommonOkhttpClient.sendRequest(CommonRequest.createGetRequest("http://2b.tandehao.com/adMaterialApi/getAdMaterial", params),
                new CommonJsonCallback(new DisposeDataHandle(new DisposeDataListener<BXMAD>() {
                    @Override
                    public void onSuccess(BXMAD bxmad) {
                        mRootView.requestBxmSuspendAdSuccess(bxmad);
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                    }
                }, BXMAD.class)));
    }
}
