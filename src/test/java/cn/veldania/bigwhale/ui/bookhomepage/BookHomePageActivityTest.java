/*
 * Robolectric tests of the book home page for book 101, opened from the main screen. Each test
 * waits until the book details, chapter rows and related-books list are filled, then taps views
 * and checks the intents the page queues in order. The reader helper taps a view, pops the next
 * intent and asserts that it targets the reader, so each call uses up one started activity. The
 * tests cover shown data and ads, chapter rows that stay inert until their chapter is known, and
 * joining the local shelf.
 */
package cn.veldania.bigwhale.ui.bookhomepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import cn.veldania.bigwhale.AppRunner;
import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.model.BookChapters;
import cn.veldania.bigwhale.ui.Browse;
import cn.veldania.bigwhale.ui.bookreader.BookReaderActivity;
import cn.veldania.bigwhale.ui.common.H5Activity;
import cn.veldania.bigwhale.util.BookCaseOperateUtils;
import cn.veldania.bigwhale.util.Constants;

import com.google.gson.Gson;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookHomePageActivityTest {
    private BookHomePageActivity page;

    @Before
    public void setUp() {
        AppRunner.setUp();
        // AppRunner.next must follow the launch, since it picks up the activity that the launch
        // just started.
        BookHomePageActivity.launch(Browse.main(), 101);
        page = (BookHomePageActivity) AppRunner.next();
        // The title, chapter list and related list each arrive separately, so all three are polled
        // for up to 5000 ms before any test reads the views.
        assertTrue(AppRunner.waitFor(() -> page.tvBookTitle.length() > 0 && page.tvThreeChapter.length() > 0
                && page.rvEverybodyReader.getAdapter().getItemCount() > 0, 5000));
    }

    /**
     * Taps the view and returns the single intent it started, failing unless that intent opens the
     * reader.
     */
    private Intent reader(View tapped) {
        Browse.tap(tapped);
        Intent intent = AppRunner.nextIntent();
        assertEquals(BookReaderActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void pageShowsTheBookWithItsAdsAndOpensReaderChaptersAndRelatedBooks() {
        assertEquals("星海剑尊", page.tvBookTitle.getText().toString());
        assertEquals("作者:北冥鱼", page.tvBookAuthor.getText().toString());
        assertEquals("第620章", page.tvLastChapter.getText().toString());
        assertTrue(page.tvBookDesc.getText().toString().startsWith("少年林渊"));
        assertEquals(Arrays.asList("第1章", "第2章", "第3章"), Arrays.asList(page.tvOneChapter.getText().toString(),
                page.tvTwoChapter.getText().toString(), page.tvThreeChapter.getText().toString()));
        assertEquals(3, page.rvEverybodyReader.getAdapter().getItemCount());
        // The header gets a BitmapDrawable only after the cover image has loaded, and the ad row
        // becomes visible later, so both are polled instead of asserted at once.
        assertTrue(AppRunner.waitFor(() -> page.rlHeader.getBackground() instanceof BitmapDrawable
                && page.rlBxmAd.getVisibility() == View.VISIBLE, 5000));
        assertTrue(page.container.getChildAt(0) instanceof NativeExpressADView);
        Browse.tap(page.ivAdClose);
        assertEquals(View.GONE, page.rlBxmAd.getVisibility());

        // The free-read button passes chapter -1. The chapter rows pass their own ids, such as
        // 1010002 for the second row and 1010620 for the last.
        assertEquals(Constants.getBookReaderUrl(101, -1), reader(page.tvFreeReader).getStringExtra(BookReaderActivity.URL));
        assertEquals(Constants.getBookReaderUrl(101, 1010002), reader(page.llTwoChapters).getStringExtra(BookReaderActivity.URL));
        assertEquals(Constants.getBookReaderUrl(101, 1010620), reader(page.findViewById(R.id.ll_last_chapter))
                .getStringExtra(BookReaderActivity.URL));
        page.findViewById(R.id.tv_all_chapters).performClick();
        Intent chapters = AppRunner.nextIntent();
        assertEquals(H5Activity.class.getName(), chapters.getComponent().getClassName());
        assertEquals(Constants.getChaptersUrl(101), chapters.getStringExtra(H5Activity.URL));
        // The first related book opens the home page of book 102.
        Browse.row(page.rvEverybodyReader, 0).performClick();
        assertEquals(102, Browse.openedBook());
    }

    @Test
    public void chapterRowsOpenNothingUntilTheirChapterHasLoaded() {
        // While offline, a second page for book 102 gets no chapters. After a 500 ms pause for the
        // failed request to settle, tapping its first row must start nothing.
        Browse.offline(() -> {
            BookHomePageActivity.launch(page, 102);
            BookHomePageActivity early = (BookHomePageActivity) AppRunner.next();
            AppRunner.waitFor(() -> false, 500);
            Browse.tap(early.llOneChapters);
            assertNull(AppRunner.nextIntent());
        });
        // This feeds a one-entry chapter list straight to the success callback. The first row gets
        // chapter 1010001, while the third row still has no chapter and stays inert.
        page.requestBookChaptersSuccess(new Gson().fromJson("{\"result\":[{\"book_chapter_id\":1010001}]}", BookChapters.class));
        Browse.tap(page.llThreeChapters);
        assertNull(AppRunner.nextIntent());
        assertEquals(Constants.getBookReaderUrl(101, 1010001), reader(page.llOneChapters).getStringExtra(BookReaderActivity.URL));
    }

    @Test
    public void joiningPutsTheBookOnTheLocalShelfAndTheReaderNoLongerOffersIt() {
        assertEquals("加入书架", page.tvJoinBookcase.getText().toString());
        // Before joining, the reader is asked to offer the shelf. Afterwards the extra reads false
        // even with a default of true, which shows that it is set explicitly.
        assertTrue(reader(page.tvFreeReader).getBooleanExtra(BookReaderActivity.JOINBOOKCASE, false));
        Browse.tap(page.tvJoinBookcase);
        assertEquals("加入成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(BookCaseOperateUtils.isJoinBookcase(101));
        // The label changes after the toast and is polled for.
        assertTrue(AppRunner.waitFor(() -> "已加入书架".equals(page.tvJoinBookcase.getText().toString()), 5000));
        assertFalse(page.tvJoinBookcase.isEnabled());
        assertFalse(reader(page.tvFreeReader).getBooleanExtra(BookReaderActivity.JOINBOOKCASE, true));
    }
}
