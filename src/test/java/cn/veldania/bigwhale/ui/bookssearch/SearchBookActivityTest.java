/*
 * Robolectric tests of the search screen, opened from the main screen's search button. searchFor
 * types a keyword, taps search and waits until either results or the empty view appear. The tests
 * cover matching books, an empty keyword, paging in steps of 10, a new search that replaces the
 * old results, and an offline failure.
 */
package cn.veldania.bigwhale.ui.bookssearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.veldania.bigwhale.AppRunner;
import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.ui.Browse;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchBookActivityTest {
    private SearchBookActivity search;
    private RecyclerView list;

    @Before
    public void setUp() {
        AppRunner.setUp();
        Browse.main().findViewById(R.id.tv_search).performClick();
        search = (SearchBookActivity) AppRunner.next();
        list = Browse.list(search.rvResult);
    }

    /** Types the keyword, taps 搜索 and waits for the answer (a new result list or the empty view). */
    private void searchFor(String keyword) {
        search.etSearch.setText(keyword);
        Browse.tap(search.findViewById(R.id.tv_search));
        assertTrue(AppRunner.waitFor(() -> list.getAdapter().getItemCount() > 0
                || search.llSearchEmpty.getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void aKeywordListsMatchingBooksAndOneOpensItsPage() {
        searchFor("剑");
        assertEquals(Arrays.asList("星海剑尊", "剑来青云"), Browse.column(list, 0, R.id.tv_title));
        // The result row shows the author in the tv_word_num field.
        assertEquals("北冥鱼", Browse.text(Browse.row(list, 0), R.id.tv_word_num));
        Browse.row(list, 1).performClick();
        assertEquals(111, Browse.openedBook());
    }

    @Test
    public void emptyKeywordToastsAndNoMatchShowsTheEmptyHint() {
        Browse.tap(search.findViewById(R.id.tv_search));
        assertEquals("请输入关键字!", ShadowToast.getTextOfLatestToast());
        searchFor("不存在的书");
        assertEquals(View.VISIBLE, search.llSearchEmpty.getVisibility());
        assertEquals("没有搜到相关的书", search.tvSearchHint.getText().toString());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndANewSearchStartsAgain() {
        // A single-space keyword returns a full first page of 10. Scrolling to the end appends a
        // second page, making 20.
        searchFor(" ");
        assertEquals(10, list.getAdapter().getItemCount());
        Browse.toEnd(list);
        assertTrue(AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 20, 5000));
        searchFor("剑");
        // The new search replaces the list instead of appending to it, leaving the 2 matches.
        assertTrue(AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 2, 5000));
    }

    @Test
    public void aFailedSearchToastsAndShowsTheEmptyView() {
        // Offline, the search shows the failure toast and falls back to the empty view.
        Browse.offline(() -> {
            search.etSearch.setText("剑");
            Browse.tap(search.findViewById(R.id.tv_search));
            assertTrue(AppRunner.waitFor(() -> "搜索失败!".equals(ShadowToast.getTextOfLatestToast()), 5000));
            assertEquals(View.VISIBLE, search.llSearchEmpty.getVisibility());
        });
    }
}
