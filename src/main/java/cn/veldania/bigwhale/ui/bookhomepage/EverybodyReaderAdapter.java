/*
 * Displays related books in a list: each row is inflated from the item layout and filled with the
 * book's cover, title and author pen name.
 */
package cn.veldania.bigwhale.ui.bookhomepage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.model.BookRelevant;
import cn.veldania.bigwhale.util.ImageLoad;

import com.caimuhao.refresh.BaseRvAdapter;
import com.caimuhao.refresh.BaseRvViewHolder;

public class EverybodyReaderAdapter extends BaseRvAdapter<BookRelevant, EverybodyReaderAdapter.ViewHolder> {

    @Override
    public EverybodyReaderAdapter.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while passing parent
        // still lets the layout's size parameters apply.
        return new ViewHolder(inflater.inflate(R.layout.item_book_reader, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, BookRelevant item) {
        holder.bind(item);
    }

    /**
     * Finds the three row views once per holder, so rebinding during scrolling only sets content.
     */
    class ViewHolder extends BaseRvViewHolder {
        ImageView ivBook;

        TextView tvBookTitle;
        TextView tvBookAuthor;

        public ViewHolder(View itemView) {
            super(itemView);
            ivBook = itemView.findViewById(R.id.iv_book);
            tvBookTitle = itemView.findViewById(R.id.tv_book_title);
            tvBookAuthor = itemView.findViewById(R.id.tv_book_author);
        }

        public void bind(BookRelevant bookRelevant) {
            // The cover is loaded from its source string into the image view; the title and author
            // are set as plain text.
            ImageLoad.loadImg(ivBook,bookRelevant.getBook_cover_src_string());
            tvBookTitle.setText(bookRelevant.getBook_title());
            tvBookAuthor.setText(bookRelevant.getBook_author_pseudonym());
        }
    }
}
