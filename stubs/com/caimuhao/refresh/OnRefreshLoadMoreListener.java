// Stand-in for the unserved caimuhao RefreshLayout library (com.caimuhao.refresh): a small working replacement.
package com.caimuhao.refresh;

public interface OnRefreshLoadMoreListener {
    void onRefresh();

    void onLoadMore();
}
