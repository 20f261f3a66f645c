/*
 * Robolectric tests of the web-view reader. open starts the reader on one chapter URL from a bare
 * activity, and page simulates a call from the web page through Browse.bridge. When the book is
 * not on the shelf, back shows a join popup. Either choice loads javascript:onFetchHistory(), and
 * the page's syncOneBookHistory answer then finishes the reader. Other tests cover shelf queries,
 * adding to the shelf and ad banners. Each open replaces the reader and webView fields, so the
 * helpers always act on the latest reader.
 */
package cn.veldania.bigwhale.ui.bookreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import cn.veldania.bigwhale.AppRunner;
import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.ui.Browse;
import cn.veldania.bigwhale.util.ACache;
import cn.veldania.bigwhale.util.BookCaseOperateUtils;
import cn.veldania.bigwhale.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookReaderActivityTest {
    /**
     * The URL is for book 101, chapter 1010005. RECORD names the same book and chapter, so the
     * synced history matches the page that was read.
     */
    private static final String URL = Constants.getBookReaderUrl(101, 1010005);
    private static final String RECORD = "{\"bid\":\"101\",\"cid\":\"1010005\",\"title\":\"星海剑尊\",\"category\":\"玄幻\",\"chapter_title\":\"第5章\"}";
    private Application app;
    private BookReaderActivity reader;
    private WebView webView;

    @Before
    public void setUp() {
        AppRunner.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    private void open(boolean joinBookCase) {
        // The bare activity only serves as the context that starts the reader.
        BookReaderActivity.start(Robolectric.setupActivity(Activity.class), URL, joinBookCase);
        reader = (BookReaderActivity) AppRunner.next();
        webView = reader.findViewById(R.id.webview);
    }

    private boolean page(String call) {
        return Browse.bridge(reader, call);
    }

    private String lastLoadedUrl() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void readerLoadsTheBookAndOnBackSyncsHistoryAndJoinsTheShelf() {
        open(false);
        assertEquals(URL, lastLoadedUrl());

        reader.onBackPressed();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_join_bookcase).performClick();
        assertEquals("javascript:onFetchHistory()", lastLoadedUrl());
        // The history record arrives URL-encoded as the page's answer. The bridge must accept it,
        // which means it returns true.
        assertTrue(page("syncOneBookHistory?data=" + Uri.encode(RECORD)));

        assertTrue(reader.isFinishing());
        assertTrue(BookCaseOperateUtils.isJoinBookcase(101));
        // The cache keeps the synced record under "book_recode". The last-read entry stores the
        // chapter as a numeric book_chapter_id.
        assertTrue(ACache.get(app).getAsString("book_recode").contains("\"chapter_title\":\"第5章\""));
        assertTrue(ACache.get(app).getAsString("book_last_read").contains("\"book_chapter_id\":1010005"));
    }

    @Test
    public void backWithoutJoiningOrOffline() {
        open(false);
        reader.onBackPressed();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_not_join_bookcase).performClick();
        page("syncOneBookHistory?data=" + Uri.encode(RECORD));
        assertTrue(reader.isFinishing());
        assertFalse(BookCaseOperateUtils.isJoinBookcase(101));

        open(true);  // already on the shelf: no popup, history is fetched at once
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        reader.onBackPressed();
        // The identity check shows that no new popup was created for a book already on the shelf.
        assertTrue(before == shadowOf(app).getLatestPopupWindow());
        assertEquals("javascript:onFetchHistory()", lastLoadedUrl());
        // A null history answer is still accepted and still finishes the reader.
        assertTrue(page("syncOneBookHistory?data=null"));
        assertTrue(reader.isFinishing());

        open(false);
        // With no active network, back finishes at once without calling the page. The last loaded
        // URL therefore stays the chapter URL.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        assertEquals(URL, lastLoadedUrl());
    }

    @Test
    public void hasAndAddBookshelfAnswerThePage() {
        open(false);
        assertTrue(page("hasBookshelf?bid=102&callback=onShelf"));
        // Book 102 is not on the shelf, so the named callback receives a JSON object with
        // "result":false.
        assertTrue(lastLoadedUrl().startsWith("javascript:onShelf({") && lastLoadedUrl().contains("\"result\":false"));

        assertTrue(page("addBookshelf?data=" + Uri.encode("{\"book_id\":102,\"book_title\":\"万古神帝路\",\"book_cover_src_string_small\":\"s.png\"}")));
        assertEquals("加入成功！", ShadowToast.getTextOfLatestToast());
        // The small cover from the page is stored as the shelf entry's cover.
        assertEquals("s.png", BookCaseOperateUtils.getBookcases().get(0).getBook_cover_src_string());

        // Data that cannot be parsed gives the failure toast. An unknown method is rejected, so
        // the bridge returns false.
        page("addBookshelf?data=oops");
        assertEquals("加入失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(page("unknown"));
    }

    @Test
    public void showAndHideAdsFillTheBannerContainers() {
        open(false);
        ViewGroup center = reader.findViewById(R.id.banner_container);
        page("showAd?position=center");
        assertEquals(View.GONE, center.getVisibility());  // no ad config

        AppRunner.loadAdConfig();
        page("showAd?position=footer");  // this reader opened while ads were off
        assertEquals(View.GONE, reader.findViewById(R.id.bottom_banner_container).getVisibility());
        open(false);
        center = reader.findViewById(R.id.banner_container);
        ViewGroup footer = reader.findViewById(R.id.bottom_banner_container);
        page("showAd?position=center");
        page("showAd?position=footer");
        // Idling lets the ad loads add their views before the child counts are checked.
        AppRunner.idle();
        assertEquals(1, center.getChildCount());
        assertEquals(1, footer.getChildCount());
        assertEquals(View.VISIBLE, footer.getVisibility());
        // Hiding the footer ad empties only the footer, and the center banner keeps its child.
        page("hideAd?position=footer");
        assertEquals(0, footer.getChildCount());
        assertEquals(1, center.getChildCount());
    }
}
