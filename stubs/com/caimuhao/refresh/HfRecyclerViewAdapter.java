// Stand-in for the unserved caimuhao RefreshLayout library (com.caimuhao.refresh): a small working replacement.
package com.caimuhao.refresh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the header views, then the inner adapter's items, then the footer views. Each header or
 * footer row is a plain frame that holds its view while bound.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HfRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER_FOOTER = Integer.MIN_VALUE + 1;
    private final BaseRvAdapter inner;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();

    public HfRecyclerViewAdapter(BaseRvAdapter adapter) {
        inner = adapter;
        inner.hfAdapter = this;
        // The inner adapters only notify whole changes and changed items.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }
        });
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        if (mHeaderViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    public List<View> getmFooterViews() {
        return mFooterViews;
    }

    public int getHeaderCount() {
        return mHeaderViews.size();
    }

    private View fixedViewAt(int position) {
        if (position < mHeaderViews.size()) {
            return mHeaderViews.get(position);
        }
        int footer = position - mHeaderViews.size() - inner.getItemCount();
        return footer >= 0 ? mFooterViews.get(footer) : null;
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + inner.getItemCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        return fixedViewAt(position) != null ? TYPE_HEADER_FOOTER : inner.getItemViewType(position - mHeaderViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_HEADER_FOOTER) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = fixedViewAt(position);
        if (view == null) {
            inner.onBindViewHolder(holder, position - mHeaderViews.size());
            return;
        }
        FrameLayout frame = (FrameLayout) holder.itemView;
        if (view.getParent() != frame) {
            frame.removeAllViews();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            frame.addView(view);
        }
    }
}
