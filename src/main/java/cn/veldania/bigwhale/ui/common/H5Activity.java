/*
 * Hosts a WebView page whose URL and optional title arrive as intent extras set by start. initView
 * configures the WebView and installs the chrome and view clients before initData loads the URL,
 * so both clients are in place for the first load. The WebView has JavaScript and DOM storage on,
 * no cache, an extended user agent and a transparent background. Two event-bus subscribers react
 * to app events: a pay result is passed to the page through a JavaScript callback name held by
 * MyWebViewClient, and a close event finishes the activity. Back navigation walks the page history
 * before leaving the screen.
 */
package cn.veldania.bigwhale.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.model.Events;
import cn.veldania.bigwhale.model.PayJsRequest;
import cn.veldania.bigwhale.model.PayState;
import cn.veldania.bigwhale.util.StrUtil;
import cn.veldania.bigwhale.view.MyWebViewClient;
import cn.veldania.bigwhale.view.OnViewClickListener;
import cn.veldania.bigwhale.view.TitleBar;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;

import org.simple.eventbus.Subscriber;

public class H5Activity extends BaseActivity {
    /**
     * Intent extra keys shared by both start overloads and initData; they are plain static fields,
     * not constants.
     */
    public static String URL = "url";
    public static String TITLE = "title";

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.titlebar)
    TitleBar titleBar;

    /**
     * Kept so handlerPayState can ask it for the page's pay callback name; assigned in initView.
     */
    private MyWebViewClient myWebViewClient;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Passes an empty title so initViewData leaves the title bar as laid out; the page's own title
     * may still fill it later through MyWebChromeClient.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, "");
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_h5;
    }

    @Override
    public void initView() {
        //透明未生效，需要加上背景颜色
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The stock agent string is read first so the suffix below is added to it rather than
        // replacing it.
        String userAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(userAgent + " ; "
                + "Shugege/1.1");
        Log.d("WebViewTag",webView.getSettings().getUserAgentString());
        webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        webView.setWebChromeClient(new MyWebChromeClient());
        myWebViewClient = new MyWebViewClient(this);
        webView.setWebViewClient(myWebViewClient);
        // The title bar's back button goes through onBackPressed, so it also steps back through
        // web history before closing.
        titleBar.setBackClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        String title = intent.getStringExtra(TITLE);
        String url = intent.getStringExtra(URL);
        initViewData(title, url);
    }

    /**
     * Runs on pay result events. Nothing happens unless MyWebViewClient returns a non-empty
     * callback name. Otherwise the state and message are serialised with Gson and passed as the
     * single argument of a JavaScript call, e.g. callback "onPay" gives "javascript:onPay({...})".
     */
    @Subscriber
    public void handlerPayState(PayState message) {
        String callback = myWebViewClient.getCallback();
        if (TextUtils.isEmpty(callback)) return;
        String info = new Gson().toJson(new PayJsRequest(message.getState(), message.getMsg()));
        webView.loadUrl("javascript:" + callback + "(" + info + ")");
    }

    private void initViewData(String title, String url) {
        // A null or empty title keeps whatever the title bar already shows.
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Steps back inside the page history while it has entries; only an empty history closes
        // the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Subscriber
    public void closeH5Activity(Events.ClonseH5Activity event) {
        finish();
    }

    /**
     * Mirrors the loaded page's title into the title bar once the WebView reports it.
     */
    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(title)) return;
            // The view binding's unbind sets titleBar to null, and page callbacks can still arrive
            // after that.
            if (titleBar == null) return;
            // A title beginning with a digit is blanked instead of shown, so the bar ends up empty
            // for such pages.
            if (StrUtil.isStartWithNumber(title)) {
                titleBar.setTitle("");
            } else {
                titleBar.setTitle(title);
            }
        }
    }
}
