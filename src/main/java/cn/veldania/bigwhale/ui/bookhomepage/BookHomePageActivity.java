/*
 * Builds a book's detail page for the book id passed to launch: refreshData asks the presenter for
 * the detail, the chapter list and related books, and each success callback fills its own part of
 * the view as it arrives. The loaded bookDetail and bookChapters are kept in fields because the
 * reading buttons read them later and refuse to act until they are set. Two ad slots run beside
 * this: an image ad requested through the presenter when the config names a slot for it, and a
 * native express ad that refreshAd loads with this activity as its listener and that onADLoaded
 * places into the container. The title bar fades in with scrolling, and tapping a related book
 * opens another instance of this page for that book.
 */
package cn.veldania.bigwhale.ui.bookhomepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.model.BXMAD;
import cn.veldania.bigwhale.model.BookChapters;
import cn.veldania.bigwhale.model.BookDetail;
import cn.veldania.bigwhale.model.BookRelevant;
import cn.veldania.bigwhale.model.Events;
import cn.veldania.bigwhale.ui.bookreader.BookReaderActivity;
import cn.veldania.bigwhale.ui.common.H5Activity;
import cn.veldania.bigwhale.util.BookCaseOperateUtils;
import cn.veldania.bigwhale.util.Constants;
import cn.veldania.bigwhale.util.DensityUtils;
import cn.veldania.bigwhale.util.GDTAdUtils;
import cn.veldania.bigwhale.util.ImageLoad;
import cn.veldania.bigwhale.util.T;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caimuhao.refresh.BaseRvAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.zhouwei.blurlibrary.EasyBlur;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * The activity is both the presenter's view and the listener for related-book taps and native
 * express ad events, so all of those callbacks come back to the methods below.
 */
public class BookHomePageActivity extends BaseActivity<BookHomePagePresenter> implements BookHomePageContract.View, BaseRvAdapter.OnItemClickListener,
        NativeExpressAD.NativeExpressADListener {

    /**
     * Intent extra key under which launch stores the book id and initData reads it back.
     */
    private static final String BOOK_ID = "book_id";

    @BindView(R.id.iv_book_pic)
    ImageView ivBookPic;
    @BindView(R.id.tv_book_title)
    TextView tvBookTitle;
    @BindView(R.id.expand_text_view)
    ExpandableTextView tvBookDesc;
    @BindView(R.id.tv_book_author)
    TextView tvBookAuthor;
    @BindView(R.id.tv_last_chapter)
    TextView tvLastChapter;
    @BindView(R.id.iv_red_pack_ad)
    ImageView ivRedPackAd;
    @BindView(R.id.rl_everybody_reader)
    RecyclerView rvEverybodyReader;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.rl_bxm_ad)
    RelativeLayout rlBxmAd;
    @BindView(R.id.ll_one_chapters)
    LinearLayout llOneChapters;
    @BindView(R.id.ll_two_chapters)
    LinearLayout llTwoChapters;
    @BindView(R.id.ll_three_chapters)
    LinearLayout llThreeChapters;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.iv_bxm_ad_close)
    ImageView ivAdClose;
    @BindView(R.id.tv_join_bookcase)
    TextView tvJoinBookcase;
    @BindView(R.id.tv_free_reader)
    TextView tvFreeReader;
    @BindView(R.id.tv_one_chapter)
    TextView tvOneChapter;
    @BindView(R.id.tv_two_chapter)
    TextView tvTwoChapter;
    @BindView(R.id.tv_three_chapter)
    TextView tvThreeChapter;
    @BindView(R.id.fl_view)
    FrameLayout container;

    /**
     * Comes from the intent and is 0 when the extra is absent; every presenter request and
     * bookcase check uses it.
     */
    private int bookId;
    private GDTAdUtils gdtAdUtils;
    private EverybodyReaderAdapter adapter;
    /**
     * Null until requestDetailDataSuccess runs; the click handlers check it before building any
     * reader URL.
     */
    private BookDetail bookDetail;
    private AQuery mAQuery;
    /**
     * Null until requestBookChaptersSuccess runs; the first three chapter handlers read rows from
     * it by index.
     */
    private BookChapters bookChapters;

    private String TAG = "BookHome";
    private NativeExpressAD nativeExpressAD;
    /**
     * The ad view now shown in the container; it is destroyed when a newer ad replaces it and in
     * onDestroy.
     */
    private NativeExpressADView nativeExpressADView;


    /**
     * Starts the page with the id as an int extra; onItemClick reuses it, so related books stack
     * new instances of this activity.
     */
    public static void launch(Context context, int bookId) {
        Intent intent = new Intent(context, BookHomePageActivity.class);
        intent.putExtra(BOOK_ID, bookId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bookhomepage;
    }

    @Override
    public void initView() {
        // The title bar starts fully transparent, and the scroll listener below raises its alpha.
        llTitle.setAlpha(0);
        gdtAdUtils = new GDTAdUtils(this, "YOUR_GDT_APP_ID");
        adapter = new EverybodyReaderAdapter();
        rvEverybodyReader.setLayoutManager(new GridLayoutManager(this, 3));
        rvEverybodyReader.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mAQuery = new AQuery(findViewById(R.id.root));

        findViewById(R.id.tv_all_chapters).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the detail loads do nothing, because the chapters URL needs the book
                // id from the detail.
                if (bookDetail != null) {
                    H5Activity.start(BookHomePageActivity.this, Constants.getChaptersUrl(bookDetail.getBook_id()));
                }
            }
        });

        // Fade the title bar in as the page scrolls
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The fade range is the title bar height minus 52dp. For example, with a 200px bar
                // and 64px for 52dp the range is 136px: scrollY 68 gives alpha 0.5, and 136 or
                // more gives 1. If the range is zero or negative, the middle branch can never
                // match, so any positive scroll sets alpha straight to 1 and no division by zero
                // happens.
                int scrollHeight = scrollView.getScrollY();
                if (scrollHeight <= 0) {
                    llTitle.setAlpha(0);
                } else if (scrollHeight > 0 && scrollHeight <= llTitle.getHeight() - DensityUtils.dip2px(BookHomePageActivity.this, 52)) {
                    float alpha = ((float) scrollHeight) / (llTitle.getHeight() - DensityUtils.dip2px(BookHomePageActivity.this, 52));
                    llTitle.setAlpha(alpha);
                } else {
                    llTitle.setAlpha(1f);
                }
            }
        });

        // The native express ad load is started once, when the views are set up; onResume does not
        // repeat it.
        refreshAd();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The presenter is created here, so every mPresenter call depends on initData having run
        // first.
        mPresenter = new BookHomePagePresenter(this);
        bookId = getIntent().getIntExtra(BOOK_ID, 0);
        // The image ad is only requested when the external config exists and names a non-empty
        // bookdetail_ad1 slot; otherwise rlBxmAd keeps its layout visibility.
        if (AppConfig.getExtConfig() != null &&
                AppConfig.getExtConfig().getAndroidBxmAd() != null
                && !TextUtils.isEmpty(AppConfig.getExtConfig().getAndroidBxmAd().getBookdetail_ad1())) {
            mPresenter.requestBxmRedPackAD();
        }
        refreshData();
    }

    @Override
    protected boolean useStatusBar() {
        // Sets up the status and navigation bars through ImmersionBar itself before returning
        // false to BaseActivity.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        return false;
    }

    /**
     * Sends three independent requests; their callbacks can come back in any order, which is why
     * each callback only touches its own views and fields.
     */
    private void refreshData() {
        mPresenter.requestDetailData(bookId);
        mPresenter.requestBookChapters(bookId);
        mPresenter.requestBookRelevant(bookId);
    }

    @Override
    public void requestBookRelevantSuccess(List<BookRelevant> bookRelevants) {
        // Keeps at most three related books to fill the three-column grid; lists of three or fewer
        // are passed on unchanged.
        List<BookRelevant> list = bookRelevants.size() > 3 ? bookRelevants.subList(0, 3) : bookRelevants;
        adapter.setData(list);
    }

    @Override
    public void joinUserBookcaseSuccess() {
        T.show("加入成功!");
        // Reloads everything so the detail callback resets the join button's text and enabled
        // state.
        refreshData();
    }

    @Override
    public void requestBxmRedPackADSuccess(final BXMAD bxmad) {
        // The ad block only becomes visible here, after a successful response; its image click
        // opens the returned redirect URL in H5Activity.
        final BXMAD.ReturnValueBean bean = bxmad.getReturnValue();
        rlBxmAd.setVisibility(View.VISIBLE);
        ImageLoad.loadImg(ivRedPackAd, bean.getImgUrl());
        ivRedPackAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.start(BookHomePageActivity.this, bean.getRedirectUrl());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground sends all three requests again, so bookcase state changed
        // elsewhere shows up on this page.
        refreshData();
    }

    @Override
    public void requestBookChaptersSuccess(BookChapters chaptersBean) {
        // Stored for the chapter click handlers. Only the first three rows are shown, and rows
        // past the list size keep whatever text they already had.
        bookChapters = chaptersBean;
        List<BookChapters.ResultBean> beans = chaptersBean.getResult();
        if (beans.size() >= 1) {
            tvOneChapter.setText(beans.get(0).getChapter_title());
        }
        if (beans.size() >= 2) {
            tvTwoChapter.setText(beans.get(1).getChapter_title());
        }
        if (beans.size() >= 3) {
            tvThreeChapter.setText(beans.get(2).getChapter_title());
        }
    }

    @Override
    public void requestDetailDataSuccess(BookDetail detailBean) {
        // The blurred header is loaded asynchronously and can arrive after the fields below are
        // set. The rlHeader null check guards a callback that fires once the views are gone.
        Glide.with(this)
                .asBitmap()
                .load(detailBean.getBook_cover_src_string_small())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bitmap = EasyBlur.with(BookHomePageActivity.this)
                                .bitmap(resource)
                                .radius(10)
                                .blur();
                        if (rlHeader != null) {
                            rlHeader.setBackgroundDrawable(new BitmapDrawable(bitmap));
                        }
                    }
                });
        // Assigned here, so from this point the reading buttons and the all-chapters link work.
        bookDetail = detailBean;
        ImageLoad.loadImg(ivBookPic, detailBean.getBook_cover_src_string_small());
        tvBookTitle.setText(detailBean.getBook_title());
        tvBookDesc.setText(detailBean.getBook_desc());
        tvBookAuthor.setText(String.format("作者:%s", detailBean.getBook_author_pseudonym()));
        tvLastChapter.setText(detailBean.getLast_update_chapter_title());
        // The second setEnabled call decides the final state, so the button follows
        // BookCaseOperateUtils for this id rather than the detail's bookshelf flag; the label
        // follows the same check.
        tvJoinBookcase.setEnabled(!detailBean.getIs_bookshelf());
        tvJoinBookcase.setEnabled(!BookCaseOperateUtils.isJoinBookcase(bookId));
        tvJoinBookcase.setText(BookCaseOperateUtils.isJoinBookcase(bookId) ? "已加入书架" : "加入书架");
    }

    @OnClick(R.id.tv_free_reader)
    public void freeReader() {
        // Passes its message to T.show and returns while the detail has not loaded.
        if (bookDetail == null) {
            T.show("参数错误!");
            return;
        }

        boolean isCollection = BookCaseOperateUtils.isJoinBookcase(bookId);
        // Passes -1 as the chapter id, unlike the chapter handlers, plus a flag that is true when
        // the book is not yet in the bookcase.
        BookReaderActivity.start(this, Constants.getBookReaderUrl(bookDetail.getBook_id(), -1), !isCollection);
    }

    @OnClick(R.id.iv_bxm_ad_close)
    public void closeBxmAd() {
        rlBxmAd.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_join_bookcase)
    public void joinBookcase() {
        // Hands the loaded detail to the presenter; a tap before the detail loads passes null, and
        // the presenter is left to deal with it.
        mPresenter.joinLocalBookcase(bookDetail);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.ll_one_chapters)
    public void oneChapter() {
        // The first, second and third chapter handlers need bookDetail and a chapter result that
        // holds their row. Until then, or for a row past the book's chapters, a tap only shows a
        // message.
        if (bookDetail == null || bookChapters == null || bookChapters.getResult().size() < 1) {
            T.show("参数错误!");
            return;
        }
        int chapterId = bookChapters.getResult().get(0).getBook_chapter_id();
        Log.d("sgg_app", BookHomePageActivity.class.getSimpleName() +  chapterId);
        Log.d("sgg_app", BookHomePageActivity.class.getSimpleName() +  bookDetail.getBook_id());
        BookReaderActivity.start(this, Constants.getBookReaderUrl(bookDetail.getBook_id(), chapterId));
    }

    @OnClick(R.id.ll_two_chapters)
    public void twoChapter() {
        if (bookDetail == null || bookChapters == null || bookChapters.getResult().size() < 2) {
            T.show("参数错误!");
            return;
        }
        int chapterId = bookChapters.getResult().get(1).getBook_chapter_id();
        // Same path as oneChapter with index 1, and the reader is started without the bookcase
        // flag that freeReader passes.
        String bookUrl = Constants.getBookReaderUrl(bookDetail.getBook_id(), chapterId);
        Log.d("sgg_app", BookHomePageActivity.class.getSimpleName() +  chapterId);
        Log.d("sgg_app", BookHomePageActivity.class.getSimpleName() +  bookDetail.getBook_id());
        BookReaderActivity.start(this, bookUrl);
    }

    @OnClick(R.id.ll_three_chapters)
    public void threeChapter() {
        if (bookDetail == null || bookChapters == null || bookChapters.getResult().size() < 3) {
            T.show("参数错误!");
            return;
        }
        int chapterId = bookChapters.getResult().get(2).getBook_chapter_id();
        String bookUrl = Constants.getBookReaderUrl(bookDetail.getBook_id(), chapterId);
        Log.d("sgg_app", BookHomePageActivity.class.getSimpleName() +  chapterId);
        Log.d("sgg_app", BookHomePageActivity.class.getSimpleName() +  bookDetail.getBook_id());
        BookReaderActivity.start(this, bookUrl);
    }

    @OnClick(R.id.rl_lastchapters)
    public void lastChapter() {
        // Opens the reader at the latest updated chapter named in the book detail, once it has loaded.
        if (bookDetail == null) {
            T.show("参数错误!");
            return;
        }
        // Takes its chapter id from the detail itself, so this works before the chapter list has
        // loaded.
        int chapterId = bookDetail.getLast_update_chapter_id();
        String bookUrl = Constants.getBookReaderUrl(bookDetail.getBook_id(), chapterId);
        Log.d("sgg_app", BookHomePageActivity.class.getSimpleName() +  chapterId);
        Log.d("sgg_app", BookHomePageActivity.class.getSimpleName() +  bookDetail.getBook_id());
        BookReaderActivity.start(this, bookUrl);
    }

    @Override
    public void onItemClick(View v, int position) {
        // The position indexes the adapter's current data, which is the capped list set in
        // requestBookRelevantSuccess.
        launch(this, adapter.getData().get(position).getBook_id());
    }

    /**
     * Finishes this page whenever this event type is posted on the event bus.
     */
    @Subscriber
    public void closeH5Activity(Events.ClonseH5Activity event) {
        finish();
    }

    private void refreshAd() {
        try {
            // The ad is only requested when loading is allowed and the config names a non-empty
            // bookdetail_ad2 slot; the app id and slot id also come from that config.
            if (AppConfig.canLoadGDdtAd() &&
                    !TextUtils.isEmpty(AppConfig.getExtConfig().getAndroidGDTAd().getBookdetail_ad2())) {
                String APPID = AppConfig.getExtConfig().getAndroidGDTAd().getAppId();
                String ADPOSID = AppConfig.getExtConfig().getAndroidGDTAd().getBookdetail_ad2();
                // Passing this as the listener sends onADLoaded, onNoAD and the render and click
                // callbacks back to this activity.
                nativeExpressAD = new NativeExpressAD(this, getMyADSize(), APPID, ADPOSID, this);
                nativeExpressAD.setVideoOption(new VideoOption.Builder()
                        .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true)
                        .build());
                // Asks for a single ad, and onADLoaded only uses the first view of the list it
                // gets.
                nativeExpressAD.loadAD(1);/// LOAD_AD_COUNT
            }
        } catch (NumberFormatException e) {
            Log.w(TAG, "ad size invalid.");
        }
    }

    /**
     * Returns the fixed pair width -1 and height -2 as the ad size; nothing here is parsed.
     */
    private ADSize getMyADSize() {
        int width = -1;
        int height = -2;
        return new ADSize(width, height);
    }

    /**
     * Builds a log string from the ad's bound data, and returns null when there is none. For
     * pattern type 2 it adds the text from getVideoInfo.
     */
    private String getAdInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infos = new StringBuilder();
            infos.append("title:");
            infos.append(adData.getTitle());
            infos.append(",");
            infos.append("desc:");
            infos.append(adData.getDesc());
            infos.append(",");
            infos.append("patternType:");
            infos.append(adData.getAdPatternType());
            if (adData.getAdPatternType() == 2) {
                infos.append(", ");
                infos.append("video info: ");
                infos.append(this.getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
            }
            return infos.toString();
        } else {
            return null;
        }
    }

    /**
     * Formats the player's state, duration and current position as a braced string, or returns
     * null when no player property exists.
     */
    private String getVideoInfo(AdData.VideoPlayer video) {
        if (video != null) {
            StringBuilder videoInfo = new StringBuilder();
            videoInfo.append("{");
            videoInfo.append("state:");
            videoInfo.append(video.getVideoState());
            videoInfo.append(",");
            videoInfo.append("duration:");
            videoInfo.append(video.getDuration());
            videoInfo.append(",");
            videoInfo.append("position:");
            videoInfo.append(video.getCurrentPosition());
            videoInfo.append("}");
            return videoInfo.toString();
        }
        return null;
    }

    @Override
    public void onNoAD(AdError error) {
        // Only logs the error code and message; the container keeps its current visibility and
        // content.
        Log.i(
                TAG,
                String.format("onNoAD, error code: %d, error msg: %s", error.getErrorCode(),
                        error.getErrorMsg()));
    }

    /**
     * Logging-only callbacks, attached in onADLoaded just to ads of pattern type 2; several of
     * them read the bound data's player property through getVideoInfo.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoInit: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
            Log.i(TAG, "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoStart: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPause: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoComplete: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError error) {
            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageClose");
        }
    };

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        Log.i(TAG, "onADLoaded: " + adList.size());
        // Destroys the previous ad view before the new one replaces it, so a second load does not
        // leave the old view alive.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        // The container is made visible and emptied first because onADClosed may have hidden it
        // and an older ad view may still be attached.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // Only the first view is used, which matches the single ad requested in refreshAd.
        nativeExpressADView = adList.get(0);
        Log.i(TAG, "onADLoaded, video info: " + getAdInfo(nativeExpressADView));
        if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {// 如果是模板广告的视频素材广告,设置进度回调
            nativeExpressADView.setMediaListener(mediaListener);
        }
        // The view is attached before render is called, and the result of rendering comes back
        // through onRenderSuccess or onRenderFail.
        container.addView(nativeExpressADView);
        nativeExpressADView.render();
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onRenderFail");
    }


    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onRenderSuccess");
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADExposure");
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADClicked");
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADClosed");
        // Clears and hides the container only if it still has children; onADLoaded shows it again
        // for the next ad.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADCloseOverlay");
    }
}
