/*
 * Configures a WebView for in-app pages and defines a client that switches between the page and an
 * error layout. setup turns on JavaScript, DOM storage, wide viewport and zoom, installs
 * MyWebViewClient and tags the user agent. NetErrorWebViewClient keeps its own references to the
 * WebView and the error layout, and it intercepts navigation.
 */
package cn.veldania.bigwhale.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.veldania.bigwhale.ui.common.H5Activity;
import cn.veldania.bigwhale.view.MyWebViewClient;

public class WebViewUtil {
    public static void setup(Activity activity, WebView wv, LinearLayout llNetError) {
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setLoadWithOverviewMode(true);
        //设置是否可缩放
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setDomStorageEnabled(true);

        // llNetError is not used here; NetErrorWebViewClient is the client that toggles the error
        // layout.
        MyWebViewClient client = new MyWebViewClient(activity);

        wv.setWebViewClient(client);
        // The existing user agent is read and extended, so the platform string is kept and "
        // ReaderApp/1.0" is appended to it.
        String ua = wv.getSettings().getUserAgentString();
        wv.getSettings().setUserAgentString(ua + " ReaderApp/1.0");
    }

    static class NetErrorWebViewClient extends WebViewClient {
        WebView webView;
        LinearLayout llNetError;

        public NetErrorWebViewClient(WebView webView, LinearLayout llNetError) {
            this.webView = webView;
            this.llNetError = llNetError;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false for an empty URL lets the WebView handle it itself.
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            if (url.startsWith("jsbridge://openWindow")) {
                // The url query parameter is appended to a fixed H5 base address and opened in
                // H5Activity; for example, url=book/1 becomes that base followed by book/1.
                Uri uri = Uri.parse(url);
                String relativeUrl = uri.getQueryParameter("url");
                String completeH5Url = "http://h5.app.example/" + relativeUrl;
                H5Activity.start(webView.getContext(), completeH5Url);
                return true;

            }
            // Every other URL is reported as handled, so the WebView does not navigate to it.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new page start shows the WebView again and hides the error layout, undoing an
            // earlier error.
            webView.setVisibility(View.VISIBLE);
            llNetError.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Any reported load error hides the page and shows the error layout until the next
            // page start.
            webView.setVisibility(View.GONE);
            llNetError.setVisibility(View.VISIBLE);
        }
    }
}
