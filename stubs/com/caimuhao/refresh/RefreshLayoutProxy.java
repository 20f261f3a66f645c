// Stand-in for the unserved caimuhao RefreshLayout library (com.caimuhao.refresh): a small working replacement.
package com.caimuhao.refresh;

import android.support.v7.widget.RecyclerView;

/**
 * App-wide hooks for every RefreshLayout, set once with {@link RefreshLayout#setProxy}.
 */
public interface RefreshLayoutProxy {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    int[] colorSchemeResources();
}
