package cn.veldania.bigwhale.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.veldania.bigwhale.AppRunner;
import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.api.ApiHelper;
import cn.veldania.bigwhale.ui.main.MainActivity;
import cn.veldania.bigwhale.util.SPUtils;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** Test support for the browse screens: the app followed from its launcher, lists, rows and pages. */
public final class Browse {
    private Browse() {
    }

    /**
     * Follows the launcher to MainActivity as a returning user (guide seen, permissions granted):
     * the splash's mediums/info sets the ad configuration, the splash ad passes.
     */
    public static MainActivity main() {
        // Stored before launching, so the app treats the guide as already seen.
        SPUtils.getInstance().put("guide", true);
        AppRunner.launchToAd();
        // Six seconds on the looper clock let the splash ad's time run out.
        AppRunner.advance(6000);
        return (MainActivity) AppRunner.next();
    }

    /** Taps the view, then lets the frame pass (butterknife takes one tap per frame). */
    public static void tap(View view) {
        view.performClick();
        // Running the frame re-enables butterknife's guard, so a next tap in the same test is not
        // dropped.
        AppRunner.idle();
    }

    /** The activity's fragment of this type. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type + " not shown");
    }

    /** The page fragment a FragmentPagerAdapter made for this position of the pager. */
    public static Fragment page(Fragment host, int position) {
        // The tag FragmentPagerAdapter gives its pages; null when the page was never created.
        return host.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    /** The list inside a RefreshLayout. */
    public static RecyclerView list(ViewGroup refreshLayout) {
        for (int i = 0; i < refreshLayout.getChildCount(); i++) {
            if (refreshLayout.getChildAt(i) instanceof RecyclerView) return (RecyclerView) refreshLayout.getChildAt(i);
        }
        throw new AssertionError("no list");
    }

    /** The row shown for this adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Waits for layout after the scroll; if the row never appears, the next line throws.
        AppRunner.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls to the list's last row (where load-more starts). */
    public static void toEnd(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts of the rows' views with this id, in list order (rows in view after scrolling through). */
    public static List<String> column(RecyclerView list, int from, int id) {
        List<String> texts = new ArrayList<>();
        // Each row is scrolled to in turn, since only rows in view have view holders.
        for (int i = from; i < list.getAdapter().getItemCount(); i++) texts.add(text(row(list, i), id));
        return texts;
    }

    /** The book id the app asked the book page to open. */
    public static int openedBook() {
        Intent intent = AppRunner.nextIntent();
        // Only an intent for BookHomePageActivity counts; the intent is consumed either way.
        if (!intent.getComponent().getClassName().endsWith(".BookHomePageActivity")) throw new AssertionError(intent);
        // 0 when the intent has no book_id extra.
        return intent.getIntExtra("book_id", 0);
    }

    /** The page in the activity's web view calls the app: it loads jsbridge://call. */
    public static boolean bridge(Activity activity, String call) {
        WebView web = activity.findViewById(R.id.webview);
        // Calls the client as the web view would for the page's navigation; true means the app
        // took the URL.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jsbridge://" + call);
    }

    /** Runs the action with the backend unreachable (the proxy setting pointing at a closed port). */
    public static void offline(Runnable action) {
        String port = System.getProperty("http.proxyPort");
        // A port bound and closed again at once, so nothing listens on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Pooled connections to the working port would otherwise keep requests succeeding.
        ApiHelper.okHttpClient().connectionPool().evictAll();
        try {
            action.run();
        } finally {
            // Restored even when the action fails, so later tests reach the backend.
            System.setProperty("http.proxyPort", port);
            // Drops connections made during the action, so the next request connects afresh.
            ApiHelper.okHttpClient().connectionPool().evictAll();
        }
    }
}
