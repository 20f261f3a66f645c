// Stand-in for the unserved hongyang flowlayout library (com.zhy:flowlayout-lib): a small working replacement.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Makes the tag views of a TagFlowLayout and holds which positions are selected. */
public abstract class TagAdapter<T> {
    private final List<T> data;
    final Set<Integer> selected = new HashSet<>();
    TagFlowLayout layout;

    /**
     * The library also takes an array here; this stub takes only a List.
     */
    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Replaces the selection with these positions and redraws the tags. */
    public void setSelectedList(int... positions) {
        selected.clear();
        for (int position : positions) {
            selected.add(position);
        }
        notifyDataChanged();
    }

    /** Makes the tag views again, keeping the selection. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.render();
        }
    }
}
