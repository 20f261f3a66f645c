/*
 * Shows one channel of the book city: a list of choice books under a header that holds a banner, a
 * featured top book and a grid of further ranked books. initView creates the presenter, the list
 * and the header, then starts a refresh. onRefresh asks the presenter for this fragment's channel,
 * and the presenter answers through requestBooksIndexSuccess or requestBooksIndexFailure. On
 * success, the banner is filled from hot, the top card and grid from ranking, and the main list
 * from choice. Each click opens BookHomePageActivity with the tapped book's id.
 */
package cn.veldania.bigwhale.ui.bookcity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.model.BookIndex;
import cn.veldania.bigwhale.ui.bookhomepage.BookHomePageActivity;
import cn.veldania.bigwhale.util.ImageLoad;
import cn.veldania.bigwhale.util.WordNumUtils;
import cn.veldania.bigwhale.view.GlideImageLoader;

import com.caimuhao.refresh.BaseRvAdapter;
import com.caimuhao.refresh.OnRefreshLoadMoreListener;
import com.caimuhao.refresh.RefreshLayout;
import com.jess.arms.base.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BookCityTabFragment extends BaseFragment<BookCityTabPreseter> implements BookCityTabContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.refreshlayout)
    RefreshLayout refreshLayout;

    private TextView tvHotTitle;
    private TextView tvHotBookDesc;
    private ImageView ivHotBook;
    private Banner banner;
    //1为女生 2为男生
    private int channel = 2;
    private BookCityTabBooksAdapter rankingAdapter;
    private TextView tvWordNum;
    private TextView tvClassify;
    private BookCityTabAdapter adapter;
    /**
     * The ranking entry shown on the header card. It stays null until the first successful load,
     * and the card's click handler checks for that.
     */
    private BookIndex.RankingBean toprankingBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookcitytab;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * channel is set on the instance directly from the title. A title other than the two known
     * ones keeps the default of 2.
     */
    public static BookCityTabFragment newInstance(String type) {
        BookCityTabFragment fragment = new BookCityTabFragment();
        if (type.equals("男生")) {
            fragment.channel = 2;
        } else if (type.equals("女生")) {
            fragment.channel = 1;
        }
        return fragment;
    }

    @Override
    protected void initView() {
        // onRefresh calls mPresenter, so the presenter is created before the refresh listener can
        // fire.
        mPresenter = new BookCityTabPreseter(this);
        refreshLayout.init(false, new LinearLayoutManager(getContext()), adapter = new BookCityTabAdapter());
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The header must exist before autoRefresh, because it creates rankingAdapter and the
        // header views that requestBooksIndexSuccess fills.
        View headerView = getHeaderView();
        refreshLayout.getHfAdapter().addHeaderView(headerView);
        refreshLayout.autoRefresh();
    }

    private View getHeaderView() {
        // The decor view serves only as the parent for layout params; with attachToRoot set to
        // false, the header is not added to it.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_book_city_tab_header, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        tvHotTitle = headerView.findViewById(R.id.tv_book_title);
        tvHotBookDesc = headerView.findViewById(R.id.iv_book_dsc);
        ivHotBook = headerView.findViewById(R.id.iv_book);
        banner = headerView.findViewById(R.id.banner);
        tvWordNum = headerView.findViewById(R.id.tv_word_num);
        tvClassify = headerView.findViewById(R.id.tv_classify);
        RecyclerView recyclerView = headerView.findViewById(R.id.rv_books);

        headerView.findViewById(R.id.rl_top_book).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toprankingBean!=null)
                launchHomePage(toprankingBean.getBook_id());
            }
        });
        initBanner();
        initRecyclerView(recyclerView);
        return headerView;
    }

    private void launchHomePage(int id) {
        BookHomePageActivity.launch(getContext(),id);
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        // Three columns, so six remaining ranked books, for example, lay out as two rows of three.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(rankingAdapter = new BookCityTabBooksAdapter());
        // Nested scrolling is turned off so that this grid, which sits inside the outer list's
        // header, does not scroll on its own; it moves with the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
    }

    private void initBanner() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.isAutoPlay(true);
        // With autoplay on, the banner advances every 3000 ms.
        banner.setDelayTime(3000);
        banner.setBannerAnimation(Transformer.Default);
    }

    @Override
    public void onRefresh() {
        mPresenter.requestBooksIndex(channel);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void requestBooksIndexSuccess(BookIndex bookIndex) {
        final List<BookIndex.HotBean> hot = bookIndex.getHot();
        List<String> list = new ArrayList<>();
        // Image URLs are collected in hot's order, so a banner position indexes the same bean in
        // hot. The click listener below relies on that.
        for (BookIndex.HotBean bean : hot) {
            list.add(bean.getBook_banner_cover_src_string());
        }
        banner.setImages(list);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                launchHomePage(hot.get(position).getBook_id());
            }
        });
        banner.start();

        List<BookIndex.RankingBean> ranking = bookIndex.getRanking();
        // The first ranked book moves to the header card and the rest feed the grid. With 7
        // entries, index 0 becomes toprankingBean and the grid holds 6, so grid position 0 is the
        // original entry 1.
        toprankingBean = ranking.remove(0);
        rankingAdapter.setData(ranking);
        tvHotTitle.setText(toprankingBean.getBook_title());
        tvHotBookDesc.setText(toprankingBean.getBook_desc());
        tvWordNum.setText(String.format("%s字", WordNumUtils.formatNum(toprankingBean.getWord_num() + "", false)));
        tvClassify.setText(toprankingBean.getBook_cate_name());
        ImageLoad.loadImg(ivHotBook, toprankingBean.getBook_cover_src_string());
        rankingAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // This reads the adapter's current data at click time, so after a later refresh
                // the position maps into the newest list.
                launchHomePage(rankingAdapter.getData().get(pos).getBook_id());
            }
        });

        List<BookIndex.ChoiceBean> choice = bookIndex.getChoice();
        adapter.setData(choice);
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // As with the grid, the id is looked up in the adapter's data when the click
                // happens.
                launchHomePage(adapter.getData().get(pos).getBook_id());
            }
        });
        refreshLayout.setComplete(false);
    }

    @Override
    public void requestBooksIndexFailure() {
        // Only the refresh indicator is stopped, so content from an earlier successful load stays
        // on screen.
        refreshLayout.setRefreshComplete();
    }
}
