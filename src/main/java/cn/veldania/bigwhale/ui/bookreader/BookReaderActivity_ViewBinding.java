/*
 * Binds BookReaderActivity's WebView and its two banner containers by id, searching the decor view
 * by default. Each lookup is required, so a missing or mistyped view fails during construction.
 * unbind clears the target's fields and can run only once.
 */
package cn.veldania.bigwhale.ui.bookreader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldania.bigwhale.R;

public class BookReaderActivity_ViewBinding implements Unbinder {
  private BookReaderActivity target;

  @UiThread
  public BookReaderActivity_ViewBinding(BookReaderActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookReaderActivity_ViewBinding(BookReaderActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
    target.bottomBannerContainer = Utils.findRequiredViewAsType(source, R.id.bottom_banner_container, "field 'bottomBannerContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookReaderActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.bannerContainer = null;
    target.bottomBannerContainer = null;
  }
}
