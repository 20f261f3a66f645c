// Stand-in for the unserved caimuhao RefreshLayout library (com.caimuhao.refresh): a small working replacement.
package com.caimuhao.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Pull-to-refresh around a RecyclerView whose adapter is wrapped in an {@link HfRecyclerViewAdapter};
 * with load more on, reaching the last row asks the listener for the next page while more is
 * expected.
 */
public class RefreshLayout extends SwipeRefreshLayout {
    private static RefreshLayoutProxy proxy;

    private final RecyclerView recyclerView;
    private HfRecyclerViewAdapter hfAdapter;
    private OnRefreshLoadMoreListener listener;
    private boolean loadMoreEnabled;
    private boolean hasMore;
    private boolean loading;

    /** Sets the app-wide proxy: its colours tint the spinner, it hears every list's scroll state. */
    public static void setProxy(RefreshLayoutProxy refreshLayoutProxy) {
        proxy = refreshLayoutProxy;
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (proxy != null) {
            setColorSchemeResources(proxy.colorSchemeResources());
        }
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loading = false;
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (proxy != null) {
                    proxy.onScrollStateChanged(rv, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void init(boolean loadMore, RecyclerView.LayoutManager layoutManager, BaseRvAdapter adapter) {
        loadMoreEnabled = loadMore;
        recyclerView.setLayoutManager(layoutManager);
        hfAdapter = new HfRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(hfAdapter);
    }

    public HfRecyclerViewAdapter getHfAdapter() {
        return hfAdapter;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    /** Turns pull-to-refresh on or off; turning it off also hides the spinner. */
    public void setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
        if (!enabled) {
            setRefreshing(false);
        }
    }

    /** Shows the spinner (when refresh is enabled) and asks the listener to refresh now. */
    public void autoRefresh() {
        loading = false;
        if (isEnabled()) {
            setRefreshing(true);
        }
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /** Ends the refresh or load in progress; hasMore says whether another page may follow. */
    public void setComplete(boolean hasMore) {
        this.hasMore = hasMore;
        setRefreshComplete();
    }

    public void setRefreshComplete() {
        loading = false;
        setRefreshing(false);
    }

    private void checkLoadMore() {
        if (!loadMoreEnabled || !hasMore || loading || isRefreshing() || listener == null) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= hfAdapter.getItemCount() - 1) {
            loading = true;
            listener.onLoadMore();
        }
    }
}
