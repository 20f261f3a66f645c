// Stand-in for the unserved hongyang flowlayout library (com.zhy:flowlayout-lib): a small working replacement.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter, one selectable at a time: a tap selects a tag (and
 * deselects the other) or deselects the selected one, then tells the listener. A selected tag view
 * is View.setSelected(true), so state_selected drawables and colours show it.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        render();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public Set<Integer> getSelectedList() {
        return adapter == null ? new HashSet<Integer>() : new HashSet<>(adapter.selected);
    }

    void render() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = makeView(adapter, i);
            tag.setSelected(adapter.selected.contains(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(tag);
        }
    }

    private <T> View makeView(TagAdapter<T> tagAdapter, int position) {
        return tagAdapter.getView(this, position, tagAdapter.getItem(position));
    }

    private void onTagClick(int position) {
        Set<Integer> selected = adapter.selected;
        boolean select = !selected.contains(position);
        // Keeps at most one tag; the library reads max_select, unlimited by default.
        selected.clear();
        if (select) {
            selected.add(position);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(getSelectedList());
        }
    }
}
