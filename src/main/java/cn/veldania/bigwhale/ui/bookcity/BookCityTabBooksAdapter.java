/*
 * Renders ranking entries as cells that show only a cover and a title, inflated from
 * item_book_city_tab_books. The tab fragment uses this adapter for the three-column grid in its
 * list header, fed with the ranking list minus its first entry.
 */
package cn.veldania.bigwhale.ui.bookcity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.model.BookIndex;
import cn.veldania.bigwhale.util.ImageLoad;

import com.caimuhao.refresh.BaseRvAdapter;
import com.caimuhao.refresh.BaseRvViewHolder;

public class BookCityTabBooksAdapter extends BaseRvAdapter<BookIndex.RankingBean, BookCityTabBooksAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_book_city_tab_books, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, BookIndex.RankingBean item) {
        holder.bind(item);
    }

    class ViewHolder extends BaseRvViewHolder {
        ImageView ivBook;
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder, so bind only has to set the cover image and the
            // title.
            this.ivBook = itemView.findViewById(R.id.iv_book);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
        }

        public void bind(BookIndex.RankingBean item) {
            ImageLoad.loadImg(ivBook,item.getBook_cover_src_string());
            tvTitle.setText(item.getBook_title());
        }
    }
}
