/*
 * Shows the user's bookshelf as a RecyclerView list, with an edit mode that exposes a per-book
 * delete control. When the backing list is empty, every position gets the empty view type, and
 * that placeholder's text and button depend on the bound bean's book_chan_id. Edit mode and the
 * delete listener live on the adapter and are read by each row every time it binds. Calling
 * setEditMode re-binds all rows so they pick up the new state.
 */
package cn.veldania.bigwhale.ui.bookrack;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.model.Events;
import cn.veldania.bigwhale.model.UserRead;
import cn.veldania.bigwhale.ui.login.LoginActivity;
import cn.veldania.bigwhale.util.ImageLoad;

import com.caimuhao.refresh.BaseRvAdapter;
import com.caimuhao.refresh.BaseRvViewHolder;
import com.jess.arms.integration.EventBusManager;

/**
 * Items are UserRead.ResultBean entries kept in the base adapter's listData, and two view types
 * are used: a book row and an empty placeholder.
 */
public class BookrackAdapter extends BaseRvAdapter<UserRead.ResultBean, RecyclerView.ViewHolder> {
    private static final int TYPE_DEFAULT = 1;
    private static final int TYPE_EMPTY = 2;
    /**
     * Read by every ViewHolder.bind to toggle the delete area; changed only through setEditMode.
     */
    private boolean editMode;
    private OnBookDeleteListener bookDeleteListener;

    @Override
    public int getItemViewType(int position) {
        // The type depends on the list size, not on the position, so with an empty list any
        // position asked for is reported as the empty type.
        if (listData.size() == 0) return TYPE_EMPTY;
        return TYPE_DEFAULT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Picks the row layout or the placeholder layout from the type that getItemViewType
        // produced.
        if (viewType == TYPE_DEFAULT) {
            View view = inflater.inflate(R.layout.item_bookrack, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_EMPTY) {
            View view = inflater.inflate(R.layout.item_bookrack_empty, parent, false);
            return new EmptyViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, UserRead.ResultBean bean) {
        // Re-derives the view type so the cast matches the holder class that onCreateViewHolder
        // built for this type.
        if (getItemViewType(position) == TYPE_DEFAULT) {
            ((BookrackAdapter.ViewHolder) holder).bind(bean);
        } else if (getItemViewType(position) == TYPE_EMPTY) {
            ((BookrackAdapter.EmptyViewHolder) holder).bind(bean);
        }
    }

    public void setEditMode(boolean enableEdit){
        this.editMode = enableEdit;
        // A full data-set refresh makes every visible row run bind again, which re-applies
        // llEditMode visibility from the new flag.
        notifyDataSetChanged();
    }

    public void setBookDeleteListener(OnBookDeleteListener bookDeleteListener) {
        this.bookDeleteListener = bookDeleteListener;
    }

    class ViewHolder extends BaseRvViewHolder {

        ImageView ivPic;
        TextView tvTitle;
        TextView tvSubTitle;
        TextView tvSmallTitle;
        LinearLayout llEditMode;


        public ViewHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) findView(R.id.iv_pic);
            tvTitle = (TextView) findView(R.id.tv_title);
            tvSubTitle = (TextView) findView(R.id.tv_sub_title);
            tvSmallTitle = (TextView) findView(R.id.tv_small_title);
            llEditMode = (LinearLayout) findView(R.id.ll_edit_book);
        }

        /**
         * The click listener is replaced on each bind, so a recycled row always reports the book
         * it currently shows.
         */
        public void bind(final UserRead.ResultBean bean) {
            ImageLoad.loadImg(ivPic, bean.getBook_cover_src_string());
            tvTitle.setText(bean.getBook_title());
            tvSubTitle.setText(bean.getBook_cate_name());

            // A null or empty chapter title means the book has no recorded progress, so a fixed
            // label is shown; otherwise the chapter title goes after a fixed prefix.
            if (TextUtils.isEmpty(bean.getChapter_title())) {
                tvSmallTitle.setText("未阅读");
            } else {
                tvSmallTitle.setText(String.format("已读:%s", bean.getChapter_title()));
            }

            llEditMode.setVisibility(editMode ? View.VISIBLE : View.GONE);

            llEditMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener registered, taps on the delete area do nothing.
                    if (bookDeleteListener != null) {
                        bookDeleteListener.onDelete(bean.getBook_id());
                    }
                }
            });
        }
    }


    class EmptyViewHolder extends BaseRvViewHolder {

        TextView tvHintMsg;
        TextView tvOpenButton;


        public EmptyViewHolder(View itemView) {
            super(itemView);
            tvHintMsg = itemView.findViewById(R.id.rv_hint_msg);
            tvOpenButton = itemView.findViewById(R.id.tv_open_button);
        }

        /**
         * A book_chan_id of 1 gives a browse prompt whose button posts SwitchTab("home") on the
         * event bus; any other value gives a login prompt that opens LoginActivity.
         */
        public void bind(final UserRead.ResultBean bean) {

            if (bean.getBook_chan_id() == 1) {
                tvHintMsg.setText("此处空空如也~");
                tvOpenButton.setText("去书城看看");
                tvOpenButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusManager.getInstance().post(new Events.SwitchTab("home"));
                    }
                });
            } else {
                tvHintMsg.setText("登录后才能继续访问~");
                tvOpenButton.setText("立即登录");
                tvOpenButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginActivity.launch(itemView.getContext());
                    }
                });
            }

        }
    }

    /**
     * Receives the book_id of the row whose delete area was tapped.
     */
    public interface OnBookDeleteListener {
        void onDelete(int bookId);
    }

}
