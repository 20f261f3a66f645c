package cn.veldania.bigwhale.ui.bookreader;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.app.MyApp;
import cn.veldania.bigwhale.model.AndroidAdModel;
import cn.veldania.bigwhale.model.BookRecode;
import cn.veldania.bigwhale.model.Events;
import cn.veldania.bigwhale.model.JsResultModel;
import cn.veldania.bigwhale.model.LatelyRead;
import cn.veldania.bigwhale.model.PayJsRequest;
import cn.veldania.bigwhale.model.PayState;
import cn.veldania.bigwhale.model.UserRead;
import cn.veldania.bigwhale.util.ACache;
import cn.veldania.bigwhale.util.AppFlavorsUtils;
import cn.veldania.bigwhale.util.BookCaseOperateUtils;
import cn.veldania.bigwhale.util.StatusBarUtils;
import cn.veldania.bigwhale.util.T;
import cn.veldania.bigwhale.util.TTADUtils;
import cn.veldania.bigwhale.util.Utils;
import cn.veldania.bigwhale.view.MyWebViewClient;
import cn.veldania.bigwhale.view.OnViewClickListener;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.widget.CustomPopupWindow;

import java.util.HashMap;

import org.simple.eventbus.Subscriber;

public class BookReaderActivity extends BaseActivity implements MyWebViewClient.CustomInteraction {

    /**
     * Intent extra keys written by the start overloads and read back in initData.
     */
    public static String TITLE = "title";
    public static String URL = "url";
    public static String JOINBOOKCASE = "joinBookcase";
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.banner_container)
    FrameLayout bannerContainer;
    @BindView(R.id.bottom_banner_container)
    FrameLayout bottomBannerContainer;
    private MyWebViewClient myWebViewClient;
    /**
     * Starts from the intent extra and is updated by the hasBookshelf and addBookshelf bridge
     * calls; while it is true, the back-press popup is skipped.
     */
    private boolean joinBookcase = false;//是否加入书架了
    /**
     * Both ad helpers are created in initData only when AppConfig.canRequest() is true, so they
     * can be null; showAD and hideAD check for that.
     */
    private TTADUtils ttBottomAdUtils;
    private TTADUtils ttcenterAdUtils;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, BookReaderActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Passes an empty title and leaves the bookcase extra unset, so initData falls back to false.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BookReaderActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, "");
        context.startActivity(intent);
    }

    public static void start(Context context, String url, boolean joinBookCase) {
        Intent intent = new Intent(context, BookReaderActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, "");
        intent.putExtra(JOINBOOKCASE, joinBookCase);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        final WebSettings webSettings = webView.getSettings();
        // Clears cache and history, and with LOAD_NO_CACHE below, each open fetches the page
        // fresh.
        webView.clearCache(true);
        webView.clearHistory();
        //设置WebViews支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        //启用或禁用密码保存
        webSettings.setSavePassword(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //是否加载缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用或禁用WebView中的数据库存储API
        webSettings.setDatabaseEnabled(true);
        //启用或禁用WebView中的应用程序缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        //显示或隐藏WebView的内置缩放机制
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        String ua = webView.getSettings().getUserAgentString();
        // Appends an app token to the default user agent, so page requests from this screen carry
        // it.
        webView.getSettings().setUserAgentString(ua + " ; Shugege/1.1");
        Log.d("WebViewTag", webView.getSettings().getUserAgentString());


        webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        myWebViewClient = new MyWebViewClient(this);
        myWebViewClient.setInteraction(this);
        webView.setWebViewClient(myWebViewClient);

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Only devices with a navigation bar get extra bottom margins.
        if (StatusBarUtils.checkDeviceHasNavigationBar(this)) {
            setUpNavigation();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        String title = intent.getStringExtra(TITLE);
        String url = intent.getStringExtra(URL);
        joinBookcase = intent.getBooleanExtra(JOINBOOKCASE, false);
        Log.d("sgg_app", " ---链接 ---" + url);
        initViewData(title, url);
        // Ad helpers depend on AppConfig.canRequest() at creation time; showAD checks it again on
        // every call.
        if (AppConfig.canRequest()) {
            ttcenterAdUtils = new TTADUtils(this, bannerContainer);
            ttBottomAdUtils = new TTADUtils(this, bottomBannerContainer);
        }
    }


    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).navigationBarColor(R.color.color_white).navigationBarDarkIcon(true).fullScreen(true).statusBarDarkFont(true, 0.2f).init();
    }


    /**
     * Handles only "center" and "footer"; any other position does nothing. For each slot the
     * container is hidden if requests are disallowed, the helper was never created, or the
     * config's reader ad id is empty; otherwise it is shown and an ad is loaded.
     */
    public void showAD(String position) {
        if (position.equals("center")) {
            if (!AppConfig.canRequest()) {
                bannerContainer.setVisibility(View.GONE);
                return;
            }
            AndroidAdModel ttAdModel = AppConfig.getExtConfig().getAndroidTTAd();
            if (ttcenterAdUtils == null || TextUtils.isEmpty(ttAdModel.getReader_center())) {
                bannerContainer.setVisibility(View.GONE);
                return;
            }
            bannerContainer.setVisibility(View.VISIBLE);
            // Emptiness is checked on AppConfig's ext config, but the id actually loaded comes
            // from AppFlavorsUtils.getTtAdModel().
            ttcenterAdUtils.loadCenterAd(AppFlavorsUtils.getTtAdModel().getReaderCenter());
        } else if (position.equals("footer")) {
            if (!AppConfig.canRequest()) {
                bottomBannerContainer.setVisibility(View.GONE);
                return;
            }
            AndroidAdModel ttAdModel = AppConfig.getExtConfig().getAndroidTTAd();
            if (ttBottomAdUtils == null || TextUtils.isEmpty(ttAdModel.getReader_bottom())) {
                bottomBannerContainer.setVisibility(View.GONE);
                return;
            }
            bottomBannerContainer.setVisibility(View.VISIBLE);
            ttBottomAdUtils.loadReaderAd(AppFlavorsUtils.getTtAdModel().getReaderBottom());
        }
    }

    /**
     * Delegates to the helper only; the container's visibility is not changed here.
     */
    public void hideAD(String position) {
        if (position.equals("center")) {
            if (ttcenterAdUtils != null) {
                ttcenterAdUtils.hideAD();
            }
        } else if (position.equals("footer")) {
            if (ttBottomAdUtils != null) {
                ttBottomAdUtils.hideAD();
            }
        }
    }

    private void setUpNavigation() {
        // Both views must sit in a RelativeLayout for these casts; the WebView and the bottom
        // banner are lifted by the navigation bar height so neither is drawn under it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomBannerContainer.getLayoutParams();
        int navigationHeight = StatusBarUtils.getNavigationHeight(MyApp.getContext());
        ((RelativeLayout.LayoutParams) webView.getLayoutParams()).bottomMargin = navigationHeight;
        layoutParams.bottomMargin = navigationHeight;
    }

    /**
     * 安卓调JS 返回结果
     *
     * @param state
     */
    @Subscriber
    public void handlerPayState(PayState state) {
        // Uses the callback name MyWebViewClient last recorded; with no name, the pay result is
        // dropped.
        String callback = myWebViewClient.getCallback();
        if (TextUtils.isEmpty(callback)) return;
        Gson gson = new Gson();
        // The state and message become a JSON object passed straight as the JS argument, e.g.
        // callback "onPay" gives "javascript:onPay({...})".
        String args = gson.toJson(new PayJsRequest(state.getState(), state.getMsg()));
        webView.loadUrl("javascript:" + callback + "(" + args + ")");
    }


    private void initViewData(String title, String url) {
        Log.d("Appinfo == ", url);
        // Only the URL is used; the title parameter has no effect here.
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Offline, the history round trip through the page is skipped and the screen closes at
        // once.
        if (!Utils.isNetworkConnected(this)) {
            finish();
            return;
        }
        if (joinBookcaseDialog()) return;
        // This does not finish the activity; closing waits for the page's syncOneBookHistory
        // reply.
        onFetchHistory(false);
    }


    private boolean joinBookcaseDialog() {
        // The popup appears only on reader pages (URL containing "themes/appfree/reader") for
        // books not yet known to be on the shelf, and only once a URL is loaded.
        if (webView.getUrl() != null && webView.getUrl().contains("themes/appfree/reader") && !joinBookcase) {
            View view = CustomPopupWindow.inflateView(this, R.layout.popwindow_join_bookcase);
            final CustomPopupWindow popupWindow = CustomPopupWindow.builder()
                    .contentView(view)
                    .build();
            view.findViewById(R.id.tv_join_bookcase).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the page for history with join=true, so addRecode adds the book to the
                    // shelf when the reply arrives; the popup stays open until the activity
                    // finishes.
                    onFetchHistory(true);
                    T.show("加入成功！");
                }
            });
            view.findViewById(R.id.tv_not_join_bookcase).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining still syncs history, which ends in finish(), and closes the popup
                    // first.
                    onFetchHistory(false);
                    popupWindow.dismiss();
                }
            });
            view.findViewById(R.id.view_bg).setOnClickListener(new OnViewClickListener() {

                @Override
                public void onViewClick(View v) {
                    // A tap on the backdrop only dismisses the popup and keeps the reader open.
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            // Returning true tells onBackPressed that the popup now owns the exit flow.
            return true;
        }
        return false;
    }

    /**
     * 关闭当前Acticity
     */
    @Subscriber
    public void closeH5Activity(Events.ClonseH5Activity event) {
        finish();
    }


    @Override
    public boolean interaction(WebView view, String url) {
        if (url.contains("jsbridge://showAd")) {
//            交互方法，显示  banner 广告位，的position参数值为 center、footer
            Uri uri = Uri.parse(url);
            showAD(uri.getQueryParameter("position"));
            return true;
        } else if (url.contains("jsbridge://hideAd")) {
//             交互方法，关闭 banner 广告位
            Uri uri = Uri.parse(url);
            hideAD(uri.getQueryParameter("position"));
            return true;
        } else if (url.contains("jsbridge://syncOneBookHistory")) {
//            交互方法，同步阅读历史到原生
            Uri uri = Uri.parse(url);
            String data = uri.getQueryParameter("data");
            // Missing data or the literal string "null" closes the screen without writing any
            // cache.
            if (TextUtils.isEmpty(data) || data.equals("null")) {
                finish();
                return true;
            }
            addRecode(data);
            return true;
        } else if (url.contains("jsbridge://hasBookshelf")) {
            Uri uri = Uri.parse(url);
            String bid = uri.getQueryParameter("bid");
            String callback = uri.getQueryParameter("callback");
            // bid must be a decimal integer string, since Integer.parseInt throws otherwise; the
            // membership result also updates joinBookcase, which controls the back-press popup.
            joinBookcase = BookCaseOperateUtils.isJoinBookcase(Integer.parseInt(bid));
            isJoinBookShelf(bid, callback);
            return true;
        } else if (url.contains("jsbridge://addBookshelf")) {
            Uri uri = Uri.parse(url);
            String data = uri.getQueryParameter("data");
            joinBookShelf(data);
            return true;
        }
        return false;
    }

    /**
     * 加入书架
     *
     * @param data
     */
    private void joinBookShelf(String data) {
        try {
            Log.d("book_reader  === ", data);
            UserRead.ResultBean bean = new Gson().fromJson(data, UserRead.ResultBean.class);
            // The small cover URL is stored as the cover string the shelf list loads.
            bean.setBook_cover_src_string(bean.getBook_cover_src_string_small());
            BookCaseOperateUtils.joinBookcase(bean);
            joinBookcase = true;
            T.show("加入成功！");
        } catch (Exception e) {
            T.show("加入失败！");
            e.printStackTrace();
        }

    }

    /**
     * 判断是否在书架中
     *
     * @param data
     */
    @Subscriber
    private void isJoinBookShelf(String data, String callback) {
        if (TextUtils.isEmpty(callback)) return;
        Gson gson = new Gson();
        JsResultModel resultModel = new JsResultModel();
        resultModel.setCode(0);
        resultModel.setMsg("success");
        HashMap<String, Boolean> hashMap = new HashMap<>();
        hashMap.put("result", BookCaseOperateUtils.isJoinBookcase(Integer.parseInt(data)));
        resultModel.setData(hashMap);
        String args = gson.toJson(resultModel);
        webView.loadUrl("javascript:" + callback + "(" + args + ")");
    }


    /**
     * Set by onFetchHistory just before asking the page, and read in addRecode when the page's
     * history reply arrives.
     */
    private boolean needJoinBookCase = false;

    private void onFetchHistory(boolean join) {
        needJoinBookCase = join;
        webView.loadUrl("javascript:onFetchHistory()");
    }

    private BookRecode bookRecode;

    // 将H5同步的阅读记录写入本地缓存，然后关闭页面
    private void addRecode(String data) {
        // Every outcome, success or exception, ends by finishing the activity, which completes the
        // back-press flow.
        try {
            Gson gson = new Gson();
            bookRecode = gson.fromJson(data, BookRecode.class);
            UserRead.ResultBean result = new UserRead.ResultBean();
            // bid must parse as an int, or the catch below closes the screen without saving
            // anything.
            result.setBook_id(Integer.parseInt(bookRecode.getBid()));
            result.setBook_title(bookRecode.getTitle());
            result.setBook_cate_name(bookRecode.getCategory());
            result.setChapter_title(bookRecode.getChapter_title());
            result.setBook_cover_src_string(bookRecode.getCover());
            result.setBook_chapter_id(bookRecode.getCid());
            //已读的缓存
            addNativeCache(result);
            addLastReade(bookRecode);
            if (needJoinBookCase) {
                BookCaseOperateUtils.joinBookcase(result);
                T.show("加入成功！");
            }
            BookReaderActivity.this.finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * 记录最后一次阅读的书籍
     *
     * @param bookRecode
     */
    private void addLastReade(BookRecode bookRecode) {
        LatelyRead latelyRead = new LatelyRead();
        latelyRead.setBook_id(Integer.parseInt(bookRecode.getBid()));
        latelyRead.setBook_title(bookRecode.getTitle());
        latelyRead.setChapter_title(bookRecode.getChapter_title());
        latelyRead.setBook_chapter_id(Integer.parseInt(bookRecode.getCid()));
        // Overwrites the single last-read entry with the newest book.
        ACache.get(MyApp.getContext()).put("book_last_read", new Gson().toJson(latelyRead));
    }

    /**
     * Keeps the "book_recode" list newest-first with one entry per book_id. For example, a cache
     * [A(3), B(7)] receiving a new B(7) becomes [B(7), A(3)].
     */
    private void addNativeCache(UserRead.ResultBean result) {
        String cacheJson = ACache.get(MyApp.getContext()).getAsString("book_recode");
        UserRead userRead = null;
        if (TextUtils.isEmpty(cacheJson)) {
            userRead = new UserRead();
            userRead.getResult().add(result);
        } else {
            userRead = new Gson().fromJson(cacheJson, UserRead.class);
            if (userRead.getResult() == null || userRead.getResult().size() == 0) {
                userRead.getResult().add(result);
            } else {
                // Removes the older entry for this book before inserting the new one at index 0.
                removeSameBook(userRead, result);
                userRead.getResult().add(0, result);
            }
        }
        ACache.get(MyApp.getContext()).put("book_recode", new Gson().toJson(userRead));
    }

    private void removeSameBook(UserRead userRead, UserRead.ResultBean result) {
        for (UserRead.ResultBean r : userRead.getResult()) {
            if (r.getBook_id() == result.getBook_id()) {
                // Returning right after the removal stops the for-each from advancing, which would
                // otherwise throw ConcurrentModificationException; only the first matching entry
                // is removed.
                userRead.getResult().remove(r);
                return;
            }
        }
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_reader;
    }

}
