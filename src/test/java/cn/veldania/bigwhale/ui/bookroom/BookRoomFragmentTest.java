/*
 * Robolectric tests of the first channel page on the classify tab. setUp taps that tab and waits
 * until 10 books are listed. The adapter mixes books with feed-ad entries, which are the ones with
 * a non-null getTtFeedAd. books() and ads() split the two, so the counts hold however early or
 * late the ads arrive. filter taps a tag and waits until the first book is a different object,
 * which marks a new first page.
 */
package cn.veldania.bigwhale.ui.bookroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.veldania.bigwhale.AppRunner;
import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.model.Books;
import cn.veldania.bigwhale.ui.Browse;
import cn.veldania.bigwhale.ui.bookclassify.BookClassifyFragment;
import cn.veldania.bigwhale.ui.main.MainActivity;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookRoomFragmentTest {
    private BookRoomFragment man;
    private RecyclerView list;

    @Before
    public void setUp() {
        AppRunner.setUp();
        MainActivity main = Browse.main();
        Browse.tap(main.findViewById(R.id.tab_classify));
        man = (BookRoomFragment) Browse.page(Browse.fragment(main, BookClassifyFragment.class), 0);
        list = Browse.list(man.refreshLayout);
        // Subtracting the ads leaves the books of the first page, which holds 10.
        assertTrue(AppRunner.waitFor(() -> man.adapter.getData().size() - ads() == 10, 5000));
    }

    private static List<String> tags(TagFlowLayout tags) {
        List<String> texts = new ArrayList<>();
        // Each tag is a TextView child of the flow layout.
        for (int i = 0; i < tags.getChildCount(); i++) texts.add(((TextView) tags.getChildAt(i)).getText().toString());
        return texts;
    }

    /**
     * Taps the tag, then waits for the first page of the filtered list (a new first book) and
     * gives its titles. Its feed ads come before or after the page, as the network answers.
     */
    private List<String> filter(TagFlowLayout tags, int tag) {
        Books.ResultBean first = books().get(0);
        tags.getChildAt(tag).performClick();
        // A reference comparison is used because the new page brings new bean objects.
        assertTrue(AppRunner.waitFor(() -> books().get(0) != first, 5000));
        List<String> titles = new ArrayList<>();
        for (Books.ResultBean bean : books()) titles.add(bean.getBook_title());
        return titles;
    }

    private List<Books.ResultBean> books() {
        List<Books.ResultBean> books = new ArrayList<>();
        for (Books.ResultBean bean : man.adapter.getData()) if (bean.getTtFeedAd() == null) books.add(bean);
        return books;
    }

    private int ads() {
        int ads = 0;
        for (Books.ResultBean bean : man.adapter.getData()) if (bean.getTtFeedAd() != null) ads++;
        return ads;
    }

    @Test
    public void tagsFilterTheChannelsBooksAndABookOpensItsPage() {
        assertEquals(Arrays.asList("全部", "玄幻", "都市", "仙侠", "历史"), tags(man.tflClassify));
        assertEquals(Arrays.asList("全部", "连载中", "已完结"), tags(man.tflState));
        assertEquals(Arrays.asList("都市最强医仙", "重回九零当首富", "兵王归来", "我的异能不太正经"), filter(man.tflClassify, 2));
        assertEquals(Arrays.asList("重回九零当首富", "兵王归来"), filter(man.tflState, 2));
        // indexOf turns the second book into its adapter position, so the ads placed before it are
        // counted.
        Browse.row(list, 1 + man.adapter.getData().indexOf(books().get(1))).performClick();  // after the header
        assertEquals(108, Browse.openedBook());
    }

    @Test
    public void loadMoreAppendsPagesWithFeedAdsUntilAShortPageAndAFilterStartsAgain() {
        int firstPageAds = ads();  // none when the page came after its ads
        Browse.offline(() -> {
            Browse.toEnd(list);
            // Loading more while offline fails with the network-error toast.
            assertTrue(AppRunner.waitFor(() -> "网络连接异常".equals(ShadowToast.getTextOfLatestToast()), 5000));
            AppRunner.waitFor(() -> false, 500);  // ads landing at the end after the failure ask again, and fail too
        });
        Browse.row(list, 0);
        Browse.toEnd(list);  // the failed page is asked for again
        // The failed page is fetched again. A short page of 5 books brings the total to 15.
        assertTrue(AppRunner.waitFor(() -> man.adapter.getData().size() - ads() == 15, 5000));
        // two with each load, the failed ones too
        assertTrue(ads() >= firstPageAds + 4 && ads() % 2 == 0);
        // The size is kept to show that a further load adds nothing after the short page.
        int size = man.adapter.getData().size();
        Browse.toEnd(list);
        AppRunner.waitFor(() -> false, 1000);
        assertEquals(size, man.adapter.getData().size());  // the short page was the last
        int adsShown = ads();

        int ad = 0;
        while (man.adapter.getData().get(ad).getTtFeedAd() == null) ad++;
        View row = Browse.row(list, ad + 1);
        assertEquals("推广", Browse.text(row, R.id.tv_classify));
        row.findViewById(R.id.iv_close_ad).performClick();
        // Closing removes exactly that ad entry, which lowers both the size and the ad count by
        // one.
        assertEquals(size - 1, man.adapter.getData().size());
        assertEquals(adsShown - 1, ads());

        // A filter applied after paging starts again from the first page of the new tag.
        assertEquals(Arrays.asList("问道长生", "剑来青云", "仙门小师叔"), filter(man.tflClassify, 3));
    }
}
