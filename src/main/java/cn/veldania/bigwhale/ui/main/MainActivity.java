/*
 * Hosts four tab fragments created along with the activity; TAB_NAMES, TAB_IDS and fragments are
 * parallel arrays, so index i names, selects and shows the same tab. switchTab hides the current
 * fragment and shows, or on first visit adds, the chosen one in one transaction, then updates the
 * selected tab and the manage button. On a start before the guide has been seen, initData hands
 * over to the guide. Other screens switch tabs by posting Events.SwitchTab with a tab name.
 */
package cn.veldania.bigwhale.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.model.Events;
import cn.veldania.bigwhale.ui.bookcity.BookCityFragment;
import cn.veldania.bigwhale.ui.bookclassify.BookClassifyFragment;
import cn.veldania.bigwhale.ui.bookshelf.BookshelfFragment;
import cn.veldania.bigwhale.ui.bookssearch.SearchBookActivity;
import cn.veldania.bigwhale.ui.guide.GuideActivity;
import cn.veldania.bigwhale.ui.home.HomeFragment;
import cn.veldania.bigwhale.ui.readerhistory.ReaderHistoryActivity;
import cn.veldania.bigwhale.util.SPUtils;

import com.jess.arms.base.BaseActivity;

import java.util.Arrays;

import org.simple.eventbus.Subscriber;

/**
 * Home, book city, classify and bookshelf tabs, switched by hiding and showing their fragments.
 */
public class MainActivity extends BaseActivity {
    /**
     * The order must match TAB_IDS and fragments; onSwitchTab turns a name into its index here,
     * e.g. "classify" gives 2.
     */
    private static final String[] TAB_NAMES = {"home", "bookcity", "classify", "bookshelf"};
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_bookcity, R.id.tab_classify, R.id.tab_bookshelf};

    /**
     * Index 3 must stay the BookshelfFragment: the manage button casts fragments[3], and switchTab
     * shows that button only for index 3.
     */
    private final Fragment[] fragments = {new HomeFragment(), new BookCityFragment(), new BookClassifyFragment(), new BookshelfFragment()};
    /**
     * -1 means no tab is shown yet, so the first switchTab has nothing to hide.
     */
    private int current = -1;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // With both flags an existing MainActivity is brought to the front and the activities
        // above it are finished, so the instance is reused instead of a new one being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Copied into a final local so each listener keeps its own index.
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTab(index);
                }
            });
        }
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchBookActivity.launch(MainActivity.this);
            }
        });
        findViewById(R.id.tv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReaderHistoryActivity.launch(MainActivity.this);
            }
        });
        // The bookshelf's manage mode (select, select all, delete) is switched from here.
        final TextView manage = findViewById(R.id.tv_manage);
        manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookshelfFragment bookshelf = (BookshelfFragment) fragments[3];
                bookshelf.booksManager();
                // The label follows the mode after the toggle: 完成 while managing, 管理 otherwise.
                manage.setText(bookshelf.isManagerMode() ? "完成" : "管理");
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The guide shows once; it sets the flag and comes back here.
        if (!SPUtils.getInstance().getBoolean("guide")) {
            GuideActivity.launch(this);
            // Finishing keeps this screen from staying under the guide.
            finish();
            return;
        }
        switchTab(0);
    }

    private void switchTab(int index) {
        // Choosing the tab already shown does nothing.
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) transaction.hide(fragments[current]);
        // Each fragment is added only on its first visit and after that hidden and shown, so it
        // keeps its views and state between switches.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_content, fragments[index]);
        }
        // A switch after onSaveInstanceState goes through instead of throwing, but the change may
        // be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        findViewById(R.id.tv_manage).setVisibility(index == 3 ? View.VISIBLE : View.GONE);
        current = index;
    }

    @Subscriber
    public void onSwitchTab(Events.SwitchTab event) {
        int index = Arrays.asList(TAB_NAMES).indexOf(event.getName());
        // An unknown name gives -1 and is ignored.
        if (index >= 0) switchTab(index);
    }
}
