/*
 * Loads the book index for one channel and reports the result to the tab view. requestBooksIndex
 * queues an asynchronous call with AppConfig.MEDIUM_ID and the given channel. A response is passed
 * to requestBooksIndexSuccess; on failure, T.show is called with a fixed message and then
 * requestBooksIndexFailure.
 */
package cn.veldania.bigwhale.ui.bookcity;

import cn.veldania.bigwhale.api.ApiHelper;
import cn.veldania.bigwhale.api.RtCallback;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.model.BookIndex;
import cn.veldania.bigwhale.util.T;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

public class BookCityTabPreseter extends BasePresenter<IModel, BookCityTabContract.View> {
    public BookCityTabPreseter(BookCityTabContract.View rootView) {
        super(rootView);
    }

    public void requestBooksIndex(int channel) {
        ApiHelper.api().requestBookIndex(AppConfig.MEDIUM_ID, channel
        ).enqueue(new RtCallback<BookIndex>() {
            @Override
            public void onRtResponse(BookIndex response) {
                mRootView.requestBooksIndexSuccess(response);
            }

            @Override
            public void onRtFailure(String errMsg) {
                T.show("获取失败!");
                // The view is told about the failure after T.show, so it can end its refresh even
                // though no data arrived.
                mRootView.requestBooksIndexFailure();
            }
        });
    }
}
