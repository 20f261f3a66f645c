/*
 * Phone-and-code screen with three modes chosen by the "type" extra: plain login, binding, and
 * merge, where a params map from the intent goes along with the login request. initView reads the
 * mode and sets the button text and WeChat controls, and initData creates the resend countdown.
 * The button handlers check the phone and code, then call the LoginPresenter method for the
 * current mode. The presenter reports back through the LoginContract.View callbacks, which start
 * the countdown, log in and open the main screen, or finish after binding.
 */
package cn.veldania.bigwhale.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.veldania.bigwhale.model.Events;
import cn.veldania.bigwhale.model.User;
import cn.veldania.bigwhale.ui.main.MainActivity;
import cn.veldania.bigwhale.util.AppFlavorsUtils;
import cn.veldania.bigwhale.util.LoginUtils;
import cn.veldania.bigwhale.util.StatusBarUtils;
import cn.veldania.bigwhale.util.T;
import cn.veldania.bigwhale.view.CustomTimeCount;
import cn.veldania.bigwhale.view.OnViewClickListener;
import cn.veldania.bigwhale.view.TitleBar;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.integration.EventBusManager;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    /**
     * Values of the "type" extra; any other value makes send and submit do nothing after input
     * checks pass.
     */
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_BINDING = 2;
    public static final int TYPE_MERGE = 3;

    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.ll_wechat_login)
    ImageView llWechatLogin;
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_login_hint)
    LinearLayout llLoginHint;
    @BindView(R.id.ll_wechat_hint)
    LinearLayout llWechatHint;

    private CustomTimeCount timeCount;
    private int type = TYPE_LOGIN;
    /**
     * Set only in merge mode and passed with the merge login request; null in the other modes.
     */
    private HashMap<String, Object> params;

    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * The one-argument launch sends no type, so initView falls back to TYPE_LOGIN.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void launch(Context context, int type, HashMap<String, Object> params) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("params", params);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", TYPE_LOGIN);
        if (type == TYPE_MERGE) {
            // If the extra is absent, getSerializableExtra returns null and params stays null.
            params = (HashMap<String, Object>) getIntent().getSerializableExtra("params");
        }
        // The presenter is created here by hand, so it exists before any click handler can use it.
        mPresenter = new LoginPresenter(this);
        RelativeLayout.LayoutParams titleBarParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        // Pushes the title bar down by the status bar height so it sits below the status bar.
        titleBarParams.topMargin = StatusBarUtils.getStatusHeight(this);
        titleBar.setBackClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        // This first pass keys on login versus everything else; the merge and config blocks below
        // set the final visibility.
        tvLogin.setText(type == TYPE_LOGIN ? "登录" : "绑定");
        llWechatHint.setVisibility(type == TYPE_LOGIN ? View.VISIBLE : View.GONE);
        llWechatLogin.setVisibility(type == TYPE_LOGIN ? View.VISIBLE : View.GONE);
        if (type == TYPE_MERGE) {
            tvLogin.setText("绑定");
            llLoginHint.setVisibility(View.GONE);
            llWechatHint.setVisibility(View.GONE);
            llWechatLogin.setVisibility(View.GONE);
        } else {
            // For login and binding, the WeChat controls show only when extConfig exists and its
            // flag equals 1, which also overrides the GONE set above for binding mode.
            if (AppConfig.extConfig != null) {
                boolean wechatLoginEnabled = AppConfig.extConfig.getEnableWxLogin() == 1;
                llWechatHint.setVisibility(wechatLoginEnabled ? View.VISIBLE : View.GONE);
                llWechatLogin.setVisibility(wechatLoginEnabled ? View.VISIBLE : View.GONE);
            } else {
                llWechatHint.setVisibility(View.GONE);
                llWechatLogin.setVisibility(View.GONE);
            }
        }
        if (!AppFlavorsUtils.isShowLoginLogo()) {
            findViewById(R.id.iv_logo).setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The countdown is built with 60000, 1000 and the send-code view, but it only starts on
        // SMS success.
        timeCount = new CustomTimeCount(60000, 1000, tvSendCode);
    }

    @OnClick(R.id.tv_send_code)
    public void sendCode() {
        final String phone = etLoginPhone.getText().toString();
        // The phone must be exactly 11 characters; a 10-character entry shows the toast and sends
        // nothing.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            T.show("请输入正确手机号!");
            return;
        }
        // Binding uses a separate SMS request, while merge reuses the login one.
        if (type == TYPE_LOGIN) {
            mPresenter.requestSendSms(phone);
        } else if (type == TYPE_BINDING) {
            mPresenter.requestSendBindWechatSms(phone);
        } else if (type == TYPE_MERGE) {
            mPresenter.requestSendSms(phone);
        }
    }

    @OnClick(R.id.tv_login)
    public void login() {
        final String phone = etLoginPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            T.show("请输入正确手机号!");
            return;
        }
        String code = etLoginCode.getText().toString();
        // The code is only checked for being non-empty; its length is left to the server.
        if (TextUtils.isEmpty(code)) {
            T.show("请输入正确的验证码!");
            return;
        }
        if (type == TYPE_LOGIN) {
            mPresenter.requestLogin(phone, code);
        } else if (type == TYPE_BINDING) {
            mPresenter.requestBindWechat(phone, code);
        } else if (type == TYPE_MERGE) {
            // Merge login sends the params map read from the intent, which may be null.
            mPresenter.requestLogin(phone, code, params);
        }
    }

    @OnClick(R.id.ll_wechat_login)
    public void wechatLogin() {
        mPresenter.requestWechatLogin(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown only if initData has created it.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * 发送验证码成功
     */
    @Override
    public void requestSendSMSSuccess() {
        // Relies on initData having created timeCount before any success callback arrives.
        timeCount.start();
    }

    @Override
    public void requestLoginSuccess(User user) {
        T.show("登录成功!");
        // Stores the user id and token, opens the main screen, and posts MePageRefresh so
        // subscribers reload before this screen closes.
        LoginUtils.login(user.getUser_id(), user.getToken());
        MainActivity.launch(this);
        EventBusManager.getInstance().post(new Events.MePageRefresh());
        finish();
    }

    /**
     * 绑定成功
     */
    @Override
    public void requestBindPhoneSuccess() {
        T.show("绑定成功!");
        finish();
    }

    @Override
    public Activity getActivity() {
        // Lets the presenter reach this activity through the contract.
        return this;
    }
}
