/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout, plus two TextViews, tvTimer and
 * tvStatus, which also forward taps to clickButtons through debouncing listeners. Each of those
 * two views is looked up once and then cast, so the same object serves both the fragment field and
 * the listener. unbind clears all four fields, detaches both listeners and may run only once.
 */
package com.selvelix.erp.modules.repair;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.erp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RepairFragment_ViewBinding implements Unbinder {
  private RepairFragment target;

  private View tvTimerClickable;
  private View tvStatusClickable;

  public RepairFragment_ViewBinding(final RepairFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView checks that the view exists, then castView checks its class. The combined
    // description lets a failure name both the field and the method.
    view = Utils.findRequiredView(source, R.id.tvTimer, "field 'tvTimer' and method 'clickButtons'");
    target.tvTimer = Utils.castView(view, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    tvTimerClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStatus, "field 'tvStatus' and method 'clickButtons'");
    target.tvStatus = Utils.castView(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    tvStatusClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
    // Bound as a typed lookup with no listener, so only unbind's field clearing covers it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RepairFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTimer = null;
    target.tvStatus = null;
    target.refreshLayout = null;

    tvTimerClickable.setOnClickListener(null);
    tvTimerClickable = null;
    tvStatusClickable.setOnClickListener(null);
    tvStatusClickable = null;
  }
}
