/*
 * Drives the book-room screen: a header with two tag rows picks the category and serial state, and
 * those choices plus the page number and channel go into each book request. Loading runs in order:
 * initData asks for categories, requestClassifySuccess builds the category tags and triggers a
 * refresh, and onRefresh sends the book request and, when allowed, an ad request. Results come
 * back through requestBooksSuccess, which replaces or appends by page, and onLoadSuccess, which
 * mixes ad rows into the list. pageNumber is the shared state that the tag listeners, load-more,
 * success and error callbacks all adjust.
 */
package cn.veldania.bigwhale.ui.bookroom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.app.MyApp;
import cn.veldania.bigwhale.model.BookClassify;
import cn.veldania.bigwhale.model.Books;
import cn.veldania.bigwhale.model.Events;
import cn.veldania.bigwhale.ui.bookhomepage.BookHomePageActivity;
import cn.veldania.bigwhale.util.AppFlavorsUtils;
import cn.veldania.bigwhale.util.AppThemeHelper;
import cn.veldania.bigwhale.util.TTADUtils;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.caimuhao.refresh.BaseRvAdapter;
import com.caimuhao.refresh.OnRefreshLoadMoreListener;
import com.caimuhao.refresh.RefreshLayout;
import com.jess.arms.base.BaseFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.Subscriber;

/**
 * 发现
 */
public class BookRoomFragment extends BaseFragment<BookRoomPresenter> implements
        OnRefreshLoadMoreListener, BookRoomContract.View, BaseRvAdapter.OnItemClickListener, TTADUtils.LoadAdListSuccessListener {
    @BindView(R.id.refreshlayout)
    RefreshLayout refreshLayout;
    /**
     * 分类
     */
    TagFlowLayout tflClassify;

    /**
     * 状态
     */
    TagFlowLayout tflState;

    /**
     * adapter
     */
    BookRoomAdapter adapter;

    /**
     * 分页
     */
    private int pageNumber = 1;

    /**
     * 频道
     */
    private int channel;

    /**
     * Null unless AppConfig.canRequest() returned true in initView; each use below sits behind the
     * same check.
     */
    private TTADUtils ttadUtils;

    /**
     * 获取Fragment
     *
     * @param title
     * @return
     */
    public static BookRoomFragment newInstance(String title) {
        // Only 男生 and 女生 set the channel (2 and 1); any other title leaves it at the int default
        // 0, which is still sent with every request.
        BookRoomFragment fragment = new BookRoomFragment();
        if (title.equals("男生")) {
            fragment.channel = 2;
        } else if (title.equals("女生")) {
            fragment.channel = 1;
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookroom;
    }

    @Override
    protected void initView() {
        // The presenter is built here with this fragment as its view, so it must exist before
        // initData calls requestClassify.
        mPresenter = new BookRoomPresenter(this);
        //数据适配
        refreshLayout.init(true, new LinearLayoutManager(getContext()), adapter = new BookRoomAdapter(MyApp.getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // getHeaderView assigns tflClassify and tflState, which onRefresh and the category
        // callback read, so the header must be built before any load starts.
        refreshLayout.getHfAdapter().addHeaderView(getHeaderView());
        adapter.setOnItemClickListener(this);
        // Ad loading is wired up only when requests are allowed; otherwise no ad listener is ever
        // registered and no ad rows appear.
        if (AppConfig.canRequest()) {
            //广告加载
            ttadUtils = new TTADUtils(getActivity());
            ttadUtils.setLoadAdListSuccessListener(this);
        }
    }

    /**
     * Only the category request starts here; books load after its success, so the category tags
     * exist before onRefresh reads them.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //分类
        mPresenter.requestClassify(channel);
    }


    /**
     * 获取头部
     *
     * @return
     */
    private View getHeaderView() {
        // The decor view is passed only so the inflated header gets layout params; attachToRoot is
        // false, so it is not added to the window.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_book_room_header,
                (ViewGroup) getActivity().getWindow().getDecorView(), false);

        tflClassify = view.findViewById(R.id.tfl_classify);
        tflClassify.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // A new filter must start from the first page, so requestBooksSuccess replaces the
                // list instead of appending to the old results.
                pageNumber = 1;
                onRefresh();
            }
        });
        tflState = view.findViewById(R.id.tfl_state);
        tflState.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                pageNumber = 1;
                onRefresh();
            }
        });
        initTflState();
        return view;
    }

    @Override
    public void onRefresh() {
        //书籍
        // Position 0 is the added "全部" tag with no id, so it and an empty selection both send an
        // empty filter.
        String classId = "";
        Set<Integer> classSet = tflClassify.getSelectedList();
        if (!classSet.isEmpty()) {
            int pos = classSet.iterator().next();
            if (pos != 0) {
                BookClassify.ResultBean bean = (BookClassify.ResultBean) tflClassify.getAdapter().getItem(pos);
                classId = String.valueOf(bean.getBook_cate_id());
            }
        }
        String isFinish = "";
        Set<Integer> stateSet = tflState.getSelectedList();
        if (!stateSet.isEmpty()) {
            int pos = stateSet.iterator().next();
            if (pos != 0) {
                BookClassify.ResultBean bean = (BookClassify.ResultBean) tflState.getAdapter().getItem(pos);
                isFinish = String.valueOf(bean.getBook_cate_id());
            }
        }
        // Example: category tag at position 3 with id 12 and state tag 已完结 send classId "12" and
        // isFinish "2".
        mPresenter.requestBooks(pageNumber, channel, classId, isFinish);
        // Ads are requested on every refresh and every load-more, but only when requests are
        // allowed and the configured category ad list is non-empty.
        if (AppConfig.canRequest() && !TextUtils.isEmpty(AppConfig.getExtConfig().getAndroidTTAd().getCategories_list())) {
            ttadUtils.loadListAd(AppFlavorsUtils.getTtAdModel().getClassifyList());
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so requestBooksSuccess() sees a value above 1 and
        // appends; requestError() lowers it again.
        pageNumber++;
        onRefresh();
    }

    @Override
    public void requestClassifySuccess(BookClassify ent) {
        // The added 全部 bean has no id set; onRefresh never reads it because position 0 is skipped,
        // which is why it must sit at index 0.
        BookClassify.ResultBean bookClass = new BookClassify.ResultBean();
        bookClass.setBook_cate_name("全部");
        ent.getResult().add(0, bookClass);
        tflClassify.setAdapter(new TagAdapter<BookClassify.ResultBean>(ent.getResult()) {
            @Override
            public View getView(FlowLayout parent, int position, BookClassify.ResultBean bean) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_textview, parent, false);
                tv.setText(bean.getBook_cate_name());
                // Theme 1 gets tag_bg with text_girl_color, theme 0 gets tag_bg_man with
                // text_color, and any other theme value gets tag_bg_man with text_girl_color.
                tv.setBackgroundResource(AppThemeHelper.getThemeType() == 1 ? R.drawable.tag_bg : R.drawable.tag_bg_man);
                //字体颜色
                int color = R.drawable.text_color;
                if (AppThemeHelper.getThemeType() != 0) {
                    color = R.drawable.text_girl_color;
                }
                tv.setTextColor(getResources().getColorStateList(color));
                return tv;
            }
        });
        // Preselecting position 0 makes the first load unfiltered; the selection is set before
        // autoRefresh so onRefresh sees it.
        tflClassify.getAdapter().setSelectedList(0);
        // Starts the first book load through the refresh layout once the category tags are in
        // place.
        refreshLayout.autoRefresh();
    }

    /**
     * 初始化完结状态
     */
    private void initTflState() {
        // The state filter is fixed in code rather than fetched: 全部 has no id, 连载中 sends 1 and 已完结
        // sends 2, matched by list position in onRefresh.
        List<BookClassify.ResultBean> result = new ArrayList<>();
        BookClassify.ResultBean all = new BookClassify.ResultBean();
        all.setBook_cate_name("全部");
        result.add(all);
        BookClassify.ResultBean serial = new BookClassify.ResultBean();
        serial.setBook_cate_name("连载中");
        serial.setBook_cate_id(1);
        result.add(serial);
        BookClassify.ResultBean finish = new BookClassify.ResultBean();
        finish.setBook_cate_name("已完结");
        finish.setBook_cate_id(2);
        result.add(finish);
        tflState.setAdapter(new TagAdapter<BookClassify.ResultBean>(result) {
            @Override
            public View getView(FlowLayout parent, int position, BookClassify.ResultBean bean) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_textview, parent, false);
                tv.setText(bean.getBook_cate_name());
                tv.setBackgroundResource(AppThemeHelper.getThemeType() == 1 ? R.drawable.tag_bg : R.drawable.tag_bg_man);
                //字体颜色
                int color = R.drawable.text_color;
                if (AppThemeHelper.getThemeType() != 0) {
                    color = R.drawable.text_girl_color;
                }
                tv.setTextColor(getResources().getColorStateList(color));
                return tv;
            }
        });
        tflState.getAdapter().setSelectedList(0);
    }

    @Override
    public void requestBooksSuccess(Books books) {
        // Page 1 replaces the data, which also discards ad rows mixed into the previous list;
        // later pages append after them.
        if (pageNumber == 1) {
            adapter.setData(books.getResult());
        } else {
            adapter.addData(books.getResult());
        }
        // Passes true only for a full page; for example, a last page holding fewer rows than
        // AppConfig.PAGE_NUMBER passes false.
        refreshLayout.setComplete(books.getResult().size() == AppConfig.PAGE_NUMBER);
    }

    @Override
    public void requestError() {
        // A failed load-more gives its page back, so the next load asks for the same page again.
        if (pageNumber > 1) {
            pageNumber--;
        }
        refreshLayout.setRefreshComplete();
    }

    @Override
    public void onItemClick(View view, int position) {
        Books.ResultBean bean = adapter.getData().get(position);
        // Ad rows do nothing here; their clicks go through the listener registered in the
        // adapter's bindAdData.
        if (bean.getTtFeedAd() != null) {
            return;
        }
        BookHomePageActivity.launch(getContext(), bean.getBook_id());
    }

    @Subscriber
    public void changeTheme(Events.ChangeThemeColor event) {
        // Rebuilds the tag views so getView reads the new theme type for backgrounds and text
        // colours.
        tflClassify.getAdapter().notifyDataChanged();
        tflState.getAdapter().notifyDataChanged();
    }

    @Override
    public void onLoadSuccess(List<TTFeedAd> adList) {
        // The size is read once, before any insert, so every ad in this batch draws from the same
        // range.
        int size = adapter.getData().size();
        for (TTFeedAd model : adList) {
            // 随机插入到最后一页的范围内，列表不足一页时从头部开始
            int rand = Math.max(0, (int) (Math.random() * AppConfig.PAGE_NUMBER) + size - AppConfig.PAGE_NUMBER);
            Books.ResultBean adRow = new Books.ResultBean();
            adRow.setTtFeedAd(model);
            adapter.addData(rand, adRow);
        }
    }

}
