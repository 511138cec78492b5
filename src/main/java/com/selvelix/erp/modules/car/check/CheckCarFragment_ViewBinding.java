/*
 * Binds CheckCarFragment's mileage, fault, fault-reason and remark inputs and the oil TextView
 * from a root view. It also routes taps on the oil view to clickViews. unbind clears those five
 * fields and detaches the one listener, and throws if it is called twice.
 */
package com.selvelix.erp.modules.car.check;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.erp.R;
import com.selvelix.erp.view.IconEditText;

public final class CheckCarFragment_ViewBinding implements Unbinder {
  private CheckCarFragment target;

  /**
   * This is the only clickable widget in this binding, kept so unbind can remove its listener.
   */
  private View oilClickView;

  public CheckCarFragment_ViewBinding(final CheckCarFragment target, View source) {
    this.target = target;

    View view;
    // The three fault and mileage fields must be IconEditText views in the layout, and the remark
    // field a plain EditText; a mismatch throws during the lookup.
    target.etMile = Utils.findRequiredViewAsType(source, R.id.etMile, "field 'etMile'", IconEditText.class);
    view = Utils.findRequiredView(source, R.id.tvOil, "field 'tvOil' and method 'clickViews'");
    target.tvOil = Utils.castView(view, R.id.tvOil, "field 'tvOil'", TextView.class);
    oilClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    target.etFault = Utils.findRequiredViewAsType(source, R.id.etFault, "field 'etFault'", IconEditText.class);
    target.etFaultReason = Utils.findRequiredViewAsType(source, R.id.etFaultReason, "field 'etFaultReason'", IconEditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    CheckCarFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMile = null;
    target.tvOil = null;
    target.etFault = null;
    target.etFaultReason = null;
    target.etRemark = null;

    oilClickView.setOnClickListener(null);
    oilClickView = null;
  }
}
