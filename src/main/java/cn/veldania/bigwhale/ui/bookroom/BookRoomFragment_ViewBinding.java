/*
 * Connects BookRoomFragment's refreshLayout field to the view with id refreshlayout on
 * construction, and clears it on unbind so the fragment stops holding that view.
 */
package cn.veldania.bigwhale.ui.bookroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldania.bigwhale.R;

import com.caimuhao.refresh.RefreshLayout;

/**
 * 发现
 */
public class BookRoomFragment_ViewBinding implements Unbinder {
    private BookRoomFragment target;

    /**
     * 发现ViewBinding
     *
     * @param target 发现Fragment
     * @param source 发现View
     */
    @UiThread
    public BookRoomFragment_ViewBinding(BookRoomFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    /**
     * 取消绑定
     */
    @Override
    @CallSuper
    public void unbind() {
        BookRoomFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
    }
}
