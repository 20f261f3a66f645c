/*
 * Robolectric tests of the bookshelf, run with a tall screen qualifier. The local shelf is kept
 * through BookCaseOperateUtils. The fragment's adapter is read by field name, so ids(shelf) gives
 * the shown book ids and stored() gives the saved ones, and the two can be compared. row adds the
 * adapter's header count to a book index. The tests cover filling an empty shelf, round trips
 * through storage, the header items, selecting and deleting in manager mode, and merging with a
 * logged-in server shelf.
 */
package cn.veldania.bigwhale.ui.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.veldania.bigwhale.AppRunner;
import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.api.Api;
import cn.veldania.bigwhale.api.ApiHelper;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.model.UserRead;
import cn.veldania.bigwhale.ui.Browse;
import cn.veldania.bigwhale.ui.bookreader.BookReaderActivity;
import cn.veldania.bigwhale.ui.login.LoginActivityTest;
import cn.veldania.bigwhale.ui.main.MainActivity;
import cn.veldania.bigwhale.util.ACache;
import cn.veldania.bigwhale.util.BookCaseOperateUtils;
import cn.veldania.bigwhale.util.Constants;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class BookshelfTest {
    private Application app;

    @Before
    public void setUp() {
        AppRunner.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void bookshelfTabFillsAnEmptyShelfAndOpensTheReader() {
        MainActivity main = AppRunner.startMain();
        Browse.tap(main.findViewById(R.id.tab_bookshelf));
        BookshelfFragment shelf = Browse.fragment(main, BookshelfFragment.class);
        // An empty shelf is filled with six default books.
        assertTrue(AppRunner.waitFor(() -> ids(shelf).size() == 6, 5000));
        assertEquals("书架空空，已为你添加更多热门", ShadowToast.getTextOfLatestToast());
        // The TreeSets compare the two lists without regard to order, which shows that the shown
        // defaults were also saved.
        assertEquals(new TreeSet<>(ids(shelf)), new TreeSet<>(stored()));

        row(shelf, 1).performClick();
        // A shelf row opens the reader for that book with chapter -1.
        assertEquals(Constants.getBookReaderUrl(ids(shelf).get(1), -1), AppRunner.nextIntent().getStringExtra(BookReaderActivity.URL));

        TextView manage = main.findViewById(R.id.tv_manage);
        manage.performClick();
        assertTrue(shelf.isManagerMode());
        assertEquals("完成", manage.getText().toString());
    }

    @Test
    public void shelfStorageRoundTrip() {
        UserRead.ResultBean first = book(101, "星海剑尊");
        BookCaseOperateUtils.joinBookcase(first);
        BookCaseOperateUtils.joinBookcase(book(102, "万古神帝路"));
        first.setChapter_title("第3章");
        // Joining an id that is already there updates it in place. The stored order stays 101,
        // 102, and the first entry now has chapter title 第3章.
        BookCaseOperateUtils.joinBookcase(first);
        assertEquals(Arrays.asList(101, 102), stored());
        assertEquals("第3章", BookCaseOperateUtils.getBookcases().get(0).getChapter_title());
        assertTrue(BookCaseOperateUtils.isJoinBookcase(102));

        // Deleting an id that is not on the shelf, here 999, is ignored.
        BookCaseOperateUtils.deleteBook(Arrays.asList(101, 999));
        assertEquals(Arrays.asList(102), stored());
        assertTrue(!BookCaseOperateUtils.isJoinBookcase(101));
    }

    @Test
    public void headerShowsDailyPicksContinueReadingAndAds() {
        AppRunner.loadAdConfig();
        for (int id : new int[] {103, 102}) BookCaseOperateUtils.joinBookcase(book(id, "书" + id));
        // The last-read record is seeded in the cache. Its title is cut to four characters plus
        // "...", so 都市最强医仙 is shown as 都市最强....
        ACache.get(app).put("book_last_read", "{\"book_id\":105,\"book_title\":\"都市最强医仙\",\"chapter_title\":\"第9章\",\"book_chapter_id\":1050009}");
        FragmentActivity activity = (FragmentActivity) AppRunner.start(new Intent(app, BookShelfActivity.class));
        BookshelfFragment shelf = Browse.fragment(activity, BookshelfFragment.class);
        // Feed ads sit in the adapter as entries whose book id is 0.
        assertTrue(AppRunner.waitFor(() -> ids(shelf).contains(0), 5000));  // TT feed ads among the books
        assertTrue(ids(shelf).containsAll(Arrays.asList(102, 103)));

        assertEquals("继续阅读:《都市最强...》 第9章", ((TextView) activity.findViewById(R.id.tv_lately_read)).getText().toString());
        shelf.llLastRead.performClick();
        assertEquals(Constants.getBookReaderUrl(105, 1050009), AppRunner.nextIntent().getStringExtra(BookReaderActivity.URL));

        ViewPager pages = (ViewPager) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        pages.getChildAt(0).performClick();
        // The first banner page opens a book page through the "book_id" extra, here 101.
        assertEquals(101, AppRunner.nextIntent().getIntExtra("book_id", 0));

        assertTrue(AppRunner.texts(activity).contains("广告 bxm-bookshelf-top"));
        assertEquals(View.VISIBLE, shelf.rlBottomAd.getVisibility());
        shelf.closeBottomAd();
        assertEquals(View.GONE, shelf.rlBottomAd.getVisibility());
    }

    @Test
    public void selectAllAndDeleteCountTheSelection() {
        for (int id : new int[] {103, 102, 101}) BookCaseOperateUtils.joinBookcase(book(id, "书" + id));
        FragmentActivity activity = (FragmentActivity) AppRunner.start(new Intent(app, BookShelfActivity.class));
        BookshelfFragment shelf = Browse.fragment(activity, BookshelfFragment.class);
        // The pause lets the shelf load before manager mode is entered.
        AppRunner.waitFor(() -> false, 300);
        shelf.booksManager();
        assertEquals("删除", shelf.tvDeleteBooks.getText().toString());
        row(shelf, 0).performClick();
        row(shelf, 1).performClick();
        // Tapping row 0 a second time deselects it, so only row 1 stays selected and the label
        // shows 删除(1).
        row(shelf, 0).performClick();
        assertEquals("删除(1)", shelf.tvDeleteBooks.getText().toString());

        // bookSelect toggles select-all. The first call selects all three books, and the second
        // clears the selection.
        shelf.bookSelect();
        assertEquals("删除(3)", shelf.tvDeleteBooks.getText().toString());
        assertEquals("取消全选", shelf.tvBookSelect.getText().toString());
        shelf.bookSelect();
        assertEquals("删除", shelf.tvDeleteBooks.getText().toString());

        // Deleting the third row removes 103, so both the shown list and the stored list become
        // 101, 102.
        row(shelf, 2).performClick();
        shelf.deleteBooks();
        AppRunner.waitFor(() -> false, 300);
        assertEquals(Arrays.asList(101, 102), stored());
        assertEquals(Arrays.asList(101, 102), ids(shelf));
    }

    @Test
    public void loggedInShelfMergesTheServerShelfAndDeletesOnlyServerListedBooks() throws Exception {
        LoginActivityTest.logIn("13600000017");
        Api api = ApiHelper.api();
        // Book 104 is put on the server shelf directly through the API, while 103 is only stored
        // locally.
        api.requestJoinBookshelf(AppConfig.MEDIUM_ID, 104).execute();
        BookCaseOperateUtils.joinBookcase(book(103, "吞天魔瞳"));
        FragmentActivity activity = (FragmentActivity) AppRunner.start(new Intent(app, BookShelfActivity.class));
        BookshelfFragment shelf = Browse.fragment(activity, BookshelfFragment.class);
        // The fragment shows only the server's list. The stored list merges both, with 104 before
        // 103.
        assertTrue(AppRunner.waitFor(() -> ids(shelf).equals(Arrays.asList(104)), 5000));
        assertEquals(Arrays.asList(104, 103), stored());

        shelf.booksManager();
        row(shelf, 0).performClick();
        shelf.deleteBooks();
        assertTrue(AppRunner.waitFor(() -> ids(shelf).size() == 6, 5000));  // server shelf empty: default books
        assertEquals(0, serverShelf().size());
        // Deleting the book also removes 104 from the stored list.
        assertTrue(!stored().contains(104));

        api.requestJoinBookshelf(AppConfig.MEDIUM_ID, ids(shelf).get(0)).execute();  // joined on another device
        row(shelf, 0).performClick();
        shelf.deleteBooks();
        // The pause gives the delete request time to finish before the server shelf is read.
        AppRunner.waitFor(() -> false, 1000);
        assertEquals(1, serverShelf().size());  // not listed by the last refresh: kept on the server
    }

    private List<UserRead.ResultBean> serverShelf() throws Exception {
        // Reads the first page of the logged-in user's server shelf.
        return ApiHelper.api().requestUsersBookshelf(AppConfig.MEDIUM_ID, 1).execute().body().getResult();
    }

    private static List<Integer> ids(BookshelfFragment shelf) {
        // The adapter is a private field, so it is fetched by name.
        return ids(((BookshelfAdapter) AppRunner.get(shelf, BookshelfFragment.class, "adapter")).getData());
    }

    private static List<Integer> stored() {
        return ids(BookCaseOperateUtils.getBookcases());
    }

    private static List<Integer> ids(List<UserRead.ResultBean> books) {
        List<Integer> ids = new ArrayList<>();
        for (UserRead.ResultBean bean : books) ids.add(bean.getBook_id());
        return ids;
    }

    private static View row(BookshelfFragment shelf, int index) {
        return Browse.row(Browse.list(shelf.refreshLayout), BookshelfAdapter.HEADER_NUMBER + index);
    }

    private static UserRead.ResultBean book(int id, String title) {
        UserRead.ResultBean bean = new UserRead.ResultBean();
        bean.setBook_id(id);
        bean.setBook_title(title);
        return bean;
    }
}
