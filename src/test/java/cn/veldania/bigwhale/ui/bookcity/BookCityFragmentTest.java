/*
 * Tests the book city screen as reached from the launcher. It covers the first tab's header (top
 * book, banner, three-column grid) and list rows and the books they open, tab clicks that switch
 * the app theme which the classify screen and the book city follow, and a failed index load. Each
 * test opens MainActivity through Browse.main, so the tab pages load from the backend over the
 * proxy.
 */
package cn.veldania.bigwhale.ui.bookcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldania.bigwhale.AppRunner;
import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.model.Events;
import cn.veldania.bigwhale.ui.Browse;
import cn.veldania.bigwhale.ui.bookclassify.BookClassifyFragment;
import cn.veldania.bigwhale.ui.main.MainActivity;
import cn.veldania.bigwhale.util.AppThemeHelper;

import com.jess.arms.integration.EventBusManager;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class BookCityFragmentTest {
    private MainActivity main;

    @Before
    public void setUp() {
        AppRunner.setUp();
        main = Browse.main();
    }

    private BookCityFragment openCity() {
        Browse.tap(main.findViewById(R.id.tab_bookcity));
        return Browse.fragment(main, BookCityFragment.class);
    }

    /**
     * Returns the page's list once it is loaded. More than one item means rows beyond the header
     * at position 0, which is all a failed load leaves.
     */
    private RecyclerView loaded(BookCityFragment city, int page) {
        RecyclerView list = Browse.list(((BookCityTabFragment) Browse.page(city, page)).refreshLayout);
        assertTrue(AppRunner.waitFor(() -> list.getAdapter().getItemCount() > 1, 5000));
        return list;
    }

    @Test
    public void manTabShowsBannerTopBookRankingAndChoiceAndTheyOpenTheirBooks() {
        RecyclerView list = loaded(openCity(), 0);
        View header = Browse.row(list, 0);
        assertEquals("星海剑尊", Browse.text(header, R.id.tv_book_title));
        assertEquals("186万字", Browse.text(header, R.id.tv_word_num));
        assertEquals("玄幻", Browse.text(header, R.id.tv_classify));
        // The banner's first child is taken as its ViewPager, and its adapter count gives the four
        // banner pages.
        ViewPager banner = (ViewPager) ((ViewGroup) header.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());
        RecyclerView grid = header.findViewById(R.id.rv_books);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("问道长生", "都市最强医仙", "剑来青云", "吞天魔瞳", "汉末烽烟", "我的异能不太正经"),
                Browse.column(grid, 0, R.id.tv_title));
        // Rows start at 1 because position 0 is the header.
        assertEquals(Arrays.asList("万古神帝路", "重回九零当首富", "大明锦衣行", "兵王归来", "荒古龙纹", "仙门小师叔"),
                Browse.column(list, 1, R.id.tv_title));

        // Reading the column scrolled the list away from the header, so row 0 is brought back
        // before anything inside it is clicked.
        header = Browse.row(list, 0);
        banner.getChildAt(0).performClick();
        // openedBook reads book_id from the intent aimed at BookHomePageActivity, so each click is
        // checked against its own book.
        assertEquals(101, Browse.openedBook());
        header.findViewById(R.id.rl_top_book).performClick();
        assertEquals(101, Browse.openedBook());
        Browse.row(grid, 0).performClick();
        assertEquals(109, Browse.openedBook());
        Browse.row(list, 2).performClick();
        assertEquals(106, Browse.openedBook());
    }

    /**
     * Counts theme-change events posted on the app's EventBusManager; AppRunner.setUp clears the
     * bus subscribers, so this registration does not outlive its test.
     */
    private static class ThemeEvents {
        int count;

        @Subscriber
        void on(Events.ChangeThemeColor event) {
            count++;
        }
    }

    /**
     * Reads a tab title's colour, taking the tab layout's child at that index as a TextView.
     */
    private static int tabColour(BookCityFragment city, int tab) {
        return ((TextView) city.slidingTabLayout.getChildAt(tab)).getCurrentTextColor();
    }

    @Test
    public void tabsSwitchTheThemeWhichTheClassifyTabAndTheBookCityFollow() {
        ThemeEvents events = new ThemeEvents();
        EventBusManager.getInstance().register(events);
        BookCityFragment city = openCity();
        // Clicking the second tab sets theme type 1 and posts at least one theme event.
        city.slidingTabLayout.getChildAt(1).performClick();
        assertEquals(1, AppThemeHelper.getThemeType());
        assertTrue(events.count > 0);
        // Half a second passes on the looper clock before the tab colour is read.
        AppRunner.advance(500);
        assertEquals(0xFFFF5C8D, tabColour(city, 1));
        assertEquals("锦绣医妃", Browse.text(Browse.row(loaded(city, 1), 0), R.id.tv_book_title));

        Browse.tap(main.findViewById(R.id.tab_classify));
        View classify = Browse.fragment(main, BookClassifyFragment.class).getView();
        // The classify pager has followed the theme to page 1; clicking its first tab then sets
        // the theme back to 0.
        assertEquals(1, ((ViewPager) classify.findViewById(R.id.viewpager)).getCurrentItem());
        ((ViewGroup) classify.findViewById(R.id.tl_7)).getChildAt(0).performClick();
        assertEquals(0, AppThemeHelper.getThemeType());

        Browse.tap(main.findViewById(R.id.tab_bookcity));
        assertEquals(0, city.viewPager.getCurrentItem());
        AppRunner.advance(500);
        assertEquals(0xFF3B8CFF, tabColour(city, 0));
    }

    @Test
    public void aFailedIndexRequestToastsAndEndsTheRefresh() {
        // With the proxy pointing at a closed port, the index request fails: a toast shows, the
        // refresh stops and the list keeps only its header.
        Browse.offline(() -> {
            BookCityTabFragment man = (BookCityTabFragment) Browse.page(openCity(), 0);
            assertTrue(AppRunner.waitFor(() -> "获取失败!".equals(ShadowToast.getTextOfLatestToast()), 5000));
            assertFalse(man.refreshLayout.isRefreshing());
            assertEquals(1, Browse.list(man.refreshLayout).getAdapter().getItemCount());
        });
    }
}
