/*
 * Binds views found under a caller-supplied root: eight go into fragment fields, and two are used
 * only as click sources that forward to the fragment's clickButtons with debouncing. There is no
 * single-argument constructor, so the caller must pass the fragment's inflated view. unbind then
 * clears the fields and listeners, and it may run only once.
 */
package com.selvelix.erp.modules.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.erp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyHomeFragment_ViewBinding implements Unbinder {
  private MyHomeFragment target;

  /**
   * ivSettings and btnSend have no fragment fields. These references are the only way unbind can
   * reach them to remove their listeners.
   */
  private View ivSettingsClickable;
  private View btnSendClickable;

  public MyHomeFragment_ViewBinding(final MyHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tvAllCount, "field 'tvAllCount'", TextView.class);
    target.tvFinishedCount = Utils.findRequiredViewAsType(source, R.id.tvFinishedCount, "field 'tvFinishedCount'", TextView.class);
    target.tvFixCount = Utils.findRequiredViewAsType(source, R.id.tvFixCount, "field 'tvFixCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.civAvater = Utils.findRequiredViewAsType(source, R.id.civAvater, "field 'civAvater'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.etAdvice = Utils.findRequiredViewAsType(source, R.id.etAdvice, "field 'etAdvice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSettings, "method 'clickButtons'");
    ivSettingsClickable = view;
    // The anonymous listener captures the final target parameter, not this.target. Clicks
    // therefore keep reaching the fragment until unbind detaches the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'clickButtons'");
    btnSendClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyHomeFragment target = this.target;
    // A repeated unbind stops here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllCount = null;
    target.tvFinishedCount = null;
    target.tvFixCount = null;
    target.tvMoney = null;
    target.tvCompanyName = null;
    target.civAvater = null;
    target.tvName = null;
    target.etAdvice = null;

    ivSettingsClickable.setOnClickListener(null);
    ivSettingsClickable = null;
    btnSendClickable.setOnClickListener(null);
    btnSendClickable = null;
  }
}
