// Stand-in for the unserved caimuhao RefreshLayout library (com.caimuhao.refresh): a small working replacement.
package com.caimuhao.refresh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRvViewHolder extends RecyclerView.ViewHolder {

    public BaseRvViewHolder(View itemView) {
        super(itemView);
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }
}
