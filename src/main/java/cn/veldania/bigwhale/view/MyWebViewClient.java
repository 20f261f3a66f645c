package cn.veldania.bigwhale.view;

import android.app.Activity;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.veldania.bigwhale.api.ApiHelper;
import cn.veldania.bigwhale.api.RtCallback;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.model.Events;
import cn.veldania.bigwhale.model.PayState;
import cn.veldania.bigwhale.model.WechatPay;
import cn.veldania.bigwhale.ui.bookreader.BookReaderActivity;
import cn.veldania.bigwhale.ui.common.H5Activity;
import cn.veldania.bigwhale.ui.login.LoginActivity;
import cn.veldania.bigwhale.util.ApiRequest;
import cn.veldania.bigwhale.util.AppThemeHelper;
import cn.veldania.bigwhale.util.Constants;
import cn.veldania.bigwhale.util.T;

import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.MD5Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.RequestBody;

/**
 * @Description : 自定义WebViewClient
 */
public class MyWebViewClient extends WebViewClient {

    /**
     * Host activity, used to launch screens, finish, go back and create the WeChat API.
     */
    private Activity activity;
    /**
     * Callback name of the latest pay request; each new payment overwrites it.
     */
    private String callback;
    private CustomInteraction interaction;
    /**
     * Fallback for URLs that no jsbridge branch handles; its return value becomes the result of
     * shouldOverrideUrlLoading.
     */
    public interface CustomInteraction {
        boolean interaction(WebView webView, String url);
    }

    public MyWebViewClient(Activity activity) {
        this.activity = activity;
    }

    public void setInteraction(CustomInteraction interaction) {
        this.interaction = interaction;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String requestUrl) {
        if (requestUrl.contains("jsbridge://auth") && !requestUrl.contains("jsbridge://authExpired")) {
            Uri uri = Uri.parse(requestUrl);
            String callback = uri.getQueryParameter("callback");
            String tryLogin = uri.getQueryParameter("try");
            // Returns true even when requestLogin ignores the request, so the WebView never tries
            // to load the bridge URL.
            requestLogin(webView, callback, tryLogin);
            return true;
        } else if (requestUrl.contains("jsbridge://authExpired")) {
            // 登录已过期
            LoginActivity.launch(activity);
            // The current screen is closed once login is shown, so the page with the expired
            // session is not left behind.
            activity.finish();
            return true;
        } else if (requestUrl.startsWith("jsbridge://openWindow")) {
            // 执行打开本地阅读器 或者使用H5Activity打开
            Uri uri = Uri.parse(requestUrl);
            String url = uri.getQueryParameter("url");
            String name = uri.getQueryParameter("name");
            // The name reader opens the native reader, with bid and cid parsed as integers from
            // the nested url; any other name opens H5Activity.
            if (name.equals("reader")) {
                Uri bookUri = Uri.parse(url);
                String bid = bookUri.getQueryParameter("bid");
                String cid = bookUri.getQueryParameter("cid");
                final String bookReaderUrl = Constants.getBookReaderUrl(Integer.valueOf(bid), Integer.valueOf(cid));
                BookReaderActivity.start(activity, bookReaderUrl);
            } else {
                if (url.startsWith("http")) {
                    H5Activity.start(activity, url);
                } else {
                    // A relative path gets the mobile host prefix, e.g. book/detail?id=3 becomes
                    // that prefix followed by book/detail?id=3.
                    H5Activity.start(activity, "http://mobile.example/" + url);
                }
            }
            return true;
        } else if (requestUrl.startsWith("jsbridge://closeWindow")) {
            // Closing acts like the back key, so the activity's own back handling still runs.
            activity.onBackPressed();
            return true;
        } else if (requestUrl.contains("jsbridge://switchTab")) {
            // 切换tab，以及关闭 H5Activity
            Uri uri = Uri.parse(requestUrl);
            String name = uri.getQueryParameter("name");
            EventBusManager.getInstance().post(new Events.SwitchTab(name));
            EventBusManager.getInstance().post(new Events.ClonseH5Activity());
            return true;
        } else if (requestUrl.contains("jsbridge://pay")) {
            pay(requestUrl);
            return true;
        } else if (requestUrl.contains("jsbridge://changedChanId")) {
            // 频道切换，更新 theme
            Uri uri = Uri.parse(requestUrl);
            String id = uri.getQueryParameter("id");
            // Only id 1 selects theme 1; every other id, including 0, selects theme 0.
            if (id.equals("1")) {
                AppThemeHelper.change(1);
            } else {
                AppThemeHelper.change(0);
            }
            return true;
        } else if (requestUrl.contains("jsbridge://getChapterSign")) {
            // 章节签名
            handlerSign(webView, requestUrl);
            return true;
        }
        // Reached only when no jsbridge branch matched; with no interaction set, false lets the
        // WebView load the URL itself.
        if (interaction != null) {
            return interaction.interaction(webView, requestUrl);
        }
        return false;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Any SSL error cancels the load, so the page is never shown after a failed certificate
        // check.
        sslErrorHandler.cancel();
    }

    /**
     * Replies to the page with an MD5 signature for one chapter, using the same javascript
     * callback format as the login reply.
     */
    private void handlerSign(WebView webView, String url) {
        // jsbridge://getChapterSign?cid=132322&callback=sss
        Uri uri = Uri.parse(url);
        String cid = uri.getQueryParameter("cid");
        String callback = uri.getQueryParameter("callback");

        // The signature is the MD5 of a fixed prefix string, then the medium id, then the chapter
        // id, joined as strings.
        String sign = MD5Util.crypt("YOUR_CHAPTER_SIGN_SALT" + AppConfig.MEDIUM_ID + cid);
        String json = "{\n" +
                "        \"code\": 0,\n" +
                "        \"msg\": \"ok\",\n" +
                "        \"data\": {\n" +
                "            \"sign\":\"" + sign + "\"" +
                "}\n" +
                "    }";
        // With callback=sss the page receives javascript:sss({code:0, msg:"ok", data:{sign:...}}),
        // which calls its own function with the result object.
        String reqJs = "javascript:" + callback + "(" + json + ")";
        webView.loadUrl(reqJs);
    }

    private void pay(String url) {
        Uri uri = Uri.parse(url);
        String outTradeNo = uri.getQueryParameter("id");
        String type = uri.getQueryParameter("type");
        String callback = uri.getQueryParameter("callback");
        // Only type 1 starts WeChat pay; other types are ignored, yet the URL is still reported as
        // handled.
        if (type.equals("1")) {
            wechatPay(outTradeNo, callback);
        }
    }

    private void wechatPay(String out_trade_no, final String callback) {
        // Stored before the request is sent, so the callback name can be read through getCallback
        // when the payment result comes back.
        this.callback = callback;
        RequestBody requestBody = new ApiRequest()
                .add("order_flow_id", out_trade_no)
                .build();

        // Asks the server to create the WeChat order for this order id; the request runs
        // asynchronously and one of the callbacks below handles the outcome.
        ApiHelper.api()
                .requestWechatPay(AppConfig.MEDIUM_ID, requestBody)
                .enqueue(new RtCallback<WechatPay>() {
                    @Override
                    public void onRtResponse(WechatPay response) {
                        // Registers the app id before sending, then fills PayReq from the package,
                        // nonce, timestamp and signature the server returned.
                        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConfig.WX_APP_ID);
                        api.registerApp(AppConfig.WX_APP_ID);
                        PayReq payReq = new PayReq();
                        payReq.appId = AppConfig.WX_APP_ID;
                        payReq.partnerId = "";
                        payReq.prepayId = "";
                        payReq.packageValue = response.getPackageX();
                        payReq.nonceStr = response.getNonceStr();
                        payReq.timeStamp = response.getTimeStamp();
                        payReq.sign = response.getPaySign();
                        // 调起微信支付
                        api.sendReq(payReq);
                    }

                    @Override
                    public void onRtFailure(String message) {
                        // Besides the toast, posts PayState with status 1 and the server message
                        // on the event bus.
                        T.show(message);
                        // 通知支付失败
                        EventBusManager.getInstance().post(new PayState(1, message));
                    }
                });
    }

    /**
     * Sends the login token to the page, sends the user to login, or does nothing, depending on
     * the page's URL and the login state.
     */
    private void requestLogin(WebView webView, String callback, String tryLogin) {
        // 只把 token 交给本应用的 H5 页面
        String page = String.valueOf(webView.getUrl());
        if (!page.startsWith("http://md.app.example/") && !page.startsWith("http://mobile.example/")) return;
        // try=true makes the page get a token reply even when the user is logged out; otherwise a
        // logged-out user is sent to login and this screen is finished.
        if (!AppConfig.isLogin() && !"true".equals(tryLogin)) {
            //未登录
            LoginActivity.launch(activity);
            activity.finish();
        } else {
            String token = AppConfig.getToken();
            String json = "{\n" +
                    "        \"code\": 0,\n" +
                    "        \"msg\": \"ok\",\n" +
                    "        \"data\": {\n" +
                    "            \"token\":\"" + token + "\"" +
                    "}\n" +
                    "    }";
            // Same callback format as handlerSign, with data.token in place of data.sign.
            String reqJs = "javascript:" + callback + "(" + json + ")";
            webView.loadUrl(reqJs);
        }
    }

    /**
     * Callback name from the most recent pay request, or null if there has been none.
     */
    public String getCallback() {
        return callback;
    }
}
