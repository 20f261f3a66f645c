/*
 * Checks the reading history screen against records written the way the reader page writes them:
 * read() opens BookReaderActivity and sends a syncOneBookHistory bridge call, then the tests open
 * the history from the main screen or directly, compare the rendered texts, delete in edit mode
 * and reopen a book.
 */
package cn.veldania.bigwhale.ui.readerhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.veldania.bigwhale.AppRunner;
import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.ui.Browse;
import cn.veldania.bigwhale.ui.bookreader.BookReaderActivity;
import cn.veldania.bigwhale.util.ACache;
import cn.veldania.bigwhale.util.Constants;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ReaderHistoryActivityTest {
    private Application app;

    @Before
    public void setUp() {
        AppRunner.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    /** Reads a chapter in the reader; on leaving, the page syncs the record to the app. */
    private void read(int bid, String title, int chapter) {
        // The record's cid is bid * 10000 + chapter, so book 101 at chapter 5 gives 1010005, the
        // cid the history later puts in the reader URL.
        BookReaderActivity.start(Robolectric.setupActivity(Activity.class), Constants.getBookReaderUrl(bid, -1), true);
        String record = String.format("{\"bid\":\"%d\",\"cid\":\"%d\",\"title\":\"%s\",\"category\":\"玄幻\",\"chapter_title\":\"第%d章\"}",
                bid, bid * 10000 + chapter, title, chapter);
        Browse.bridge(AppRunner.next(), "syncOneBookHistory?data=" + Uri.encode(record));
    }

    private static List<String> rows(Activity history) {
        // Advances 100 ms first so the list shows the latest change before its texts are read.
        AppRunner.advance(100);
        return AppRunner.texts(history.findViewById(R.id.refreshlayout));
    }

    private static View row(Activity history, int index) {
        AppRunner.advance(100);
        // List positions are offset by one, so index 0 is the first book's row.
        return Browse.row(Browse.list(history.findViewById(R.id.refreshlayout)), index + 1);
    }

    @Test
    public void historyFromTheMainScreenDeletesInEditModeAndOpensTheReader() {
        read(101, "星海剑尊", 5);
        read(102, "万古神帝路", 2);
        AppRunner.startMain().findViewById(R.id.tv_history).performClick();
        Activity history = AppRunner.next();
        assertEquals(ReaderHistoryActivity.class, history.getClass());
        assertEquals(Arrays.asList("共2本", "编辑", "万古神帝路", "玄幻", "已读:第2章", "星海剑尊", "玄幻", "已读:第5章"), rows(history));

        history.findViewById(R.id.tv_edit_book).performClick();
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_edit_ok).getVisibility());
        // Deleting the first row removes 万古神帝路 both from the screen, now 共1本, and from the cached
        // book_recode string.
        row(history, 0).findViewById(R.id.ll_edit_book).performClick();
        assertTrue(rows(history).containsAll(Arrays.asList("共1本", "星海剑尊")));
        assertTrue(!ACache.get(app).getAsString("book_recode").contains("万古神帝路"));
        history.findViewById(R.id.tv_edit_ok).performClick();
        assertEquals(View.GONE, row(history, 0).findViewById(R.id.ll_edit_book).getVisibility());

        // Tapping a row reopens the reader at the stored cid rather than the -1 used when reading
        // started.
        row(history, 0).performClick();
        Intent reader = AppRunner.nextIntent();
        assertEquals(Constants.getBookReaderUrl(101, 1010005), reader.getStringExtra(BookReaderActivity.URL));
    }

    @Test
    public void readingKeepsOneEntryPerBookNewestFirst() {
        read(101, "星海剑尊", 5);
        read(102, "万古神帝路", 2);
        // Reading book 101 again replaces its chapter 5 entry with chapter 7 and moves it to the
        // top, so the count stays at 2.
        read(101, "星海剑尊", 7);
        Activity history = AppRunner.start(new Intent(app, ReaderHistoryActivity.class));
        assertEquals(Arrays.asList("共2本", "编辑", "星海剑尊", "玄幻", "已读:第7章", "万古神帝路", "玄幻", "已读:第2章"), rows(history));
    }
}
