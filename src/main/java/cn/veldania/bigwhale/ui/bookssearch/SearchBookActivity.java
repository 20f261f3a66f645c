/*
 * Book search screen. Tapping the search button starts at page 1 with the typed keyword. Load-more
 * asks the presenter for the next page with the same keyword, and the presenter answers through
 * `requestSearchSuccess` or `requestSearchFail`. `keyword` and `pageNum` are shared by these
 * paths: `pageNum` decides whether a result replaces or extends the adapter's list. `initView`
 * must run before any search, since it creates the presenter and the adapter. The screen also
 * finishes itself when an `Events.ClonseH5Activity` event arrives on the event bus.
 */
package cn.veldania.bigwhale.ui.bookssearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.model.Books;
import cn.veldania.bigwhale.model.Events;
import cn.veldania.bigwhale.ui.bookhomepage.BookHomePageActivity;
import cn.veldania.bigwhale.ui.bookroom.BookRoomAdapter;
import cn.veldania.bigwhale.util.StatusBarUtils;
import cn.veldania.bigwhale.util.T;

import com.caimuhao.refresh.BaseRvAdapter;
import com.caimuhao.refresh.OnRefreshLoadMoreListener;
import com.caimuhao.refresh.RefreshLayout;
import com.jess.arms.base.BaseActivity;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class SearchBookActivity extends BaseActivity<SearchBookPresenter> implements SearchBooksContract.View,
        View.OnClickListener, OnRefreshLoadMoreListener, BaseRvAdapter.OnItemClickListener {
    @BindView(R.id.rl_search_bar)
    RelativeLayout rlSearchBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_search_empty)
    LinearLayout llSearchEmpty;
    @BindView(R.id.rv_search_result)
    RefreshLayout rvResult;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_hint)
    TextView tvSearchHint;
    /**
     * The last submitted query; `onLoadMore` reuses it even if the text field has been edited
     * since.
     */
    private String keyword;
    /**
     * A 1-based page number. At 1 the next result replaces the list; above 1 it is appended.
     */
    private int pageNum = 1;
    private BookRoomAdapter adapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SearchBookActivity.class));
    }

    @Override
    public void initView() {
        // The presenter is created here instead of being injected, so `searchBook` and
        // `onLoadMore` depend on `initView` having run.
        mPresenter = new SearchBookPresenter(this);
        adapter = new BookRoomAdapter(this);
        rvResult.init(true, new LinearLayoutManager(this), adapter);
        rvResult.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is switched off, so paging goes only through `onLoadMore`.
        rvResult.setRefreshEnabled(false);
        adapter.setOnItemClickListener(this);
        initTitleBar();
    }

    /**
     * Pushes the search bar below the status bar and wires the back button.
     */
    private void initTitleBar() {
        int statusBarHeight = StatusBarUtils.getStatusHeight(this);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlSearchBar.getLayoutParams();
        lp.topMargin = statusBarHeight;
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compared by identity, because the back button is the only view this listener is attached
        // to.
        if (ivBack == v) {
            finish();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.tv_search)
    public void searchBook() {
        keyword = etSearch.getText().toString();
        // `TextUtils.isEmpty` rejects null and "", but a keyword made only of spaces still goes
        // through.
        if (TextUtils.isEmpty(keyword)) {
            T.show("请输入关键字!");
            return;
        }
        // Resetting to 1 makes the coming response replace the current list instead of appending
        // to it.
        pageNum = 1;
        mPresenter.requestSearch(keyword, pageNum);
    }

    @Override
    public void requestSearchSuccess(Books books) {
        List<Books.ResultBean> result = books.getResult();
        if (pageNum == 1) {
            // The empty view is shown only when the first page comes back with zero results.
            llSearchEmpty.setVisibility(result.size() == 0 ? View.VISIBLE : View.GONE);
            if (result.size() == 0) {
                tvSearchHint.setText("没有搜到相关的书");
            }
            adapter.setData(result);
        } else {
            adapter.addData(result);
        }
        // Passes true only when this page held exactly `AppConfig.PAGE_NUMBER` results, and false
        // for a shorter page.
        rvResult.setComplete(result.size() == AppConfig.PAGE_NUMBER);
    }

    @Override
    public void requestSearchFail() {
        // A failure on any page, including a load-more, clears the whole list and shows the empty
        // view. The list is cleared through getData(), then the adapter is told.
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            llSearchEmpty.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_book;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request, so the response takes the append branch in
        // `requestSearchSuccess`.
        pageNum++;
        mPresenter.requestSearch(keyword, pageNum);
    }

    @Override
    public void onItemClick(View v, int position) {
        // `position` indexes `adapter.getData()` directly, so item positions must match the data
        // list order.
        BookHomePageActivity.launch(this,adapter.getData().get(position).getBook_id());
    }

    /**
     * Delivered through `org.simple.eventbus` by parameter type; any posted `ClonseH5Activity`
     * closes this screen.
     */
    @Subscriber
    public void closeH5Activity(Events.ClonseH5Activity event){
        finish();
    }
}
