/*
 * Finds the tvTimer and tvStatus views in a source view and routes their clicks to
 * SettleFragment.clickButtons through debounced listeners, keeping each view so that unbind can
 * later detach its listener and drop the references to the fragment and views.
 */
package com.selvelix.erp.modules.settle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.erp.R;

public final class SettleFragment_ViewBinding implements Unbinder {
  private SettleFragment target;

  private View view2131297322;

  private View view2131297309;

  public SettleFragment_ViewBinding(final SettleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source lacks this id, rather than returning null.
    view = Utils.findRequiredView(source, R.id.tvTimer, "method 'clickButtons'");
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStatus, "method 'clickButtons'");
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes any second unbind call throw instead of detaching listeners
    // again.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
  }
}
