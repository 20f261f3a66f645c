/*
 * Connects BookshelfFragment's annotated fields and click methods to its layout. The constructor
 * looks up each required view by id, casts it to the field's type and assigns it to the target. It
 * wires debounced clicks to deleteBooks, bookSelect and closeBottomAd. The three clickable views
 * are also kept here so unbind can detach their listeners and clear every field.
 */
package cn.veldania.bigwhale.ui.bookshelf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldania.bigwhale.R;

import com.caimuhao.refresh.RefreshLayout;

public class BookshelfFragment_ViewBinding implements Unbinder {
  private BookshelfFragment target;

  /**
   * Clickable views held only so unbind can remove their listeners and release them.
   */
  private View view7f0800af;

  private View view7f0800b6;

  private View view7f090084;

  @UiThread
  public BookshelfFragment_ViewBinding(final BookshelfFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with an exception if the id is missing or has the wrong type.
    // The text string names the field or method in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rf_bookshelf, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_books, "field 'tvDeleteBooks' and method 'deleteBooks'");
    target.tvDeleteBooks = Utils.castView(view, R.id.tv_delete_books, "field 'tvDeleteBooks'", TextView.class);
    view7f0800af = view;
    // DebouncingOnClickListener drops taps that follow another tap too quickly, so a double tap
    // cannot run deleteBooks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteBooks();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_select, "field 'tvBookSelect' and method 'bookSelect'");
    target.tvBookSelect = Utils.castView(view, R.id.tv_book_select, "field 'tvBookSelect'", TextView.class);
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookSelect();
      }
    });
    target.rlAddBook = Utils.findRequiredViewAsType(source, R.id.rl_add_book, "field 'rlAddBook'", RelativeLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_book_shelf_close, "field 'ivClose' and method 'closeBottomAd'");
    target.ivClose = Utils.castView(view, R.id.iv_book_shelf_close, "field 'ivClose'", ImageView.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBottomAd();
      }
    });
    target.rlBottomAd = Utils.findRequiredViewAsType(source, R.id.rl_book_shelf_close, "field 'rlBottomAd'", RelativeLayout.class);
  }

  /**
   * Clears the target first, so a second call throws IllegalStateException instead of running on
   * cleared fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookshelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvDeleteBooks = null;
    target.tvBookSelect = null;
    target.rlAddBook = null;
    target.adView = null;
    target.ivClose = null;
    target.rlBottomAd = null;

    // Listeners are removed so the views no longer hold references to the fragment after it is
    // unbound.
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
  }
}
