/*
 * Checks MainActivity's shell: tab switching, the SwitchTab event, the first-start guide flow and
 * the home tab's web page. shown() finds the one fragment in fl_content that is not hidden, which
 * the tests compare with fragment types and tab selection; entries and new screens are checked
 * through the next intent or activity started.
 */
package cn.veldania.bigwhale.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import cn.veldania.bigwhale.AppRunner;
import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.model.Events;
import cn.veldania.bigwhale.ui.bookshelf.BookshelfFragment;
import cn.veldania.bigwhale.ui.bookssearch.SearchBookActivity;
import cn.veldania.bigwhale.ui.guide.GuideActivity;
import cn.veldania.bigwhale.ui.home.HomeFragment;
import cn.veldania.bigwhale.ui.readerhistory.ReaderHistoryActivity;
import cn.veldania.bigwhale.util.AppThemeHelper;
import cn.veldania.bigwhale.util.SPUtils;

import com.jess.arms.integration.EventBusManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's tabs, the first-start guide and the home page. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        AppRunner.setUp();
    }

    /**
     * Tabs are switched by hiding and showing fragments in fl_content, so two not-hidden fragments
     * there fail the assert; null means none is visible.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content && !f.isHidden()) {
                assertEquals(null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void tabsSwitchByHidingAndShowingAndEntriesOpenSearchAndHistory() {
        MainActivity main = AppRunner.startMain();
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());

        main.findViewById(R.id.tab_bookshelf).performClick();
        // The switch may land a little later, so the test waits up to 3 s before asserting the
        // bookshelf is shown.
        AppRunner.waitFor(() -> shown(main) instanceof BookshelfFragment, 3000);
        assertTrue(shown(main) instanceof BookshelfFragment);
        assertTrue(main.findViewById(R.id.tab_bookshelf).isSelected());
        assertFalse(main.findViewById(R.id.tab_home).isSelected());

        main.findViewById(R.id.tv_search).performClick();
        assertEquals(SearchBookActivity.class.getName(), AppRunner.nextIntent().getComponent().getClassName());
        main.findViewById(R.id.tv_history).performClick();
        assertEquals(ReaderHistoryActivity.class.getName(), AppRunner.nextIntent().getComponent().getClassName());
    }

    @Test
    public void switchTabEventsNameTheTabAndUnknownNamesAreIgnored() {
        MainActivity main = AppRunner.startMain();
        EventBusManager.getInstance().post(new Events.SwitchTab("classify"));
        AppRunner.idle();
        assertTrue(main.findViewById(R.id.tab_classify).isSelected());
        Fragment classify = shown(main);
        // "me" names no tab, so the classify tab stays selected and the same fragment instance
        // stays shown.
        EventBusManager.getInstance().post(new Events.SwitchTab("me"));
        AppRunner.idle();
        assertTrue(main.findViewById(R.id.tab_classify).isSelected());
        assertEquals(classify, shown(main));
    }

    @Test
    public void firstStartShowsTheGuideWhoseLastPageOpensMainOnce() {
        // On first start MainActivity finishes at once and the guide opens instead.
        Activity first = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(first.isFinishing());
        Activity guide = AppRunner.next();
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Page 0 of the three has no click listener, while clicking the last child after moving to
        // page 2 stores guide=true, finishes the guide and opens MainActivity.
        pager.setCurrentItem(2);
        AppRunner.idle();
        assertFalse(pager.getChildAt(0).hasOnClickListeners());
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("guide"));
        assertTrue(guide.isFinishing());

        MainActivity main = (MainActivity) AppRunner.next();
        assertFalse(main.isFinishing());
        assertTrue(shown(main) instanceof HomeFragment);
        // Exactly one MainActivity comes out of the guide; no further intent follows.
        assertEquals(null, AppRunner.nextIntent());
    }

    @Test
    public void homeLoadsItsPageAndTellsItTheChannelOnThemeChange() {
        MainActivity main = AppRunner.startMain();
        WebView webView = shown(main).getView().findViewById(R.id.webview);
        assertEquals("http://md.app.example/themes/appfree/index.html", shadowOf(webView).getLastLoadedUrl());

        // The home page is told the channel by a JavaScript call: theme 1 sends chan_id 1 and
        // theme 0 sends chan_id 2.
        AppThemeHelper.change(1);
        assertEquals("javascript:onShowCallback({ \"chan_id\": 1})", shadowOf(webView).getLastLoadedUrl());
        AppThemeHelper.change(0);
        assertEquals("javascript:onShowCallback({ \"chan_id\": 2})", shadowOf(webView).getLastLoadedUrl());
    }
}
