/*
 * Turns each of LoginActivity's login actions into one API call under AppConfig.MEDIUM_ID, each
 * with a JSON body. The answer comes back through a shared callback: smsCallback for both code
 * requests, loginCallback for SMS, merge and WeChat login, and an inline callback for phone
 * binding. Success is passed on only while mRootView is set, and a failure shows its message, or a
 * fixed text when the message is empty.
 */
package cn.veldania.bigwhale.ui.login;

import android.app.Activity;
import android.text.TextUtils;

import cn.veldania.bigwhale.api.ApiHelper;
import cn.veldania.bigwhale.api.RtCallback;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.model.LoginRequest;
import cn.veldania.bigwhale.model.User;
import cn.veldania.bigwhale.util.ApiRequest;
import cn.veldania.bigwhale.util.T;

import com.google.gson.Gson;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * SMS login, phone binding, merge login and WeChat login for LoginActivity. Every failure is
 * toasted; successes go to the view.
 */
public class LoginPresenter extends BasePresenter<IModel, LoginContract.View> {

    public LoginPresenter(LoginContract.View rootView) {
        super(rootView);
    }

    /**
     * 发送登录验证码
     */
    public void requestSendSms(String phone) {
        // Both code requests send {"mobile_no": phone} and differ only in the endpoint; sharing
        // smsCallback means success always ends in requestSendSMSSuccess.
        RequestBody body = new ApiRequest().add("mobile_no", phone).build();
        ApiHelper.api().requestSmsCode(AppConfig.MEDIUM_ID, body).enqueue(smsCallback());
    }

    /**
     * 发送绑定手机验证码
     */
    public void requestSendBindWechatSms(String phone) {
        RequestBody body = new ApiRequest().add("mobile_no", phone).build();
        ApiHelper.api().requestSmsBinPhoneCode(AppConfig.MEDIUM_ID, body).enqueue(smsCallback());
    }

    /**
     * 短信登录
     */
    public void requestLogin(String phone, String code) {
        // The body is LoginRequest serialised by Gson, so its JSON keys come from that class's
        // fields.
        ApiHelper.api().requestLogin(AppConfig.MEDIUM_ID, loginBody(phone, code)).enqueue(loginCallback());
    }

    /**
     * 合并登录: the extra params are sent along with the phone and code.
     */
    public void requestLogin(String phone, String code, HashMap<String, Object> params) {
        ApiRequest request = new ApiRequest();
        // A null map counts as no extra params.
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                request.add(entry.getKey(), entry.getValue());
            }
        }
        // Added after the extras, so a params entry named mobile_no or random_code is overwritten;
        // e.g. params {"mobile_no": "1"} with phone "2" sends "2".
        request.add("mobile_no", phone).add("random_code", code);
        ApiHelper.api().requestLogin(AppConfig.MEDIUM_ID, request.build()).enqueue(loginCallback());
    }

    /**
     * 微信账号绑定手机
     */
    public void requestBindWechat(String phone, String code) {
        ApiHelper.api().requestBindPhone(AppConfig.MEDIUM_ID, loginBody(phone, code)).enqueue(new RtCallback<Void>() {
            @Override
            public void onRtResponse(Void data) {
                // The view may be gone when the answer arrives; a null mRootView drops the success
                // silently.
                if (mRootView != null)
                    mRootView.requestBindPhoneSuccess();
            }

            @Override
            public void onRtFailure(String msg) {
                toast(msg, "绑定失败!");
            }
        });
    }

    /**
     * 微信登录: the WeChat user data (openid, access token...) is sent to the server as it comes.
     */
    public void requestWechatLogin(Activity activity) {
        // The server call is only made from onComplete, after the WeChat user data has arrived.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                ApiRequest request = new ApiRequest();
                // Each entry of the WeChat data map goes into the body under its own key, with its
                // value unchanged.
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    request.add(entry.getKey(), entry.getValue());
                }
                ApiHelper.api().requestWechatLogin(AppConfig.MEDIUM_ID, request.build()).enqueue(loginCallback());
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // The throwable's message may be null; toast then shows the fallback text.
                toast(t.getMessage(), "微信登录失败!");
            }
        });
    }

    private RequestBody loginBody(String phone, String code) {
        // Unlike the other calls, this body is built from a LoginRequest object, not from
        // ApiRequest pairs.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(new LoginRequest(phone, code)));
    }

    private RtCallback<Void> smsCallback() {
        return new RtCallback<Void>() {
            @Override
            public void onRtResponse(Void data) {
                if (mRootView != null)
                    mRootView.requestSendSMSSuccess();
            }

            @Override
            public void onRtFailure(String msg) {
                toast(msg, "验证码发送失败!");
            }
        };
    }

    private RtCallback<User> loginCallback() {
        return new RtCallback<User>() {
            @Override
            public void onRtResponse(User user) {
                // A success without a user is treated as a failure; passing "" makes toast show
                // 登录失败!.
                if (user == null) {
                    onRtFailure("");
                } else if (mRootView != null) {
                    mRootView.requestLoginSuccess(user);
                }
            }

            @Override
            public void onRtFailure(String msg) {
                toast(msg, "登录失败!");
            }
        };
    }

    /**
     * Shows msg, or fallback when msg is null or empty.
     */
    private static void toast(String msg, String fallback) {
        T.show(TextUtils.isEmpty(msg) ? fallback : msg);
    }
}
