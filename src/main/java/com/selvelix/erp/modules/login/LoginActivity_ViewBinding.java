/*
 * Looks up views by resource id under a root view, stores them in the activity's fields, and
 * routes taps on five of them to the activity's clickButtons through debouncing listeners. The
 * activity's layout must already be set when the constructor runs, because every lookup is
 * required and a missing or wrongly typed view fails at once. unbind undoes this one time only: it
 * clears the activity's fields, detaches each listener and drops the views it kept for that
 * purpose.
 */
package com.selvelix.erp.modules.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.erp.R;

public final class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept here apart from the activity's fields, so unbind can still remove
   * their listeners after it has cleared the activity's references.
   */
  private View btnLoginClickable;
  private View tvOtherPhoneClickable;
  private View tvPasswordLoginClickable;
  private View ivProtocolClickable;
  private View ivWXLoginClickable;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // One lookup serves both the btnLogin field and its click listener. The description names
    // both, so a failed lookup reports which binding needed the view.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'clickButtons'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    btnLoginClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOtherPhone, "field 'tvOtherPhone' and method 'clickButtons'");
    target.tvOtherPhone = Utils.castView(view, R.id.tvOtherPhone, "field 'tvOtherPhone'", TextView.class);
    tvOtherPhoneClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPasswordLogin, "field 'tvPasswordLogin' and method 'clickButtons'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tvPasswordLogin, "field 'tvPasswordLogin'", TextView.class);
    tvPasswordLoginClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivProtocol, "field 'ivProtocol' and method 'clickButtons'");
    target.ivProtocol = Utils.castView(view, R.id.ivProtocol, "field 'ivProtocol'", ImageView.class);
    ivProtocolClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    // ivWXLogin is looked up only for its click listener. No activity field receives it, so unbind
    // has no activity field to null for it.
    view = Utils.findRequiredView(source, R.id.ivWXLogin, "method 'clickButtons'");
    ivWXLoginClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind stops here with a clear message because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvPhone = null;
    target.btnLogin = null;
    target.tvOtherPhone = null;
    target.tvPasswordLogin = null;
    target.ivProtocol = null;
    target.tvProtocol = null;

    btnLoginClickable.setOnClickListener(null);
    btnLoginClickable = null;
    tvOtherPhoneClickable.setOnClickListener(null);
    tvOtherPhoneClickable = null;
    tvPasswordLoginClickable.setOnClickListener(null);
    tvPasswordLoginClickable = null;
    ivProtocolClickable.setOnClickListener(null);
    ivProtocolClickable = null;
    ivWXLoginClickable.setOnClickListener(null);
    ivWXLoginClickable = null;
  }
}
