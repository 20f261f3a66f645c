/*
 * Drives the bookshelf screen: a refreshable list of the user's books, with a banner header, a
 * "continue reading" row, an optional BXM ad header, a footer that switches to the home tab, and a
 * floating bottom ad. Each refresh asks BookshelfPresenter for today's books, the local shelf and,
 * when logged in, the server shelf; the presenter answers through the request*Success callbacks,
 * which fill the banner and the adapter. Server books are copied into the local bookcase and their
 * ids are kept for deletion. A manager mode lets the user select books and delete them from the
 * local bookcase, the server, or both.
 */
package cn.veldania.bigwhale.ui.bookshelf;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.app.MyApp;
import cn.veldania.bigwhale.model.BXMAD;
import cn.veldania.bigwhale.model.DefaultBookshelf;
import cn.veldania.bigwhale.model.Events;
import cn.veldania.bigwhale.model.LatelyRead;
import cn.veldania.bigwhale.model.TodayBook;
import cn.veldania.bigwhale.model.UserRead;
import cn.veldania.bigwhale.ui.bookhomepage.BookHomePageActivity;
import cn.veldania.bigwhale.ui.bookreader.BookReaderActivity;
import cn.veldania.bigwhale.ui.common.H5Activity;
import cn.veldania.bigwhale.util.ACache;
import cn.veldania.bigwhale.util.ApiRequest;
import cn.veldania.bigwhale.util.AppFlavorsUtils;
import cn.veldania.bigwhale.util.BookCaseOperateUtils;
import cn.veldania.bigwhale.util.Constants;
import cn.veldania.bigwhale.util.ImageLoad;
import cn.veldania.bigwhale.util.T;
import cn.veldania.bigwhale.util.TTADUtils;
import cn.veldania.bigwhale.view.CircularGlideImageLoader;
import cn.veldania.bigwhale.view.OnViewClickListener;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.caimuhao.refresh.BaseRvAdapter;
import com.caimuhao.refresh.HfRecyclerViewAdapter;
import com.caimuhao.refresh.OnRefreshLoadMoreListener;
import com.caimuhao.refresh.RefreshLayout;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.integration.EventBusManager;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class BookshelfFragment extends BaseFragment<BookshelfPresenter>
        implements BookshelfContract.View, OnRefreshLoadMoreListener, BaseRvAdapter.OnItemClickListener, TTADUtils.LoadAdListSuccessListener {

    /**
     * Cache handle set in initView; loadNativeLatelyRead fetches its own instance instead of using
     * this field.
     */
    ACache aCache;

    private FrameLayout frameLayout;

    @BindView(R.id.rf_bookshelf)
    RefreshLayout refreshLayout;

    @BindView(R.id.tv_delete_books)
    TextView tvDeleteBooks;

    @BindView(R.id.tv_book_select)
    TextView tvBookSelect;

    @BindView(R.id.rl_add_book)
    RelativeLayout rlAddBook;

    // 广告
    @BindView(R.id.ad_view)
    ImageView adView;

    @BindView(R.id.iv_book_shelf_close)
    ImageView ivClose;

    @BindView(R.id.rl_book_shelf_close)
    RelativeLayout rlBottomAd;

    /**
     * Created inside initView's refreshLayout.init call, so it is null until initView runs;
     * onRefresh checks for null before touching it.
     */
    private BookshelfAdapter adapter;
    /**
     * Nothing in this class changes the value, so requestUsersReadSuccess takes its first-page
     * branch on each server result.
     */
    private int pageNum = 1;
    /**
     * Flipped only by booksManager; it controls the bottom delete bar, the adapter's select mode
     * and whether the footer is attached.
     */
    private boolean isManagerMode;

    /**
     * Kept so a banner click can map its position back to a book id.
     */
    private TodayBook todayBook;

    // 书城和继续阅读
    private Banner banner;
    private TextView tvLatelyRead;
    LinearLayout llLastRead;

    private View bxmAdView;
    private View footView;

    private TTADUtils ttadUtils;

    /**
     * Book ids from the last first-page server result. deleteBooks uses them to decide which
     * selected books must also be deleted on the server.
     */
    private List<Integer> netBookId = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    protected void initView() {
        // The presenter is created here rather than injected, so it exists before autoRefresh
        // below triggers onRefresh.
        mPresenter = new BookshelfPresenter(this);
        aCache = ACache.get(MyApp.getContext());
        refreshLayout.init(true, new LinearLayoutManager(getContext()), adapter = new BookshelfAdapter(getActivity()));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshEnabled(false);
        refreshLayout.getHfAdapter().addHeaderView(getHeaderView());
        // The static header count is updated whenever a header is added or removed. It is 1 for
        // the banner header, and 2 when the BXM ad header is added below. Closing that ad sets it
        // back to 1.
        BookshelfAdapter.HEADER_NUMBER = 1;
        // The ad view is inflated even when no ad is configured, so requestBxmAdSuccess and its
        // close listener always have a view to work on.
        bxmAdView = LayoutInflater.from(getContext()).inflate(R.layout.item_bookshelf,
                (ViewGroup) getActivity().getWindow().getDecorView(), false);
        if (AppConfig.getExtConfig() != null && AppConfig.getExtConfig().getAndroidBxmAd() != null &&
                !TextUtils.isEmpty(AppConfig.getExtConfig().getAndroidBxmAd().getBookshelf_top())) {
            refreshLayout.getHfAdapter().addHeaderView(bxmAdView);
            BookshelfAdapter.HEADER_NUMBER = 2;
        }
        // ttadUtils stays null unless canRequest is true; onRefresh checks canRequest before using
        // it.
        if (AppConfig.canRequest()) {
            ttadUtils = new TTADUtils(getActivity());
            ttadUtils.setLoadAdListSuccessListener(this);
        }
        initFooterView();
        refreshLayout.getHfAdapter().addFooterView(footView);
        refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(this);
    }

    /**
     * Builds the header that holds the banner and the continue-reading row, and stores those views
     * in fields for the callbacks that fill them later.
     */
    public View getHeaderView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bookshelf_header,
                (ViewGroup) getActivity().getWindow().getDecorView(), false);
        banner = view.findViewById(R.id.banner);
        initBanner();
        tvLatelyRead = view.findViewById(R.id.tv_lately_read);
        llLastRead = view.findViewById(R.id.ll_lately_read);
        return view;
    }

    /**
     * The footer's add item posts a SwitchTab event for the home tab instead of opening a page
     * itself.
     */
    public void initFooterView(){
        footView = LayoutInflater.from(getContext()).inflate(R.layout.item_bookshelf_footer,
                (ViewGroup) getActivity().getWindow().getDecorView(), false);
        frameLayout = footView.findViewById(R.id.fl_view);
        footView.findViewById(R.id.ll_add_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusManager.getInstance().post(new Events.SwitchTab("home"));
            }
        });
    }

    private void initBanner() {
        banner.setImageLoader(new CircularGlideImageLoader());
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置轮播样式
        banner.setBannerAnimation(Transformer.Default);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions 0 to 2 map directly into todayBook's full result list, because
                // requestTodayBookSuccess shows only the first three entries in the same order.
                int book_id = todayBook.getResult().get(position).getBook_id();
                BookHomePageActivity.launch(getContext(), book_id);
            }
        });
    }

    // 设置底部管理栏显示隐藏
    public void booksManager() {
        isManagerMode = !isManagerMode;
        rlAddBook.setVisibility(isManagerMode ? View.VISIBLE : View.GONE);
        HfRecyclerViewAdapter hfAdapter = refreshLayout.getHfAdapter();
        adapter.setSelectMode(isManagerMode);
        if (isManagerMode){
            hfAdapter.getmFooterViews().clear();
            hfAdapter.notifyDataSetChanged();
        }else {
            hfAdapter.addFooterView(footView);
        }
        setDeleteBooksText();
    }

    public boolean isManagerMode() {
        return isManagerMode;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if(AppConfig.getExtConfig() != null && AppConfig.getExtConfig().getAndroidBxmAd() != null &&
                !TextUtils.isEmpty(AppConfig.getExtConfig().getAndroidBxmAd().getBookshelf_top())) {
            mPresenter.requestBxmAD();
        }
        if (AppConfig.getExtConfig() != null && AppConfig.getExtConfig().getAndroidBxmAd() != null
                && !TextUtils.isEmpty(AppConfig.getExtConfig().getAndroidBxmAd().getBookshelf_suspend())) {
            mPresenter.requestBxmSuspendAD();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is only hidden and shown does not get onResume, so showing it again also
        // triggers a refresh.
        if (!hidden) {
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mPresenter.requestTodayBook();
        loadNativeLatelyRead();
        mPresenter.requestLocalBookshelf();
        if (AppConfig.isLogin()) mPresenter.requestUsersBookshelf(pageNum);
        if (adapter!=null){
            adapter.unselectAll();
            setDeleteBooksText();
        }
        if (AppConfig.canRequest() && !TextUtils.isEmpty(AppConfig.getExtConfig().getAndroidTTAd().getCategories_list())) {
            ttadUtils.loadListAd(AppFlavorsUtils.getTtAdModel().getClassifyList());
        }
    }

    /**
     * 加载前段显示的最后阅读
     */
    private void loadNativeLatelyRead() {
        // The last-read entry is stored in the cache as JSON under "book_last_read" and parsed
        // back into a LatelyRead. It is then rendered through the same method the presenter uses.
        String book_last_read = ACache.get(MyApp.getContext()).getAsString("book_last_read");
        if (TextUtils.isEmpty(book_last_read)) {
            llLastRead.setVisibility(View.GONE);
        } else {
            Gson gson = new Gson();
            LatelyRead latelyRead = gson.fromJson(book_last_read, LatelyRead.class);
            requestLatelyReadSuccess(latelyRead);
        }
    }

    /**
     * 每个item点击事件
     *
     * @param view     View
     * @param position 点击的位置
     */
    @Override
    public void onItemClick(View view, int position) {
        // In select mode a tap changes the selection instead of opening the book. Otherwise the
        // book opens in the reader with chapter -1 and false.
        if (adapter.isSelectMode()) {
            adapter.selectPosition(position);
            setDeleteBooksText();
        } else {
            UserRead.ResultBean bean = adapter.getData().get(position);
            BookReaderActivity.start(getContext(), Constants.getBookReaderUrl(bean.getBook_id(), -1), false);
        }
    }

    @Override
    public void onLoadMore() {

    }

    private void setDeleteBooksText() {

        // Worked case: with 3 books selected out of 10, the button reads "删除(3)" and the toggle
        // reads "全选". The toggle shows "取消全选" whenever the selected count equals the data size,
        // including when both are zero.
        if (adapter.getSelectPosition().size() == 0) {
            tvDeleteBooks.setText("删除");
        } else {
            tvDeleteBooks.setText(String.format("删除(%s)", adapter.getSelectPosition().size()));
        }

        if (adapter.getSelectPosition().size() == adapter.getData().size()) {
            tvBookSelect.setText("取消全选");
        } else {
            tvBookSelect.setText("全选");
        }

    }

    // 全选
    @OnClick(R.id.tv_book_select)
    public void bookSelect() {
        // Chooses the action by the label's current text, so the label must hold exactly one of
        // these two strings.
        if ("全选".equals(this.tvBookSelect.getText().toString())) {
            this.tvBookSelect.setText("取消全选");
            adapter.selectAll();
        } else if ("取消全选".equals(this.tvBookSelect.getText().toString())) {
            this.tvBookSelect.setText("全选");
            adapter.unselectAll();
        }
        setDeleteBooksText();
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestUsersReadSuccess(UserRead data) {
        List<UserRead.ResultBean> list = data.getResult();
        // An empty first page still clears the adapter with the empty list while fallback weekly
        // books are requested. requestWeekBookSuccess then replaces that list.
        if (pageNum == 1) {
            if (list == null || list.size() == 0) {
                mPresenter.requestWeekBook();
            }
            adapter.setData(list);
            if (list != null) {
                addNative(list);
            }
        } else {
            adapter.addData(list);
        }
        // Passes whether exactly one full page of AppConfig.PAGE_NUMBER items arrived. A null list
        // passes false.
        refreshLayout.setComplete(list != null && list.size() == AppConfig.PAGE_NUMBER);
    }

    private void addNative(List<UserRead.ResultBean> list) {
        // Rebuilt from scratch so that it holds only the ids of this server result. Books not yet
        // in the local bookcase are added, which keeps the local shelf a superset of the server
        // page.
        netBookId.clear();
        for (UserRead.ResultBean bean : list) {
            netBookId.add(bean.getBook_id());
            if (!BookCaseOperateUtils.isJoinBookcase(bean.getBook_id())) {
                BookCaseOperateUtils.joinBookcase(bean);
            }
        }
    }

    @Override
    public void requestLatelyReadSuccess(final LatelyRead latelyRead) {
        // An empty title hides the row and stops. Otherwise titles longer than 4 characters are
        // cut: for example "ABCDEF" becomes "ABCD...". The chapter title is appended after the
        // title.
        llLastRead.setVisibility(TextUtils.isEmpty(latelyRead.getBook_title()) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(latelyRead.getBook_title())) return;
        String title = latelyRead.getBook_title();
        if (title.length() > 4) title = title.substring(0, 4) + "...";
        tvLatelyRead.setText(String.format("继续阅读:《%s》 %s", title, latelyRead.getChapter_title()));
        llLastRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookReaderActivity.start(getContext(), Constants.getBookReaderUrl(latelyRead.getBook_id(), latelyRead.getBook_chapter_id()), latelyRead.getIs_bookshelf());
            }
        });
    }

    @Override
    public void requestDeleteBooksSuccess() {
        this.onRefresh();
    }

    @Override
    public void requestUserBookshelfError(String msg) {
        T.show(msg);
        refreshLayout.setComplete(false);
    }

    @Override
    public void requestLocalBookshelfSuccess(ArrayList<UserRead.ResultBean> list) {
        // An empty local shelf is not shown as empty. Instead a toast appears and weekly picks are
        // requested, and requestWeekBookSuccess fills them in.
        if (list == null || list.size() == 0) {
            T.show("书架空空，已为你添加更多热门");
            mPresenter.requestWeekBook();
        } else {
            adapter.setData(list);
            refreshLayout.setRefreshComplete();
        }
    }

    @Override
    public void requestTodayBookSuccess(TodayBook data) {
        this.todayBook = data;
        List<TodayBook.ResultBean> list = data.getResult();
        // Only the first three entries feed the banner images.
        if (list.size() > 3) {
            list = list.subList(0, 3);
        }
        List<String> imgList = new ArrayList<>();
        for (TodayBook.ResultBean d : list) {
            imgList.add(d.getBook_banner_cover_src_string());
        }
        banner.setImages(imgList);
        banner.start();
        refreshLayout.setRefreshComplete();
    }

    @Override
    public void requestWeekBookSuccess(List<DefaultBookshelf> list) {
        // Copies each default book into a UserRead.ResultBean so the adapter can show it. Each one
        // is also added to the local bookcase unless it is already there.
        List<UserRead.ResultBean> bookshelfs = new ArrayList<>();
        for (DefaultBookshelf data : list) {
            UserRead.ResultBean bean = new UserRead.ResultBean();
            bean.setBook_id(data.getBook_id());
            bean.setBook_cover_src_string(data.getBook_cover_src_string());
            bean.setBook_title(data.getBook_title());
            bean.setBook_cate_name(data.getBook_cate_name());
            bean.setBook_desc(data.getBook_desc());
            bookshelfs.add(bean);
            if (!BookCaseOperateUtils.isJoinBookcase(bean.getBook_id())) {
                BookCaseOperateUtils.joinBookcase(bean);
            }
        }
        adapter.setData(bookshelfs);
        refreshLayout.setRefreshComplete();
    }

    /**
     * 显示BXM广告数据
     *
     * @param bxmad BXMAD
     */
    @Override
    public void requestBxmAdSuccess(BXMAD bxmad) {
        // A null response hides the ad header view but leaves it attached to the adapter.
        if (bxmad == null) {
            Log.d("BXM", "数据出错!");
            bxmAdView.setVisibility(View.GONE);
            return;
        }
        bxmAdView.setVisibility(View.VISIBLE);
        final BXMAD.ReturnValueBean returnValue = bxmad.getReturnValue();
        bxmAdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.start(getContext(), returnValue.getRedirectUrl());
            }
        });
        ImageView bookView = bxmAdView.findViewById(R.id.iv_book);
        TextView tvBookTitle = bxmAdView.findViewById(R.id.tv_book_title);
        TextView tvBookDesc = bxmAdView.findViewById(R.id.tv_book_desc);
        ImageView closeView = bxmAdView.findViewById(R.id.iv_close_ad);
        closeView.setVisibility(View.VISIBLE);
        ImageLoad.loadImg(bookView, returnValue.getImgUrl());
        tvBookTitle.setText(returnValue.getTitle());
        tvBookDesc.setText(returnValue.getIntroduction());
        closeView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Closing removes the header for good until the view is rebuilt, and sets the
                // shared header count back to 1 to match.
                refreshLayout.getHfAdapter().removeHeaderView(bxmAdView);
                BookshelfAdapter.HEADER_NUMBER = 1;
            }
        });
    }

    /**
     * Sets the size to 0 by 0 as well as GONE, so the item takes no space in the RecyclerView. The
     * view's layout params must be RecyclerView.LayoutParams or the cast fails.
     */
    public void setVisibility(boolean isVisible, View view) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (isVisible) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        view.setLayoutParams(param);
    }

    /**
     * 底部广告
     *
     * @param bxmad BXMAD
     */
    @Override
    public void requestBxmSuspendAdSuccess(BXMAD bxmad) {
        // Shows the bottom banner image. Tapping it opens the ad's redirect URL in H5Activity.
        final BXMAD.ReturnValueBean returnValue = bxmad.getReturnValue();
        ImageLoad.loadImg(adView, returnValue.getImgUrl());
        rlBottomAd.setVisibility(View.VISIBLE);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.start(getContext(), returnValue.getRedirectUrl());
            }
        });
    }

    @OnClick(R.id.iv_book_shelf_close)
    public void closeBottomAd() {
        rlBottomAd.setVisibility(View.GONE);
    }

    /**
     * 删除选中的书籍
     */
    @OnClick(R.id.tv_delete_books)
    public void deleteBooks() {
        // Worked case: selected ids [3, 7] with netBookId [7, 9] give deleteIds [7]. Both 3 and 7
        // are deleted locally, but only 7 is sent to the server. If nothing matches, the user is
        // logged out, or an exception is thrown, all selected ids go to requestDeleteLocalBooks
        // instead.
        List<Integer> bookIds = new ArrayList<>();
        for (UserRead.ResultBean data : adapter.getSelectPosition()) {
            bookIds.add(data.getBook_id());
        }
        if (AppConfig.isLogin()) {
            try {
                List<Integer> deleteIds = new ArrayList<>();
                for (int i = 0; i < bookIds.size(); i++) {
                    for (int j = 0; j < netBookId.size(); j++) {
                        // Matching is done against every entry, so an id that appears twice in
                        // netBookId would be added to deleteIds twice.
                        if (bookIds.get(i).equals(netBookId.get(j))) {
                            deleteIds.add(bookIds.get(i));
                        }
                    }
                }
                // 有需要删除的书籍
                if(deleteIds.size()>0){
                    RequestBody body = new ApiRequest()
                            .add("book_id_list", deleteIds)
                            .build();
                    // The shelf refreshes once the server has deleted them, so no refresh reads
                    // the server shelf before and merges them back.
                    BookCaseOperateUtils.deleteBook(bookIds);
                    mPresenter.requestDeleteBooks(body);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mPresenter.requestDeleteLocalBooks(bookIds);
    }

    /**
     * 穿山甲信息流数据
     *
     * @param tfList List<TTFeedAd>
     */
    @Override
    public void onLoadSuccess(List<TTFeedAd> tfList) {
        // The size is read once before the loop, so every ad's position is based on the list as it
        // was before any ad was inserted.
        int dataSize = adapter.getData().size();
        for (TTFeedAd tf : tfList) {
            // 随机插入到最后一页的数据中，列表不足一页时从头部开始
            int insertPosition = Math.max(0, (int) (Math.random() * AppConfig.PAGE_NUMBER) + dataSize - AppConfig.PAGE_NUMBER);
            UserRead.ResultBean resultBean = new UserRead.ResultBean();
            resultBean.setTtFeedAd(tf);
            adapter.addData(insertPosition, resultBean);
        }
    }
}
