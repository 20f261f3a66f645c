/*
 * Shows the book-room list rows, each backed by a Books.ResultBean that is either a book or a
 * wrapper around a feed ad; a non-null getTtFeedAd() picks the ad path in onBindViewHolder. Book
 * rows fill the text and cover from the bean, while ad rows take their title, description and
 * first image from the ad, get a fixed label, and show a close button that drops the row from the
 * adapter's data. Every ad row is registered with the ad SDK on bind, so each rebind registers
 * that holder's views again.
 */
package cn.veldania.bigwhale.ui.bookroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.model.Books;
import cn.veldania.bigwhale.util.ImageLoad;
import cn.veldania.bigwhale.view.OnViewClickListener;

import com.androidquery.callback.AQuery2;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.caimuhao.refresh.BaseRvAdapter;
import com.caimuhao.refresh.BaseRvViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BookRoomAdapter extends BaseRvAdapter<Books.ResultBean, BookRoomAdapter.ViewHolder> {


    /**
     * One instance per adapter, built from the constructor's context and used only to load ad
     * images; book covers go through ImageLoad instead.
     */
    private AQuery2 mAQuery;

    public BookRoomAdapter(Context context) {
        mAQuery = new AQuery2(context);
    }

    /**
     * @param inflater 获取inflater
     * @param parent   ViewGroup
     * @param viewType type
     * @return 返回ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot stays false because the RecyclerView adds the row to its parent itself.
        View view = inflater.inflate(R.layout.item_book_city_tab, parent, false);
        return new ViewHolder(view);
    }


    /**
     * @param holder   ViewHolder
     * @param position position
     * @param ent      ent
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, Books.ResultBean ent) {
        // An ad row is marked only by carrying a TTFeedAd, so a bean with both book fields and an
        // ad is still drawn as an ad.
        if (ent.getTtFeedAd() != null) {
            holder.ivClose.setVisibility(View.VISIBLE);
            holder.bindAd(holder, ent);
            holder.ivClose.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Removes this ad's own entry, wherever rows above have moved it since
                    // binding; the full refresh then redraws every row.
                    getData().remove(ent);
                    notifyDataSetChanged();
                }
            });
        } else {
            // Holders are recycled, so a holder that last showed an ad must hide its close button
            // again here.
            holder.ivClose.setVisibility(View.GONE);
            holder.bind(ent);
        }

    }

    /**
     * 推荐书籍
     */
    class ViewHolder extends BaseRvViewHolder {

        /**
         * 图片
         */
        ImageView iv_pic;
        /**
         * Visible only while the holder shows an ad row.
         */
        ImageView ivClose;

        /**
         * 标题
         */
        TextView tv_title;

        /**
         * 子标题
         */
        TextView tv_sub_title;

        /**
         * 作者
         */
        TextView tvWordNum;

        /**
         * 分类
         */
        TextView tv_classify;


        ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_sub_title = itemView.findViewById(R.id.tv_sub_title);
            tvWordNum = itemView.findViewById(R.id.tv_word_num);
            tv_classify = itemView.findViewById(R.id.tv_classify);
            ivClose = itemView.findViewById(R.id.iv_close_ad);
        }


        /**
         * Fills every field that bindAdData also writes, so a holder reused after an ad shows no
         * leftover ad text.
         */
        void bind(Books.ResultBean ent) {
            ImageLoad.loadImg(iv_pic, ent.getBook_cover_src_string_small());
            tv_title.setText(ent.getBook_title());
            tv_sub_title.setText(ent.getBook_desc());
            tv_classify.setText(ent.getBook_cate_name());
            tvWordNum.setText(ent.getBook_author_pseudonym());
            // Undoes the GONE that bindAdData sets on this view, which a recycled ad holder would
            // otherwise keep.
            tvWordNum.setVisibility(View.VISIBLE);
        }

        /**
         * Only the first image of the ad is shown, and only when it is present and valid; the
         * picture a recycled book row showed is cleared first.
         */
        public void bindAd(ViewHolder holder, Books.ResultBean ent) {
            TTFeedAd ttFeedAd = ent.getTtFeedAd();
            ImageLoad.loadImg(iv_pic, null);
            // A null or empty image list, or an invalid first image, leaves the picture as just
            // cleared.
            if (ttFeedAd.getImageList() != null && !ttFeedAd.getImageList().isEmpty()) {
                TTImage image = ttFeedAd.getImageList().get(0);
                if (image != null && image.isValid()) {
                    mAQuery.id(iv_pic).image(image.getImageUrl());
                }
            }
            bindAdData(holder, ttFeedAd);
        }

        /**
         * Registers the row with the ad SDK, then overwrites the title, subtitle and label views
         * with the ad's data.
         */
        private void bindAdData(ViewHolder holder, TTFeedAd ttFeedAd) {
            List<View> clickViews = new ArrayList<>();
            clickViews.add(holder.itemView);
            List<View> creativeViews = new ArrayList<>();
            // The whole row is the only click view and no creative views are given; the three
            // listener callbacks do nothing.
            ttFeedAd.registerViewForInteraction((ViewGroup) holder.itemView, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {

                }

                @Override
                public void onAdShow(TTNativeAd ad) {

                }
            });
            holder.tv_title.setText(ttFeedAd.getTitle());
            holder.tv_sub_title.setText(ttFeedAd.getDescription());
            // Replaces the category text with the fixed label 推广 so the row reads as an ad, and
            // the author view is hidden because ads have none.
            ViewHolder.this.tv_classify.setText("推广");
            tvWordNum.setVisibility(View.GONE);
        }


    }
}
