package cn.veldania.bigwhale.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.veldania.bigwhale.AppRunner;
import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.api.ApiHelper;
import cn.veldania.bigwhale.ui.bookshelf.BookshelfFragment;
import cn.veldania.bigwhale.ui.bookshelf.BookshelfPresenter;
import cn.veldania.bigwhale.ui.login.LoginActivity;
import cn.veldania.bigwhale.ui.login.LoginActivityTest;
import cn.veldania.bigwhale.ui.main.MainActivity;
import cn.veldania.bigwhale.util.Key;
import cn.veldania.bigwhale.util.LoginUtils;
import cn.veldania.bigwhale.util.SPUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 14: the token on every request, error 2005 ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private static OkHttpClient plain;

    /** From now on ApiHelper's client also records each request, as GlobalNetworkInterceptor sent it. */
    public static List<Request> recordRequests() throws ReflectiveOperationException {
        if (plain == null) plain = ApiHelper.okHttpClient();
        List<Request> seen = new CopyOnWriteArrayList<>();
        use(plain.newBuilder().addInterceptor(chain -> {
            seen.add(chain.request());
            return chain.proceed(chain.request());
        }).build());
        return seen;
    }

    public static void stopRecording() throws ReflectiveOperationException {
        if (plain != null) use(plain);
    }

    private static void use(OkHttpClient client) throws ReflectiveOperationException {
        Field field = ApiHelper.class.getDeclaredField("mOkHttpClient");
        field.setAccessible(true);
        field.set(null, client);
        ApiHelper.api(true);
    }

    @Before
    public void setUp() {
        AppRunner.setUp();
        SPUtils.getInstance().put("guide", true);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        stopRecording();
    }

    private static BookshelfPresenter shelfOfMain() {
        Activity main = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.tab_bookshelf).performClick();
        AppRunner.waitFor(() -> true, 0);
        BookshelfFragment shelf = null;
        for (Object f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof BookshelfFragment) shelf = (BookshelfFragment) f;
        }
        return new BookshelfPresenter(shelf);
    }

    @Test
    public void aBadTokenOnAUsersCallLogsOutAndOpensLogin() throws ReflectiveOperationException {
        LoginUtils.login(10001, "expired-token");
        List<Request> sent = recordRequests();
        shelfOfMain();  // a logged-in bookshelf refresh asks for the server shelf

        Intent[] next = new Intent[1];
        assertTrue(AppRunner.waitFor(() -> (next[0] = AppRunner.nextIntent()) != null
                && next[0].getComponent().getClassName().equals(LoginActivity.class.getName()), 5000));
        Request users = null;
        for (Request r : sent) if (r.url().encodedPath().endsWith("/users/bookshelf")) users = r;
        assertEquals("Bearer expired-token", users.header("Authorization"));
        assertFalse(AppConfig.isLogin());
        assertEquals(0, AppConfig.getUid());
        assertEquals("", SPUtils.getInstance().getString(Key.TOKEN));
    }

    @Test
    public void everyRequestCarriesTheTokenOnlyWhileLoggedIn() throws ReflectiveOperationException {
        List<Request> sent = recordRequests();
        BookshelfPresenter presenter = shelfOfMain();
        assertTrue(AppRunner.waitFor(() -> !sent.isEmpty(), 5000));
        for (Request r : sent) assertNull(r.url().toString(), r.header("Authorization"));

        String token = LoginActivityTest.logIn("13900000014");
        sent.clear();
        presenter.requestUsersBookshelf(1);
        presenter.requestTodayBook();
        assertTrue(AppRunner.waitFor(() -> sent.size() >= 2, 5000));
        for (Request r : sent) assertEquals(r.url().toString(), "Bearer " + token, r.header("Authorization"));
        AppRunner.waitFor(() -> false, 500);
        assertNull(AppRunner.nextIntent());
        assertTrue(AppConfig.isLogin());
    }
}
