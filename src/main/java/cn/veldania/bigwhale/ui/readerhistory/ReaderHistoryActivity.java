/*
 * Shows the user's reading history as a list. On every onResume it reads the JSON stored in ACache
 * under "book_recode" into a UserRead and hands that to a BookrackAdapter. A header view above the
 * list holds the book count and an edit toggle that switches the adapter into edit mode. In edit
 * mode the adapter's delete callback removes entries with the matching book_id, writes the list
 * back under the same key and reloads. Tapping an item opens BookReaderActivity at that book's
 * chapter, and an Events.ClonseH5Activity event closes the screen.
 */
package cn.veldania.bigwhale.ui.readerhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.app.MyApp;
import cn.veldania.bigwhale.model.Events;
import cn.veldania.bigwhale.model.UserRead;
import cn.veldania.bigwhale.ui.bookrack.BookrackAdapter;
import cn.veldania.bigwhale.ui.bookreader.BookReaderActivity;
import cn.veldania.bigwhale.util.ACache;
import cn.veldania.bigwhale.util.Constants;
import cn.veldania.bigwhale.view.TitleBar;

import com.caimuhao.refresh.BaseRvAdapter;
import com.caimuhao.refresh.RefreshLayout;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;

import org.simple.eventbus.Subscriber;

/**
 * des:阅读历史
 */
public class ReaderHistoryActivity extends BaseActivity implements View.OnClickListener,
        BookrackAdapter.OnBookDeleteListener, BaseRvAdapter.OnItemClickListener {


    @BindView(R.id.titlebar)
    TitleBar             titleBar;
    @BindView(R.id.refreshlayout)
    RefreshLayout        refreshLayout;
    private BookrackAdapter adapter;
    private int             pageNum= 1;

    private TextView       tvTotalBook;  //共计书籍
    private TextView       tvEditBook;   //编辑
    private LinearLayout   llEditBook;
    private TextView       tvEditOk;    //编辑后完成

    private UserRead userRead;

    public static void launch(Context context){
        context.startActivity(new Intent(context,ReaderHistoryActivity.class));
    }


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_readerhistory;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        adapter = new BookrackAdapter();
        refreshLayout.init(true, new LinearLayoutManager(this), adapter);
        // The decor view is passed as parent only so the layout params resolve; attachToRoot is
        // false, so the view is attached later as a list header instead.
        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.layout_reader_history, (ViewGroup) getWindow().getDecorView(), false);
        tvTotalBook = headerView.findViewById(R.id.tv_total_book);
        tvEditBook = headerView.findViewById(R.id.tv_edit_book);
        llEditBook = headerView.findViewById(R.id.ll_edit_book);
        tvEditOk = headerView.findViewById(R.id.tv_edit_ok);
        tvEditOk.setOnClickListener(this);
        tvEditBook.setOnClickListener(this);
        adapter.setBookDeleteListener(this);
        adapter.setOnItemClickListener(this);
        refreshLayout.getHfAdapter().addHeaderView(headerView);
        refreshLayout.autoRefresh();
        // Pull-to-refresh is turned off after the first autoRefresh, so the list is refilled only
        // by loadNativeData from the cache.
        refreshLayout.setRefreshEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so history written while another screen was in front appears
        // when the user returns; it needs adapter and tvTotalBook, which initView sets.
        loadNativeData();
    }

    private void loadNativeData(){
        try {
            // A missing or empty cache entry, and any exception while reading or parsing the JSON,
            // both fall back to a new empty UserRead, so bad cached data shows as an empty history
            // instead of throwing here.
            if (TextUtils.isEmpty(ACache.get(MyApp.getContext()).getAsString("book_recode"))) {
                userRead = new UserRead();
            } else {
                userRead = new Gson().fromJson(ACache.get(MyApp.getContext()).getAsString("book_recode"), UserRead.class);
            }
        } catch (Exception e) {
            userRead = new UserRead();
        }
        requestDataSuccess(userRead);
    }


    private void requestDataSuccess(UserRead userRead) {
        adapter.setData(userRead.getResult());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The count text is set 80 ms later on a Handler bound to the calling thread's
                // looper; for example, three results give "共3本".
                tvTotalBook.setText(String.format("共%s本", userRead.getResult().size()));
            }
        }, 80);
    }

    @Override
    public void onClick(View v) {
        // The edit and done controls swap visibility so that only one of them is shown, matching
        // the adapter's current edit mode.
        if(tvEditBook==v){
            adapter.setEditMode(true);
            llEditBook.setVisibility(View.GONE);
            tvEditOk.setVisibility(View.VISIBLE);
        }else if(tvEditOk==v){
            adapter.setEditMode(false);
            tvEditOk.setVisibility(View.GONE);
            llEditBook.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDelete(int book_id) {
        // Removes matching entries from the in-memory list, then saves the whole UserRead back
        // under "book_recode" and reloads from the cache, so the adapter and count reflect what is
        // stored.
        for (int i = 0; i < userRead.getResult().size(); i++) {
            if (userRead.getResult().get(i).getBook_id() == book_id) {
                userRead.getResult().remove(i);
            }
        }
        ACache.get(MyApp.getContext()).put("book_recode", new Gson().toJson(userRead));
        loadNativeData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is an index into the adapter's data list.
        UserRead.ResultBean item = adapter.getData().get(position);
        // The chapter id is parsed with Integer.valueOf, which throws NumberFormatException if it
        // is not numeric; the last argument is true when the book is not on the bookshelf.
        BookReaderActivity.start(this, Constants.getBookReaderUrl(item.getBook_id(), Integer.valueOf(item.getBook_chapter_id())),!item.isIs_bookshelf());
    }

    @Subscriber
    public void closeH5Activity(Events.ClonseH5Activity clonseH5Activity) {
        finish();
    }
}
