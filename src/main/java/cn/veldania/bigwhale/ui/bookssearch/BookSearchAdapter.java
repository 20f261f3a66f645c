/*
 * List adapter over `String` items built on the refresh library's `BaseRvAdapter`. Its inner view
 * holder only passes its item view up to `BaseRvViewHolder`.
 */
package cn.veldania.bigwhale.ui.bookssearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caimuhao.refresh.BaseRvAdapter;
import com.caimuhao.refresh.BaseRvViewHolder;

public class BookSearchAdapter extends BaseRvAdapter<String, BookSearchAdapter.BookSearchViewHolder> {

    @Override
    public BookSearchViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(BookSearchViewHolder viewHolder, int realPosition, String s) {

    }

    class BookSearchViewHolder extends BaseRvViewHolder {
        public BookSearchViewHolder(View itemView) {
            super(itemView);
        }
    }
}
