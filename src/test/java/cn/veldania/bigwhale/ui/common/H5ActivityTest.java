/*
 * Robolectric tests of H5Activity and the calls a page makes into the app. open starts a fixed
 * page on the app's host from a caller activity. bridge asserts that the call was accepted, idles,
 * and returns the last URL loaded, so answers such as javascript:callback(...) can be matched.
 * next pops the next intent and returns its class name with its "url" extra, which reads "null"
 * when absent.
 */
package cn.veldania.bigwhale.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import cn.veldania.bigwhale.AppRunner;
import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.ui.Browse;
import cn.veldania.bigwhale.ui.bookreader.BookReaderActivity;
import cn.veldania.bigwhale.ui.login.LoginActivity;
import cn.veldania.bigwhale.ui.login.LoginActivityTest;
import cn.veldania.bigwhale.util.AppThemeHelper;
import cn.veldania.bigwhale.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** H5 pages and the jsbridge of MyWebViewClient. */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Before
    public void setUp() {
        AppRunner.setUp();
    }

    private static H5Activity open(Activity caller, String title) {
        H5Activity.start(caller, "http://mobile.example/pages/hot.html", title);
        return (H5Activity) AppRunner.next();
    }

    private static H5Activity open() {
        return open(Robolectric.setupActivity(Activity.class), "");
    }

    private static WebView web(Activity h5) {
        return h5.findViewById(R.id.webview);
    }

    /** The page calls the app; returns what the web view loaded last. */
    private static String bridge(Activity h5, String call) {
        assertTrue(Browse.bridge(h5, call));
        AppRunner.idle();
        return shadowOf(web(h5)).getLastLoadedUrl();
    }

    private static String title(Activity h5) {
        return ((TextView) h5.findViewById(R.id.tv_title)).getText().toString();
    }

    private static String next() {
        Intent intent = AppRunner.nextIntent();
        return intent.getComponent().getClassName() + " " + intent.getStringExtra("url");
    }

    @Test
    public void anH5PageSwitchesMainToTheNamedTabAndCloses() {
        Activity main = AppRunner.startMain();
        H5Activity h5 = open(main, "排行榜");
        assertEquals("排行榜", title(h5));
        assertEquals("http://mobile.example/pages/hot.html", shadowOf(web(h5)).getLastLoadedUrl());

        bridge(h5, "switchTab?name=bookcity");
        // switchTab selects the named tab on main and finishes only the H5 page.
        assertTrue(main.findViewById(R.id.tab_bookcity).isSelected());
        assertTrue(h5.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void pageTitlesStartingWithALetterAreBlankedAndBackWalksTheHistory() {
        H5Activity h5 = open();
        shadowOf(web(h5)).getWebChromeClient().onReceivedTitle(web(h5), "热门书单");
        assertEquals("热门书单", title(h5));
        // A title that starts with a letter, such as hot.html, is blanked, while 热门书单 is shown.
        shadowOf(web(h5)).getWebChromeClient().onReceivedTitle(web(h5), "hot.html");
        assertEquals("", title(h5));

        shadowOf(web(h5)).setCanGoBack(true);
        // When the web view can go back, back steps through its history once and leaves the page
        // open. closeWindow finishes it.
        h5.onBackPressed();
        assertEquals(1, shadowOf(web(h5)).getGoBackInvocations());
        assertFalse(h5.isFinishing());
        shadowOf(web(h5)).setCanGoBack(false);
        bridge(h5, "closeWindow");
        assertTrue(h5.isFinishing());
    }

    @Test
    public void authGivesTheTokenWhenLoggedInOrTriedElseOpensLogin() {
        // With try=true and no login, auth answers code 0 with an empty token instead of opening
        // login.
        assertTrue(bridge(open(), "auth?callback=onAuth&try=true").matches(
                "javascript:onAuth\\(\\{\\s*\"code\": 0,\\s*\"msg\": \"ok\",\\s*\"data\": \\{\\s*\"token\":\"\"\\}\\s*\\}\\)"));

        H5Activity h5 = open();
        bridge(h5, "auth?callback=onAuth");
        // Without try, auth opens login with no url extra and closes the page.
        assertEquals(LoginActivity.class.getName() + " null", next());
        assertTrue(h5.isFinishing());

        String token = LoginActivityTest.logIn("13700000013");
        assertTrue(bridge(open(), "auth?callback=onAuth").contains("\"token\":\"" + token + "\""));
        H5Activity.start(Robolectric.setupActivity(Activity.class), "https://ads.example/a.html");
        // A page on another host gets no auth answer, so the last URL stays the page itself.
        assertEquals("https://ads.example/a.html", bridge(AppRunner.next(), "auth?callback=onAuth"));  // not the app's page

        h5 = open();
        bridge(h5, "authExpired");
        assertEquals(LoginActivity.class.getName() + " null", next());
        assertTrue(h5.isFinishing());
    }

    @Test
    public void openWindowOpensTheReaderOrAnotherH5Page() {
        H5Activity h5 = open();
        String book = Uri.encode("http://md.app.example/themes/appfree/reader/index.html?bid=3&cid=30002");
        bridge(h5, "openWindow?name=reader&url=" + book);
        // A reader URL's bid and cid, here 3 and 30002, become the reader URL for that chapter.
        assertEquals(BookReaderActivity.class.getName() + " " + Constants.getBookReaderUrl(3, 30002), next());

        bridge(h5, "openWindow?name=rank&url=" + Uri.encode("pages/rank.html?type=1"));
        // A relative URL is resolved against the app's host, while an absolute one is kept as it
        // is.
        assertEquals(H5Activity.class.getName() + " http://mobile.example/pages/rank.html?type=1", next());
        bridge(h5, "openWindow?name=ad&url=" + Uri.encode("https://ads.example/a.html"));
        assertEquals(H5Activity.class.getName() + " https://ads.example/a.html", next());
        assertFalse(h5.isFinishing());
    }

    @Test
    public void channelChangesSetTheThemeAndChapterSignsAreMd5() {
        H5Activity h5 = open();
        bridge(h5, "changedChanId?id=1");
        // Channel 1 sets theme 1 and channel 2 sets theme 0.
        assertEquals(1, AppThemeHelper.getThemeType());
        bridge(h5, "changedChanId?id=2");
        assertEquals(0, AppThemeHelper.getThemeType());

        // The callback's sign field must equal the fixed digest expected for cid 132322.
        assertTrue(bridge(h5, "getChapterSign?cid=132322&callback=onSign")
                .matches("(?s)javascript:onSign\\(\\{.*\"sign\":\"6e6c5a5f859b309cb00d08b46aaf12b4\"\\}\\s*\\}\\)"));
    }

    @Test
    public void payIsRefusedSoThePageHearsTheFailure() {
        LoginActivityTest.logIn("13700000014");
        H5Activity h5 = open();
        bridge(h5, "pay?id=order-1&type=1&callback=onPay");
        // Paying with type 1 is refused. The callback gets code 1 with the toast's message, and no
        // activity is started.
        assertTrue(AppRunner.waitFor(() -> shadowOf(web(h5)).getLastLoadedUrl().startsWith("javascript:onPay"), 5000));
        assertEquals("javascript:onPay({\"code\":1,\"msg\":\"暂不支持微信支付\"})", shadowOf(web(h5)).getLastLoadedUrl());
        assertEquals("暂不支持微信支付", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppRunner.nextIntent());
    }
}
