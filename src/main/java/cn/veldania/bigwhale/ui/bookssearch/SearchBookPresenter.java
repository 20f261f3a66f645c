package cn.veldania.bigwhale.ui.bookssearch;

import cn.veldania.bigwhale.api.ApiHelper;
import cn.veldania.bigwhale.api.RtCallback;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.model.Books;
import cn.veldania.bigwhale.util.T;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

public class SearchBookPresenter extends BasePresenter<IModel, SearchBooksContract.View> {
    public SearchBookPresenter(SearchBooksContract.View view) {
        super(view);
    }

    /**
     * Runs one search page. Results are dropped when the view is gone.
     */
    public void requestSearch(String key, int page) {
        ApiHelper.api().requestSearchBooks(AppConfig.MEDIUM_ID, page, key).enqueue(new RtCallback<Books>() {
            @Override
            public void onRtResponse(Books books) {
                // A null body is reported as a failure, so the view does not wait on it.
                if (mRootView != null && books != null) {
                    mRootView.requestSearchSuccess(books);
                } else if (mRootView != null) {
                    mRootView.requestSearchFail();
                }
            }

            @Override
            public void onRtFailure(String errorMsg) {
                // The toast shows even if the view has already been detached.
                T.show("搜索失败!");
                if (mRootView != null) {
                    mRootView.requestSearchFail();
                }
            }
        });
    }

}
