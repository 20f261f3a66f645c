/*
 * Loads the data for a book's home page and reports each result to the view through the contract's
 * callbacks. Four calls go through the app's API service with the configured medium id plus the
 * book id, while the ad uses a separate HTTP client with a GET request. Each request runs on its
 * own, and its callback forwards only while mRootView is non-null, so results arriving after that
 * are dropped. Joining the bookcase has a server path and a local path, and both end in
 * joinUserBookcaseSuccess.
 */
package cn.veldania.bigwhale.ui.bookhomepage;

import cn.veldania.bigwhale.api.ApiHelper;
import cn.veldania.bigwhale.api.RtCallback;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.model.BXMAD;
import cn.veldania.bigwhale.model.BookChapters;
import cn.veldania.bigwhale.model.BookDetail;
import cn.veldania.bigwhale.model.BookRelevant;
import cn.veldania.bigwhale.util.AppFlavorsUtils;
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

public class BookHomePagePresenter extends BasePresenter<IModel, BookHomePageContract.View> {


    public BookHomePagePresenter(BookHomePageContract.View rootView) {
        super(rootView);
    }


    public void requestDetailData(int bookId) {
        ApiHelper.api().requestBookDetail(AppConfig.MEDIUM_ID, bookId).enqueue(new RtCallback<BookDetail>() {
            @Override
            public void onRtResponse(BookDetail bookDetail) {
                // A null body is treated as a failure. The second check then keeps null from
                // reaching the view, so requestDetailDataSuccess always receives a detail.
                if (bookDetail == null) {
                    onRtFailure("");
                }
                if (mRootView != null && bookDetail != null) {
                    mRootView.requestDetailDataSuccess(bookDetail);
                }

            }

            @Override
            public void onRtFailure(String message) {
                T.show("获取详情失败!");
            }
        });

    }

    public void requestBookChapters(int bookId) {
        ApiHelper.api().requestBookChapters(AppConfig.MEDIUM_ID, bookId).enqueue(new RtCallback<BookChapters>() {
            @Override
            public void onRtResponse(BookChapters bookChapters) {
                // The body is forwarded exactly as received, so the view's handler gets whatever
                // the callback delivers.
                if (mRootView != null)

                    mRootView.requestBookChaptersSuccess(bookChapters);
            }

            @Override
            public void onRtFailure(String message) {
                T.show("获取章节列表失败!");
            }
        });

    }


    public void requestBookRelevant(int bookId) {
        ApiHelper.api().requestBookRelevant(AppConfig.MEDIUM_ID, bookId).enqueue(new RtCallback<List<BookRelevant>>() {
            @Override
            public void onRtResponse(List<BookRelevant> bookRelevants) {
                if (mRootView != null)
                    mRootView.requestBookRelevantSuccess(bookRelevants);
            }

            @Override
            public void onRtFailure(String message) {
                T.show("图书推荐数据出错!");
            }
        });
    }

    public void joinUserBookcase(int bookId) {
        // The response carries no body; reaching onRtResponse is itself the success signal.
        ApiHelper.api().requestJoinBookshelf(AppConfig.MEDIUM_ID, bookId).enqueue(new RtCallback<Void>() {
            @Override
            public void onRtResponse(Void aVoid) {
                if (mRootView != null)
                    mRootView.joinUserBookcaseSuccess();
            }

            @Override
            public void onRtFailure(String message) {
                T.show("加入失败!");
            }
        });
    }

    /**
     * 红包广告
     */
    public void requestBxmRedPackAD() {
        RequestParams params = new RequestParams();
        // The ad position comes from the book-detail slot of the flavor-specific ad model, so
        // different build flavors can request different positions.
        params.put("adPositionId", AppFlavorsUtils.getBxmAdModel().getBookDetail());
        CommonOkhttpClient.sendRequest(
                CommonRequest.createGetRequest("http://2b.tandehao.com/adMaterialApi/getAdMaterial", params)
                , new CommonJsonCallback(
                        new DisposeDataHandle(new DisposeDataListener<BXMAD>() {
                            @Override
                            public void onSuccess(BXMAD responseObj) {
                                if (mRootView != null)
                                    mRootView.requestBxmRedPackADSuccess(responseObj);
                            }

                            @Override
                            public void onFailure(Object reasonObj) {
                                //do nothing
                            }
                        }, BXMAD.class)
                ));
    }


    /**
     * Converts the detail to a local bookcase record and stores it with no network call. A null
     * detail returns early, and the view is not notified.
     */
    public void joinLocalBookcase(BookDetail bookDetail) {
        if (null == bookDetail) {
            return;
        }
        BookCaseOperateUtils.joinBookcase(BookCaseOperateUtils.conver(bookDetail));
        // Uses the same success callback as the server join, so the view reacts the same way to
        // either path.
        mRootView.joinUserBookcaseSuccess();
    }
}
