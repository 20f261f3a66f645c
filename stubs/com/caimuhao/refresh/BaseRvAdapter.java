// Stand-in for the unserved caimuhao RefreshLayout library (com.caimuhao.refresh): a small working replacement.
package com.caimuhao.refresh;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over {@link #listData}; item clicks report the data index (header rows of the
 * wrapping {@link HfRecyclerViewAdapter} are not counted).
 */
public abstract class BaseRvAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> listData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /** Set by the wrapper that shows this adapter after its header rows. */
    HfRecyclerViewAdapter hfAdapter;

    public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position, T data);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition() - (hfAdapter == null ? 0 : hfAdapter.getHeaderCount());
                if (onItemClickListener != null && index >= 0 && index < listData.size()) {
                    onItemClickListener.onItemClick(v, index);
                }
            }
        });
        onBindViewHolder(holder, position, listData.get(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setData(List<T> data) {
        listData.clear();
        if (data != null) {
            listData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            listData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Inserts at index (0..size, else IndexOutOfBoundsException). */
    public void addData(int index, T item) {
        listData.add(index, item);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return listData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
