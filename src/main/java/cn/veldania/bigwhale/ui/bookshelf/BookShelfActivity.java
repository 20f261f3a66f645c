/*
 * Hosts the bookshelf screen: getLayoutId supplies activity_book_shelf, initView looks up the
 * title frame, and initData puts a new BookshelfFragment into the fl_layout container.
 */
package cn.veldania.bigwhale.ui.bookshelf;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import cn.veldania.bigwhale.R;

import com.jess.arms.base.BaseActivity;

public class BookShelfActivity extends BaseActivity {

    private FrameLayout flTitle;
    private FrameLayout flContent;

    private BookshelfFragment bookshelfFragment;

    @Override
    public void initView() {
        flTitle = findViewById(R.id.fl_title);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bookshelfFragment = new BookshelfFragment();
        // Uses replace rather than add, so any fragment already in fl_layout is swapped out
        // instead of stacked.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_layout, bookshelfFragment).commit();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_shelf;
    }
}
