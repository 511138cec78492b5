/*
 * Connects a SettingActivity to its layout. The version label is stored on the activity. The
 * change-password row and the logout button are bound only for clicks, forwarding the clicked view
 * to clickChangePassword and loginOut respectively. unbind clears the label field and both
 * listeners once, and throws if it is called again.
 */
package com.selvelix.erp.modules.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.erp.R;

public final class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the listeners; neither view is stored on the activity.
   */
  private View changePasswordContainerView;

  private View btnOutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.changePasswordContainer, "method 'clickChangePassword'");
    changePasswordContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChangePassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOut, "method 'loginOut'");
    btnOutView = view;
    // Debouncing ignores a repeat tap on the logout button until the listener re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOut(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated unbind fails here instead of dereferencing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    changePasswordContainerView.setOnClickListener(null);
    changePasswordContainerView = null;
    btnOutView.setOnClickListener(null);
    btnOutView = null;
  }
}
