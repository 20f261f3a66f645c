/*
 * Wires the book home page activity to its layout. Each required view is looked up by id, cast to
 * its declared type and stored on the activity, and eight views get click listeners that forward
 * to the activity's handler methods. The constructor does all lookups at once, so the activity's
 * fields are usable only after construction and until unbind. unbind clears every field it set and
 * detaches each listener through the click views held in this object's own fields; it can run only
 * once per instance.
 */
package cn.veldania.bigwhale.ui.bookhomepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldania.bigwhale.R;

import com.ms.square.android.expandabletextview.ExpandableTextView;

public class BookHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private BookHomePageActivity target;

  /**
   * Click views are held here so unbind can detach their listeners. The back and last-chapter
   * views live only in these fields, because the activity has no field for them.
   */
  private View oneChaptersClickView;
  private View twoChaptersClickView;
  private View threeChaptersClickView;
  private View joinBookcaseClickView;
  private View freeReaderClickView;
  private View bxmAdCloseClickView;
  private View backClickView;
  private View lastChapterClickView;

  @UiThread
  public BookHomePageActivity_ViewBinding(BookHomePageActivity target) {
    // Uses the window's decor view as the search root, so every id below must sit inside the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookHomePageActivity_ViewBinding(final BookHomePageActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.ivBookPic = Utils.findRequiredViewAsType(source, R.id.iv_book_pic, "field 'ivBookPic'", ImageView.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    // The field name and the id differ here and at rvEverybodyReader, so search by id when editing
    // the layout.
    target.tvBookDesc = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'tvBookDesc'", ExpandableTextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
    target.tvLastChapter = Utils.findRequiredViewAsType(source, R.id.tv_last_chapter, "field 'tvLastChapter'", TextView.class);
    View view;
    // For a view with both a field and a handler, the view is found once, cast for the field,
    // remembered for unbind, then given a listener. The debouncing listener drops a second click
    // that arrives before the first is handled, so a quick double tap calls oneChapter once.
    view = Utils.findRequiredView(source, R.id.ll_one_chapters, "field 'llOneChapters' and method 'oneChapter'");
    target.llOneChapters = Utils.castView(view, R.id.ll_one_chapters, "field 'llOneChapters'", LinearLayout.class);
    oneChaptersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oneChapter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two_chapters, "field 'llTwoChapters' and method 'twoChapter'");
    target.llTwoChapters = Utils.castView(view, R.id.ll_two_chapters, "field 'llTwoChapters'", LinearLayout.class);
    twoChaptersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.twoChapter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three_chapters, "field 'llThreeChapters' and method 'threeChapter'");
    target.llThreeChapters = Utils.castView(view, R.id.ll_three_chapters, "field 'llThreeChapters'", LinearLayout.class);
    threeChaptersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.threeChapter();
      }
    });
    target.tvOneChapter = Utils.findRequiredViewAsType(source, R.id.tv_one_chapter, "field 'tvOneChapter'", TextView.class);
    target.tvTwoChapter = Utils.findRequiredViewAsType(source, R.id.tv_two_chapter, "field 'tvTwoChapter'", TextView.class);
    target.tvThreeChapter = Utils.findRequiredViewAsType(source, R.id.tv_three_chapter, "field 'tvThreeChapter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join_bookcase, "field 'tvJoinBookcase' and method 'joinBookcase'");
    target.tvJoinBookcase = Utils.castView(view, R.id.tv_join_bookcase, "field 'tvJoinBookcase'", TextView.class);
    joinBookcaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.joinBookcase();
      }
    });
    target.rvEverybodyReader = Utils.findRequiredViewAsType(source, R.id.rl_everybody_reader, "field 'rvEverybodyReader'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_free_reader, "field 'tvFreeReader' and method 'freeReader'");
    target.tvFreeReader = Utils.castView(view, R.id.tv_free_reader, "field 'tvFreeReader'", TextView.class);
    freeReaderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.freeReader();
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.ivRedPackAd = Utils.findRequiredViewAsType(source, R.id.iv_red_pack_ad, "field 'ivRedPackAd'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'container'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.rlBxmAd = Utils.findRequiredViewAsType(source, R.id.rl_bxm_ad, "field 'rlBxmAd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bxm_ad_close, "field 'ivAdClose' and method 'closeBxmAd'");
    target.ivAdClose = Utils.castView(view, R.id.iv_bxm_ad_close, "field 'ivAdClose'", ImageView.class);
    bxmAdCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeBxmAd();
      }
    });
    // Only a click handler is bound here; the view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_last_chapter, "method 'lastChapter'");
    lastChapterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lastChapter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookHomePageActivity target = this.target;
    // A second call finds target already null and fails rather than touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object lives on.
    target.llTitle = null;
    target.ivBookPic = null;
    target.tvBookTitle = null;
    target.tvBookDesc = null;
    target.tvBookAuthor = null;
    target.tvLastChapter = null;
    target.llOneChapters = null;
    target.llTwoChapters = null;
    target.llThreeChapters = null;
    target.tvOneChapter = null;
    target.tvTwoChapter = null;
    target.tvThreeChapter = null;
    target.tvJoinBookcase = null;
    target.rvEverybodyReader = null;
    target.tvFreeReader = null;
    target.rlHeader = null;
    target.ivRedPackAd = null;
    target.container = null;
    target.scrollView = null;
    target.rlBxmAd = null;
    target.ivAdClose = null;

    // Removing each listener drops the anonymous class, which holds the activity, from the view.
    oneChaptersClickView.setOnClickListener(null);
    oneChaptersClickView = null;
    twoChaptersClickView.setOnClickListener(null);
    twoChaptersClickView = null;
    threeChaptersClickView.setOnClickListener(null);
    threeChaptersClickView = null;
    joinBookcaseClickView.setOnClickListener(null);
    joinBookcaseClickView = null;
    freeReaderClickView.setOnClickListener(null);
    freeReaderClickView = null;
    bxmAdCloseClickView.setOnClickListener(null);
    bxmAdCloseClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    lastChapterClickView.setOnClickListener(null);
    lastChapterClickView = null;
  }
}
