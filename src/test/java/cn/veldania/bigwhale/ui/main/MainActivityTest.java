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

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 2 (tabs), 3 (guide) and 4 (home page). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        AppRunner.setUp();
    }

    private static Activity launchMain() {
        return AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static Activity launchMainAfterGuide() {
        SPUtils.getInstance().put("guide", true);
        return launchMain();
    }

    private static Fragment shown(Activity main) {
        Fragment visible = null;
        List<Fragment> added = ((MainActivity) main).getSupportFragmentManager().getFragments();
        for (Fragment f : added) {
            if (f.getId() == R.id.fl_content && !f.isHidden()) {
                assertEquals(null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void tabsSwitchByHidingAndShowingAndEntriesOpenSearchAndHistory() {
        Activity main = launchMainAfterGuide();
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());

        main.findViewById(R.id.tab_bookshelf).performClick();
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
        Activity main = launchMainAfterGuide();
        String[] names = {"bookcity", "classify", "bookshelf", "home"};
        int[] tabs = {R.id.tab_bookcity, R.id.tab_classify, R.id.tab_bookshelf, R.id.tab_home};
        for (int i = 0; i < names.length; i++) {
            EventBusManager.getInstance().post(new Events.SwitchTab(names[i]));
            AppRunner.waitFor(() -> true, 0);
            assertTrue(names[i], main.findViewById(tabs[i]).isSelected());
        }
        EventBusManager.getInstance().post(new Events.SwitchTab("me"));
        AppRunner.waitFor(() -> true, 0);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void firstStartShowsTheGuideWhoseLastPageOpensMainOnce() {
        Activity first = launchMain();
        assertTrue(first.isFinishing());
        Activity guide = AppRunner.next();
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        AppRunner.waitFor(() -> true, 0);
        assertFalse(pager.getChildAt(0).hasOnClickListeners());
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("guide"));
        assertTrue(guide.isFinishing());

        Activity main = AppRunner.next();
        assertFalse(main.isFinishing());
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(null, AppRunner.nextIntent());
    }

    @Test
    public void homeLoadsItsPageAndTellsItTheChannelOnThemeChange() {
        Activity main = launchMainAfterGuide();
        WebView webView = shown(main).getView().findViewById(R.id.webview);
        assertEquals("http://md.app.example/themes/appfree/index.html", shadowOf(webView).getLastLoadedUrl());

        AppThemeHelper.change(1);
        assertEquals("javascript:onShowCallback({ \"chan_id\": 1})", shadowOf(webView).getLastLoadedUrl());
        AppThemeHelper.change(0);
        assertEquals("javascript:onShowCallback({ \"chan_id\": 2})", shadowOf(webView).getLastLoadedUrl());
    }
}
