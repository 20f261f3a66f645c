/*
 * Checks how the Authorization header follows the session and what a refused token does. Requests
 * are recorded through AppRunner before MainActivity opens, then the bookshelf tab is shown so
 * that its refresh calls the users' shelf endpoint. The assertions read the recorded requests, the
 * next started intent, AppConfig and the saved token.
 */
package cn.veldania.bigwhale.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.veldania.bigwhale.AppRunner;
import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.ui.Browse;
import cn.veldania.bigwhale.ui.bookshelf.BookshelfFragment;
import cn.veldania.bigwhale.ui.bookshelf.BookshelfPresenter;
import cn.veldania.bigwhale.ui.login.LoginActivity;
import cn.veldania.bigwhale.ui.login.LoginActivityTest;
import cn.veldania.bigwhale.ui.main.MainActivity;
import cn.veldania.bigwhale.util.Key;
import cn.veldania.bigwhale.util.LoginUtils;
import cn.veldania.bigwhale.util.SPUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The token on every request; error 2005 ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Before
    public void setUp() {
        AppRunner.setUp();
    }

    /**
     * Opens MainActivity, shows the bookshelf tab and returns a presenter bound to that fragment,
     * so a test can send shelf requests itself.
     */
    private static BookshelfPresenter shelfOfMain() {
        MainActivity main = AppRunner.startMain();
        Browse.tap(main.findViewById(R.id.tab_bookshelf));
        return new BookshelfPresenter(Browse.fragment(main, BookshelfFragment.class));
    }

    @Test
    public void aBadTokenOnAUsersCallLogsOutAndOpensLogin() {
        // Starts a session with a token the backend is expected to refuse, so the shelf refresh
        // ends the session.
        LoginUtils.login(10001, "expired-token");
        List<Request> sent = AppRunner.recordRequests();
        shelfOfMain();  // a logged-in bookshelf refresh asks for the server shelf

        Intent[] next = new Intent[1];
        // Polls started intents until one names LoginActivity; any other intent polled on the way
        // is dropped.
        assertTrue(AppRunner.waitFor(() -> (next[0] = AppRunner.nextIntent()) != null
                && next[0].getComponent().getClassName().equals(LoginActivity.class.getName()), 5000));
        Request users = null;
        // The last shelf request must still carry the token it was sent with, as "Bearer " plus
        // the token.
        for (Request r : sent) if (r.url().encodedPath().endsWith("/users/bookshelf")) users = r;
        assertEquals("Bearer expired-token", users.header("Authorization"));
        // The logout clears the login state, the uid and the stored token.
        assertFalse(AppConfig.isLogin());
        assertEquals(0, AppConfig.getUid());
        assertEquals("", SPUtils.getInstance().getString(Key.TOKEN));
    }

    @Test
    public void everyRequestCarriesTheTokenOnlyWhileLoggedIn() {
        // OkHttp's java.util.logging output is caught here so that the end of the test can check
        // the token never appears in it.
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        StreamHandler log = new StreamHandler(logged, new SimpleFormatter());
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(log);
        List<Request> sent = AppRunner.recordRequests();
        BookshelfPresenter presenter = shelfOfMain();
        assertTrue(AppRunner.waitFor(() -> !sent.isEmpty(), 5000));
        for (Request r : sent) assertNull(r.url().toString(), r.header("Authorization"));

        String token = LoginActivityTest.logIn("13900000014");
        // Only the two presenter calls made after login are checked.
        sent.clear();
        presenter.requestUsersBookshelf(1);
        presenter.requestTodayBook();
        assertTrue(AppRunner.waitFor(() -> sent.size() >= 2, 5000));
        for (Request r : sent) assertEquals(r.url().toString(), "Bearer " + token, r.header("Authorization"));
        // Idles half a second so that a late logout would show up as a started intent.
        AppRunner.waitFor(() -> false, 500);
        assertNull(AppRunner.nextIntent());
        assertTrue(AppConfig.isLogin());
        Logger.getLogger(OkHttpClient.class.getName()).removeHandler(log);
        log.flush();
        assertFalse(logged.toString().contains(token));  // the HTTP log holds no login answer
    }
}
