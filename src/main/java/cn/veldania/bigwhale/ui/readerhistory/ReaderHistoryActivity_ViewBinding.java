/*
 * Fills ReaderHistoryActivity's titleBar and refreshLayout fields by view id, and clears them
 * again on unbind; a missing or wrongly typed view makes findRequiredViewAsType fail, naming the
 * field in the message.
 */
package cn.veldania.bigwhale.ui.readerhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.view.TitleBar;

import com.caimuhao.refresh.RefreshLayout;

public class ReaderHistoryActivity_ViewBinding implements Unbinder {
  private ReaderHistoryActivity target;

  @UiThread
  public ReaderHistoryActivity_ViewBinding(ReaderHistoryActivity target) {
    // The activity's decor view is the search root, so both ids are looked up anywhere in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReaderHistoryActivity_ViewBinding(ReaderHistoryActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReaderHistoryActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
  }
}
