/*
 * Binds LoginActivity's eight view fields from the layout and connects three clickable views to
 * sendCode, wechatLogin and login. Each view is looked up by id and cast to its field's type; a
 * missing view or wrong type makes the lookup fail with the quoted field description. The three
 * clicked views are also kept in this object's own fields, so unbind can remove their listeners
 * after clearing the activity's fields.
 */
package cn.veldania.bigwhale.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.view.TitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Holds the send-code view so unbind can detach its listener; the next two fields do the same
   * for the WeChat and login views.
   */
  private View view2131231232;

  private View view2131230968;

  private View view2131231215;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit source, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so its description names both.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'sendCode'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131231232 = view;
    // The debouncing wrapper forwards clicks to the activity only through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendCode();
      }
    });
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat_login, "field 'llWechatLogin' and method 'wechatLogin'");
    // The ll_wechat_login view is cast to ImageView to match the field's declared type.
    target.llWechatLogin = Utils.castView(view, R.id.ll_wechat_login, "field 'llWechatLogin'", ImageView.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.wechatLogin();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'login'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131231215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login();
      }
    });
    target.llLoginHint = Utils.findRequiredViewAsType(source, R.id.ll_login_hint, "field 'llLoginHint'", LinearLayout.class);
    target.llWechatHint = Utils.findRequiredViewAsType(source, R.id.ll_wechat_hint, "field 'llWechatHint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendCode = null;
    target.etLoginPhone = null;
    target.etLoginCode = null;
    target.llWechatLogin = null;
    target.titleBar = null;
    target.tvLogin = null;
    target.llLoginHint = null;
    target.llWechatHint = null;

    // Removing the listeners drops the anonymous listeners that still reference the activity.
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;
  }
}
