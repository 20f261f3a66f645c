/*
 * Binds and releases the pager and tab strip fields of BookClassifyFragment for ButterKnife. The
 * constructor looks up both views in the source layout by id, and unbind clears them.
 */
package cn.veldania.bigwhale.ui.bookclassify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldania.bigwhale.R;

import com.flyco.tablayout.SlidingTabLayout;

public class BookClassifyFragment_ViewBinding implements Unbinder {
  private BookClassifyFragment target;

  @UiThread
  public BookClassifyFragment_ViewBinding(BookClassifyFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is missing or is of another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_7, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookClassifyFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.slidingTabLayout = null;
  }
}
