package cn.veldania.bigwhale.ui.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import cn.veldania.bigwhale.AppRunner;
import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.api.Api;
import cn.veldania.bigwhale.api.ApiHelper;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.model.User;
import cn.veldania.bigwhale.model.UserRead;
import cn.veldania.bigwhale.ui.bookreader.BookReaderActivity;
import cn.veldania.bigwhale.ui.main.MainActivity;
import cn.veldania.bigwhale.util.ACache;
import cn.veldania.bigwhale.util.ApiRequest;
import cn.veldania.bigwhale.util.BookCaseOperateUtils;
import cn.veldania.bigwhale.util.Constants;
import cn.veldania.bigwhale.util.LoginUtils;
import cn.veldania.bigwhale.util.SPUtils;

import com.youth.banner.Banner;

import java.lang.reflect.Field;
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
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() {
        backend = AppRunner.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void bookshelfTabFillsAnEmptyShelfAndOpensTheReader() {
        SPUtils.getInstance().put("guide", true);
        MainActivity main = (MainActivity) AppRunner.start(new Intent(app, MainActivity.class));
        main.findViewById(R.id.tab_bookshelf).performClick();
        AppRunner.waitFor(() -> false, 100);
        BookshelfFragment shelf = fragment(main);
        assertTrue(AppRunner.waitFor(() -> ids(shelf).size() == 6, 5000));
        assertEquals("书架空空，已为你添加更多热门", ShadowToast.getTextOfLatestToast());
        assertEquals(new TreeSet<>(ids(shelf)), new TreeSet<>(stored()));

        row(shelf, 1).performClick();
        assertEquals(Constants.getBookReaderUrl(ids(shelf).get(1), -1), AppRunner.nextIntent().getStringExtra(BookReaderActivity.URL));

        TextView manage = main.findViewById(R.id.tv_manage);
        manage.performClick();
        assertTrue(shelf.isManagerMode());
        assertEquals("完成", manage.getText().toString());
    }

    @Test
    public void shelfStorageRoundTrip() {
        UserRead.ResultBean a = book(101, "星海剑尊");
        BookCaseOperateUtils.joinBookcase(a);
        BookCaseOperateUtils.joinBookcase(book(102, "万古神帝路"));
        a.setChapter_title("第3章");
        BookCaseOperateUtils.joinBookcase(a);
        assertEquals(Arrays.asList(101, 102), stored());
        assertEquals("第3章", BookCaseOperateUtils.getBookcases().get(0).getChapter_title());
        assertTrue(BookCaseOperateUtils.isJoinBookcase(102));

        BookCaseOperateUtils.deleteBook(Arrays.asList(101, 999));
        assertEquals(Arrays.asList(102), stored());
        assertTrue(!BookCaseOperateUtils.isJoinBookcase(101));
    }

    @Test
    public void headerShowsDailyPicksContinueReadingAndAds() {
        startUp();
        for (int id : new int[] {103, 102}) BookCaseOperateUtils.joinBookcase(book(id, "书" + id));
        ACache.get(app).put("book_last_read", "{\"book_id\":105,\"book_title\":\"都市最强医仙\",\"chapter_title\":\"第9章\",\"book_chapter_id\":1050009}");
        Activity activity = AppRunner.start(new Intent(app, BookShelfActivity.class));
        BookshelfFragment shelf = fragment(activity);
        assertTrue(AppRunner.waitFor(() -> ids(shelf).contains(0), 5000));  // TT feed ads among the books
        assertTrue(ids(shelf).containsAll(Arrays.asList(102, 103)));

        assertEquals("继续阅读:《都市最强...》 第9章", ((TextView) activity.findViewById(R.id.tv_lately_read)).getText().toString());
        shelf.llLastRead.performClick();
        assertEquals(Constants.getBookReaderUrl(105, 1050009), AppRunner.nextIntent().getStringExtra(BookReaderActivity.URL));

        ViewPager pages = (ViewPager) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        pages.getChildAt(0).performClick();
        assertEquals(101, AppRunner.nextIntent().getIntExtra("book_id", 0));

        assertTrue(AppRunner.texts(activity).contains("广告 bxm-bookshelf-top"));
        assertEquals(View.VISIBLE, shelf.rlBottomAd.getVisibility());
        shelf.closeBottomAd();
        assertEquals(View.GONE, shelf.rlBottomAd.getVisibility());
    }

    @Test
    public void selectAllAndDeleteCountTheSelection() {
        for (int id : new int[] {103, 102, 101}) BookCaseOperateUtils.joinBookcase(book(id, "书" + id));
        Activity activity = AppRunner.start(new Intent(app, BookShelfActivity.class));
        BookshelfFragment shelf = fragment(activity);
        AppRunner.waitFor(() -> false, 300);
        shelf.booksManager();
        assertEquals("删除", shelf.tvDeleteBooks.getText().toString());
        row(shelf, 0).performClick();
        row(shelf, 1).performClick();
        row(shelf, 0).performClick();
        assertEquals("删除(1)", shelf.tvDeleteBooks.getText().toString());

        shelf.bookSelect();
        assertEquals("删除(3)", shelf.tvDeleteBooks.getText().toString());
        assertEquals("取消全选", shelf.tvBookSelect.getText().toString());
        shelf.bookSelect();
        assertEquals("删除", shelf.tvDeleteBooks.getText().toString());

        row(shelf, 2).performClick();
        shelf.deleteBooks();
        AppRunner.waitFor(() -> false, 300);
        assertEquals(Arrays.asList(101, 102), stored());
        assertEquals(Arrays.asList(101, 102), ids(shelf));
    }

    @Test
    public void loggedInShelfMergesTheServerShelfAndDeletesOnlyServerListedBooks() throws Exception {
        login();
        Api api = ApiHelper.api();
        api.requestJoinBookshelf(AppConfig.MEDIUM_ID, 104).execute();
        BookCaseOperateUtils.joinBookcase(book(103, "吞天魔瞳"));
        Activity activity = AppRunner.start(new Intent(app, BookShelfActivity.class));
        BookshelfFragment shelf = fragment(activity);
        assertTrue(AppRunner.waitFor(() -> ids(shelf).equals(Arrays.asList(104)), 5000));
        assertEquals(Arrays.asList(104, 103), stored());

        shelf.booksManager();
        row(shelf, 0).performClick();
        shelf.deleteBooks();
        assertTrue(AppRunner.waitFor(() -> ids(shelf).size() == 6, 5000));  // server shelf empty: default books
        assertEquals(0, serverShelf().size());
        assertTrue(!stored().contains(104));

        api.requestJoinBookshelf(AppConfig.MEDIUM_ID, ids(shelf).get(0)).execute();  // joined on another device
        row(shelf, 0).performClick();
        shelf.deleteBooks();
        AppRunner.waitFor(() -> false, 1000);
        assertEquals(1, serverShelf().size());  // not listed by the last refresh: kept on the server
    }

    private void startUp() {
        AppRunner.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(AppRunner.waitFor(() -> AppConfig.getExtConfig() != null, 5000));
        shadowOf(app).clearNextStartedActivities();
    }

    private void login() throws Exception {
        String phone = "138" + String.valueOf(System.nanoTime() % 100000000 + 100000000).substring(1);
        Api api = ApiHelper.api();
        api.requestSmsCode(AppConfig.MEDIUM_ID, new ApiRequest().add("mobile_no", phone).build()).execute();
        User user = api.requestLogin(AppConfig.MEDIUM_ID,
                new ApiRequest().add("mobile_no", phone).add("random_code", backend.smsCodeFor(phone)).build()).execute().body();
        LoginUtils.login(user.getUser_id(), user.getToken());
    }

    private List<UserRead.ResultBean> serverShelf() throws Exception {
        return ApiHelper.api().requestUsersBookshelf(AppConfig.MEDIUM_ID, 1).execute().body().getResult();
    }

    private static BookshelfFragment fragment(Activity activity) {
        for (Object f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof BookshelfFragment) return (BookshelfFragment) f;
        }
        throw new AssertionError("no bookshelf");
    }

    private static List<Integer> ids(BookshelfFragment shelf) {
        try {
            Field field = BookshelfFragment.class.getDeclaredField("adapter");
            field.setAccessible(true);
            List<Integer> ids = new ArrayList<>();
            for (UserRead.ResultBean bean : ((BookshelfAdapter) field.get(shelf)).getData()) ids.add(bean.getBook_id());
            return ids;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View row(BookshelfFragment shelf, int index) {
        RecyclerView list = null;
        for (int i = 0; list == null; i++) {
            View child = ((ViewGroup) shelf.refreshLayout).getChildAt(i);
            if (child instanceof RecyclerView) list = (RecyclerView) child;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(BookshelfAdapter.HEADER_NUMBER + index).itemView;
    }

    private static List<Integer> stored() {
        List<Integer> ids = new ArrayList<>();
        for (UserRead.ResultBean bean : BookCaseOperateUtils.getBookcases()) ids.add(bean.getBook_id());
        return ids;
    }

    private static UserRead.ResultBean book(int id, String title) {
        UserRead.ResultBean bean = new UserRead.ResultBean();
        bean.setBook_id(id);
        bean.setBook_title(title);
        return bean;
    }
}
