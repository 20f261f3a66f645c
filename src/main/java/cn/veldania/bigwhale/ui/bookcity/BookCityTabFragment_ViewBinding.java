/*
 * Connects BookCityTabFragment's refresh layout field to the refreshlayout view and clears it on
 * unbind.
 */
package cn.veldania.bigwhale.ui.bookcity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldania.bigwhale.R;

import com.caimuhao.refresh.RefreshLayout;

public class BookCityTabFragment_ViewBinding implements Unbinder {
  private BookCityTabFragment target;

  @UiThread
  public BookCityTabFragment_ViewBinding(BookCityTabFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not a RefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCityTabFragment target = this.target;
    // Unbinding twice throws rather than touching a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
