/*
 * Drives the login screen end to end against the test backend: each test opens LoginActivity in
 * login, binding or merge mode, types a phone, requests a code, reads back the code the backend
 * issued and taps the main button. Outcomes are read from toasts, the session in AppConfig and
 * SPUtils, recorded requests and the next intent started. logIn is public static so other tests
 * can get a session through the real screen.
 */
package cn.veldania.bigwhale.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.veldania.bigwhale.AppRunner;
import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.model.Events;
import cn.veldania.bigwhale.model.ExtConfig;
import cn.veldania.bigwhale.ui.Browse;
import cn.veldania.bigwhale.ui.main.MainActivity;
import cn.veldania.bigwhale.util.Key;
import cn.veldania.bigwhale.util.LoginUtils;
import cn.veldania.bigwhale.util.SPUtils;

import com.jess.arms.integration.EventBusManager;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.Subscriber;

/** SMS login, phone binding, merge login, WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Counts MePageRefresh events; it only moves in the test that registers this instance on the
     * event bus, where exactly one is expected after login.
     */
    private int refreshes;

    @Subscriber
    public void onRefresh(Events.MePageRefresh event) {
        refreshes++;
    }

    @Before
    public void setUp() {
        AppRunner.setUp();
    }

    /**
     * Launches from a bare activity with the given type; params may be null, and the activity
     * started next is returned.
     */
    private static LoginActivity open(int type, HashMap<String, Object> params) {
        LoginActivity.launch(Robolectric.setupActivity(Activity.class), type, params);
        return (LoginActivity) AppRunner.next();
    }

    private static void type(Activity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Asks for the code, types the one the backend sent and taps the login (or bind) button. */
    private static void signIn(Activity login, String phone) {
        type(login, R.id.et_login_phone, phone);
        TextView send = login.findViewById(R.id.tv_send_code);
        Browse.tap(login.findViewById(R.id.tv_send_code));
        // The disabled button shows the code request went through and the countdown began, so the
        // backend holds a code for this phone before smsCodeFor is asked.
        assertTrue(AppRunner.waitFor(() -> !send.isEnabled(), 5000));
        type(login, R.id.et_login_code, AppRunner.backend().smsCodeFor(phone));
        Browse.tap(login.findViewById(R.id.tv_login));
    }

    /** Logs in through the login screen; returns the token kept. */
    public static String logIn(String phone) {
        LoginActivity login = open(LoginActivity.TYPE_LOGIN, null);
        signIn(login, phone);
        // Success finishes the screen; its next intent is then taken so a caller's own nextIntent
        // checks see only what follows.
        assertTrue(AppRunner.waitFor(login::isFinishing, 5000));
        AppRunner.nextIntent();
        return AppConfig.getToken();
    }

    @Test
    public void smsLoginKeepsTheSessionAndGoesToMain() {
        EventBusManager.getInstance().register(this);
        LoginActivity login = open(LoginActivity.TYPE_LOGIN, null);
        signIn(login, "13800000011");
        assertTrue(AppRunner.waitFor(login::isFinishing, 5000));
        assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(AppConfig.getUid() > 0);
        assertEquals(AppConfig.getUid(), SPUtils.getInstance().getInt(Key.UID));
        assertEquals(AppConfig.getToken(), SPUtils.getInstance().getString(Key.TOKEN));
        assertFalse(AppConfig.getToken().isEmpty());
        assertEquals(MainActivity.class.getName(), AppRunner.nextIntent().getComponent().getClassName());
        assertEquals(1, refreshes);
    }

    @Test
    public void phoneAndCodeAreCheckedBeforeAnyRequest() {
        List<Request> sent = AppRunner.recordRequests();
        LoginActivity login = open(LoginActivity.TYPE_LOGIN, null);
        // An empty number and a ten-digit one (one digit short of the eleven in 13800000012) must
        // each be refused by both buttons with the same toast, before anything is sent.
        for (String phone : new String[] {"", "1380000001"}) {
            type(login, R.id.et_login_phone, phone);
            for (int button : new int[] {R.id.tv_send_code, R.id.tv_login}) {
                ShadowToast.reset();
                Browse.tap(login.findViewById(button));
                assertEquals("请输入正确手机号!", ShadowToast.getTextOfLatestToast());
            }
        }
        type(login, R.id.et_login_phone, "13800000012");
        Browse.tap(login.findViewById(R.id.tv_login));
        assertEquals("请输入正确的验证码!", ShadowToast.getTextOfLatestToast());
        // Gives any request the refused taps might have started 300 ms to be recorded.
        AppRunner.waitFor(() -> false, 300);
        assertTrue(sent.isEmpty());

        // A well-formed but wrong code does reach the backend; its error toast shows while the
        // session stays empty and the screen open.
        type(login, R.id.et_login_code, "000000");
        Browse.tap(login.findViewById(R.id.tv_login));
        assertTrue(AppRunner.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(AppConfig.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theCountdownGivesTheButtonBackAfterAMinute() {
        LoginActivity login = open(LoginActivity.TYPE_LOGIN, null);
        type(login, R.id.et_login_phone, "13800000013");
        TextView send = login.findViewById(R.id.tv_send_code);
        Browse.tap(login.findViewById(R.id.tv_send_code));
        assertTrue(AppRunner.waitFor(() -> !send.isEnabled(), 5000));
        // The send button counts down from 60: 30 s in it reads 30秒, and at 61 s (30000 + 31000
        // ms) it is enabled again with its first label.
        AppRunner.advance(30000);
        assertEquals("30秒", send.getText().toString());
        AppRunner.advance(31000);
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
    }

    @Test
    public void bindingSendsTheBindPhoneCallsForTheLoggedInAccount() {
        logIn("13800000014");
        int uid = AppConfig.getUid();
        List<Request> sent = AppRunner.recordRequests();
        LoginActivity bind = open(LoginActivity.TYPE_BINDING, null);
        assertEquals("绑定", ((TextView) bind.findViewById(R.id.tv_login)).getText().toString());
        signIn(bind, "13800000015");
        assertTrue(AppRunner.waitFor(bind::isFinishing, 5000));
        assertEquals("绑定成功!", ShadowToast.getTextOfLatestToast());
        // The first two recorded requests must be the bind variants of send-code and verify, and
        // no new screen opens after binding.
        assertTrue(sent.get(0).url().encodedPath().endsWith("/app/user/bind/smscode/send"));
        assertTrue(sent.get(1).url().encodedPath().endsWith("/app/user/bind/smscode"));
        assertNull(AppRunner.nextIntent());

        // Logging in with the newly bound number gives the same uid, which shows the phone was
        // attached to the logged-in account.
        LoginUtils.logout();
        logIn("13800000015");
        assertEquals(uid, AppConfig.getUid());
    }

    @Test
    public void mergeLoginSendsTheLaunchParamsAlong() throws Exception {
        // WeChat login is switched on so the test shows that merge mode hides the WeChat row and
        // the hint anyway.
        ExtConfig config = new ExtConfig();
        config.setEnableWxLogin(1);
        AppConfig.setExtConfig(config);
        List<Request> sent = AppRunner.recordRequests();
        HashMap<String, Object> params = new HashMap<>();
        params.put("union_id", "wx-union-1");
        LoginActivity merge = open(LoginActivity.TYPE_MERGE, params);
        assertEquals("绑定", ((TextView) merge.findViewById(R.id.tv_login)).getText().toString());
        assertEquals(View.GONE, merge.findViewById(R.id.ll_wechat_login).getVisibility());
        assertEquals(View.GONE, merge.findViewById(R.id.ll_login_hint).getVisibility());
        signIn(merge, "13800000016");
        assertTrue(AppRunner.waitFor(AppConfig::isLogin, 5000));

        // Request 0 is the code send; request 1 is the login call, whose JSON body must carry the
        // launch param union_id next to the typed mobile_no.
        assertTrue(sent.get(1).url().encodedPath().endsWith("/app/login/smscode"));
        Buffer body = new Buffer();
        sent.get(1).body().writeTo(body);
        String json = body.readUtf8();
        assertTrue(json, json.contains("\"union_id\":\"wx-union-1\"") && json.contains("\"mobile_no\":\"13800000016\""));
    }

    @Test
    public void wechatLoginShowsOnlyWhenEnabledAndAnswersWechatIsMissing() {
        // No ExtConfig, then a default ExtConfig, both keep the WeChat row hidden; it shows after
        // setEnableWxLogin(1) with a WeChat platform set.
        assertEquals(View.GONE, open(LoginActivity.TYPE_LOGIN, null).findViewById(R.id.ll_wechat_login).getVisibility());
        ExtConfig config = new ExtConfig();
        AppConfig.setExtConfig(config);
        assertEquals(View.GONE, open(LoginActivity.TYPE_LOGIN, null).findViewById(R.id.ll_wechat_login).getVisibility());

        config.setEnableWxLogin(1);
        PlatformConfig.setWeixin("wx538d84a6b8dcbde0", "secret");
        LoginActivity login = open(LoginActivity.TYPE_LOGIN, null);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_wechat_login).getVisibility());
        // Tapping it without WeChat installed gives the 未安装微信 (WeChat not installed) toast, no
        // session, and the screen stays open.
        Browse.tap(login.findViewById(R.id.ll_wechat_login));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(AppConfig.isLogin());
        assertFalse(login.isFinishing());
    }
}
