/*
 * Refresh-layout hooks: pauses all Glide requests while a RecyclerView is being dragged or is
 * settling, and resumes them when it goes idle. The refresh spinner gets the single accent color.
 */
package cn.veldania.bigwhale.view;

import android.support.v7.widget.RecyclerView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.app.MyApp;

import com.bumptech.glide.Glide;
import com.caimuhao.refresh.RefreshLayoutProxy;

public class RefreshLayoutProxyImpl implements RefreshLayoutProxy {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        //RecyclerView 滑动中不加载图片
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(MyApp.getContext()).resumeRequestsRecursive();
        } else {
            Glide.with(MyApp.getContext()).pauseRequestsRecursive();
        }
    }

    @Override
    public int[] colorSchemeResources() {
        return new int[]{R.color.colorAccent};
    }
}
