/*
 * Feeds bookshelf rows to a RecyclerView through BaseRvAdapter; each UserRead.ResultBean is either
 * a saved book or, when it carries a TTFeedAd, an inline ad. onBindViewHolder picks the branch: ad
 * rows get a promotion label and a close button that removes the row, while book rows get cover,
 * title, a status line and, in select mode, a selection icon. Selection lives in one list of item
 * objects shared by the adapter and its holders; setSelectMode, selectPosition, selectAll and
 * unselectAll change it, then trigger a rebind so bindSelectPic redraws the icons.
 */
package cn.veldania.bigwhale.ui.bookshelf;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.model.UserRead;
import cn.veldania.bigwhale.util.AppThemeHelper;
import cn.veldania.bigwhale.util.ImageLoad;
import cn.veldania.bigwhale.view.OnViewClickListener;

import com.androidquery.AQuery;
import com.androidquery.callback.AQuery2;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.caimuhao.refresh.BaseRvAdapter;
import com.caimuhao.refresh.BaseRvViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BookshelfAdapter extends BaseRvAdapter<UserRead.ResultBean, BookshelfAdapter.ViewHolder> {
    /**
     * Count of header rows placed before the data; bindSelectPic subtracts it from the adapter
     * position to find the data index, and since it is public and non-final any change shifts that
     * mapping.
     */
    public static int HEADER_NUMBER = 2;

    private boolean isSelectMode;
    /**
     * Holds the selected beans themselves, not indexes; getSelectPosition returns this same list,
     * so callers see later changes and edits through it affect the adapter.
     */
    private List<UserRead.ResultBean> selectPosition = new ArrayList<>();

    /**
     * Built from the constructor's context and used only to load ad images in bindAd.
     */
    private AQuery2 mAQuery;

    public BookshelfAdapter(Context context) {
        super();
        mAQuery = new AQuery2(context);
    }

    /**
     * 把当前布局设置为编辑模式
     *
     * @param isSelectMode 判断条件
     */
    public void setSelectMode(boolean isSelectMode) {
        // Entering or leaving select mode always starts from an empty selection, and the full
        // rebind shows or hides every row's icon.
        this.isSelectMode = isSelectMode;
        selectPosition.clear();
        notifyDataSetChanged();
    }

    /**
     * 当前是否为编辑模式
     *
     * @return true:是编辑模式 false：创建模式
     */
    public boolean isSelectMode() {
        return isSelectMode;
    }

    /**
     * 获取选中的Item的数据
     *
     * @return 选中的所有项目
     */
    public List<UserRead.ResultBean> getSelectPosition() {
        return selectPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_bookshelf, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, final UserRead.ResultBean userRead) {
        // A non-null feed ad marks an ad row; these never show the select icon, even in select
        // mode, and skip bindSelectPic.
        if (userRead.getTtFeedAd() != null) {
            holder.tvClassity.setVisibility(View.VISIBLE);
            holder.ivSelect.setVisibility(View.GONE);
            holder.bindAd(holder, userRead);
            holder.ivClose.setVisibility(View.VISIBLE);
            holder.ivClose.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Removes by the position captured when this row was bound; the full refresh
                    // afterwards rebinds every row so each close listener captures its current
                    // position.
                    getData().remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.ivClose.setVisibility(View.GONE);
            holder.tvClassity.setVisibility(View.GONE);
            // Icon visibility follows the mode first, then the icon picks selected or unselected
            // art, then cover and text are filled.
            holder.selectMode(isSelectMode);
            holder.bindSelectPic();
            holder.bindData(userRead);
        }

    }

    /**
     * 选择一个position
     *
     * @param position 哪个Item的position
     */
    public void selectPosition(int position) {
        // Toggles the bean at this data index and redraws only that row, so calling it twice
        // leaves the selection unchanged.
        UserRead.ResultBean item = getData().get(position);
        if (selectPosition.contains(item)) {
            selectPosition.remove(item);
        } else {
            selectPosition.add(item);
        }
        notifyItemChanged(position);
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Adds every item, ad rows included.
        selectPosition.clear();
        selectPosition.addAll(getData());
        notifyDataSetChanged();
    }

    /**
     * 全不选
     */
    public void unselectAll() {
        selectPosition.clear();
        notifyDataSetChanged();
    }


    /**
     * Non-static inner class, so it reads the adapter's selectPosition, getData and mAQuery
     * directly.
     */
    class ViewHolder extends BaseRvViewHolder {
        ImageView ivSelect, ivBook, ivClose;
        TextView tvTitle, tvDesc, tvClassity;

        public ViewHolder(View view) {
            super(view);
            ivSelect = view.findViewById(R.id.iv_select);
            ivBook = view.findViewById(R.id.iv_book);
            tvTitle = view.findViewById(R.id.tv_book_title);
            tvDesc = view.findViewById(R.id.tv_book_desc);
            tvClassity = view.findViewById(R.id.tv_classify);
            ivClose = view.findViewById(R.id.iv_close_ad);
        }


        /**
         * 修改编辑模式
         *
         * @param isSelectMode true 选择模式
         */
        public void selectMode(boolean isSelectMode) {
            ivSelect.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        }


        /**
         * 显示选中的状态
         */
        public void bindSelectPic() {
            // Maps adapter position to data index by subtracting the header rows: with
            // HEADER_NUMBER at 2, adapter position 5 reads data item 3.
            if (selectPosition.contains(getData().get(getAdapterPosition() - HEADER_NUMBER))) {
                // Selected art depends on the theme: type 0 gets ic_man_select, any other type
                // ic_girl; unselected rows use one icon for every theme.
                int pic = AppThemeHelper.getThemeType() == 0 ? R.drawable.ic_man_select : R.drawable.ic_girl;
                ivSelect.setImageResource(pic);
            } else {
                ivSelect.setImageResource(R.drawable.ic_man_not_select);
            }
        }

        /**
         * 绑定数据
         *
         * @param bookshelf 书架数据
         */
        public void bindData(UserRead.ResultBean bookshelf) {
            ImageLoad.loadImg(ivBook, bookshelf.getBook_cover_src_string());
            tvTitle.setText(bookshelf.getBook_title());
            // Status line falls through four sources in order: latest update chapter, current
            // chapter, trimmed description, then category name; with no update title but a chapter
            // title, it shows "正在读：" plus that chapter.
            if (!TextUtils.isEmpty(bookshelf.getLast_update_chapter_title())) {
                tvDesc.setText("有更新：" + bookshelf.getLast_update_chapter_title());
            } else if (!TextUtils.isEmpty(bookshelf.getChapter_title())) {
                tvDesc.setText("正在读：" + bookshelf.getChapter_title());
            } else if (!TextUtils.isEmpty(bookshelf.getBook_desc())) {
                tvDesc.setText("推荐：" + bookshelf.getBook_desc().trim());
            } else {
                tvDesc.setText("推荐：" + bookshelf.getBook_cate_name());
            }
        }

        public void bindAd(final ViewHolder holder, final UserRead.ResultBean userRead) {
            final TTFeedAd feedAd = userRead.getTtFeedAd();
            // Only the first image of the ad is loaded, and only when it exists and reports itself
            // valid; the cover a recycled book row showed is cleared first.
            ImageLoad.loadImg(holder.ivBook, null);
            if (feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()) {
                TTImage image = feedAd.getImageList().get(0);
                if (image != null && image.isValid()) {
                    mAQuery.id(holder.ivBook).image(image.getImageUrl());
                }
            }
            bindAdData(holder, feedAd);
        }

        private void bindAdData(ViewHolder holder, TTFeedAd ad) {
            // The whole row is the only click view and the creative list is empty, so the SDK
            // treats a tap anywhere on the row as an ordinary ad click.
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(holder.itemView);
            ArrayList<View> creativeViewList = new ArrayList<>();

            //触发创意广告的view（点击下载或拨打电话）
            ad.registerViewForInteraction((ViewGroup) holder.itemView, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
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

            // Ad title and description reuse the book title and status views, and the label shows
            // "推广" because onBindViewHolder made it visible for ad rows.
            holder.tvTitle.setText(ad.getTitle());
            holder.tvDesc.setText(ad.getDescription());
            tvClassity.setText("推广");

        }
    }
}
