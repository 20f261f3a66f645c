/*
 * Renders the choice list from a book index response as RecyclerView rows inflated from
 * item_book_city_tab. onCreateViewHolder inflates a row, and the ViewHolder looks up its five
 * views once. onBindViewHolder then passes each item to bind, which fills those views, so
 * rebinding a recycled row only sets content.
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
import cn.veldania.bigwhale.util.WordNumUtils;

import com.caimuhao.refresh.BaseRvAdapter;
import com.caimuhao.refresh.BaseRvViewHolder;

public class BookCityTabAdapter extends BaseRvAdapter<BookIndex.ChoiceBean, BookCityTabAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the row gets the parent's layout params but is not added
        // to it; the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_book_city_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, BookIndex.ChoiceBean item) {
            holder.bind(item);
    }

    class ViewHolder extends BaseRvViewHolder {
        ImageView ivPic;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvWordNum;
        TextView tvClassify;

        public ViewHolder(View itemView) {
            super(itemView);
            this.ivPic = itemView.findViewById(R.id.iv_pic);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
            // The description text is shown in the tv_sub_title view.
            this.tvDesc = itemView.findViewById(R.id.tv_sub_title);
            this.tvWordNum = itemView.findViewById(R.id.tv_word_num);
            this.tvClassify = itemView.findViewById(R.id.tv_classify);
        }

        public void bind(BookIndex.ChoiceBean item) {
            ImageLoad.loadImg(ivPic,item.getBook_cover_src_string());
            tvTitle.setText(item.getBook_title());
            tvDesc.setText(item.getBook_desc());
            // word_num is concatenated into a string for formatNum, and the result gets a 字 suffix
            // through %s.
            tvWordNum.setText(String.format("%s字", WordNumUtils.formatNum(item.getWord_num() + "",false)));
            tvClassify.setText(item.getBook_cate_name());

        }
    }
}
