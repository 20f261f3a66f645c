/*
 * Butter Knife view binding for `SearchBookActivity`. The constructor finds each bound field's
 * view by id in the source view and assigns it, then routes clicks on `tv_search` to
 * `searchBook()` through a debouncing listener. `unbind` clears these fields and the listener, and
 * may be called only once.
 */
package cn.veldania.bigwhale.ui.bookssearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldania.bigwhale.R;

import com.caimuhao.refresh.RefreshLayout;

public class SearchBookActivity_ViewBinding implements Unbinder {
  private SearchBookActivity target;

  /**
   * Kept only so `unbind` can detach the click listener later.
   */
  private View tvSearchView;

  @UiThread
  public SearchBookActivity_ViewBinding(SearchBookActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBookActivity_ViewBinding(final SearchBookActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is missing or the view has the wrong type; the
    // quoted string names the field in that error.
    target.rlSearchBar = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'rlSearchBar'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llSearchEmpty = Utils.findRequiredViewAsType(source, R.id.ll_search_empty, "field 'llSearchEmpty'", LinearLayout.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvResult'", RefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchBook'");
    tvSearchView = view;
    // The debouncing listener ignores a click that follows too closely after a previous one, so
    // one tap cannot start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBook();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBookActivity target = this.target;
    // A second call throws because `target` is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearchBar = null;
    target.ivBack = null;
    target.llSearchEmpty = null;
    target.rvResult = null;
    target.etSearch = null;
    target.tvSearchHint = null;

    // Detaching the listener drops the click handler's reference to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
