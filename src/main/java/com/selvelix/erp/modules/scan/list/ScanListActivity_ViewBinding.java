/*
 * Connects a ScanListActivity to its layout by finding each required view by id. It stores the
 * recycler view and four search text views on the activity. Every click, including the back
 * button, is routed to the single clickButtons handler along with the clicked view. unbind clears
 * those fields and listeners in one pass and throws if called again.
 */
package com.selvelix.erp.modules.scan.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.erp.R;
import com.selvelix.erp.SlideRecyclerView;

public final class ScanListActivity_ViewBinding implements Unbinder {
  private ScanListActivity target;

  /**
   * Listener holders used only by unbind; ivBackView is the one with no matching field on the
   * activity.
   */
  private View tvSearchAllView;

  private View tvSearchPlateView;

  private View tvLicensesView;

  private View tvSeachVINView;

  private View ivBackView;

  public ScanListActivity_ViewBinding(ScanListActivity target) {
    // The lookup root is the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ScanListActivity_ViewBinding(final ScanListActivity target, View source) {
    this.target = target;

    // The recycler view has no click binding, so it is assigned directly with a typed lookup.
    target.slideRecyclerView = Utils.findRequiredViewAsType(source, R.id.slideRecyclerView, "field 'slideRecyclerView'", SlideRecyclerView.class);
    // The description names both the field and the method, so the error raised for a missing view
    // says what needed it.
    View view = Utils.findRequiredView(source, R.id.tvSearchAll, "field 'tvSearchAll' and method 'clickButtons'");
    target.tvSearchAll = Utils.castView(view, R.id.tvSearchAll, "field 'tvSearchAll'", TextView.class);
    tvSearchAllView = view;
    // All five listeners forward to clickButtons with the tapped view, so that handler receives
    // any of these five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchPlate, "field 'tvSearchPlate' and method 'clickButtons'");
    target.tvSearchPlate = Utils.castView(view, R.id.tvSearchPlate, "field 'tvSearchPlate'", TextView.class);
    tvSearchPlateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLicenses, "field 'tvLicenses' and method 'clickButtons'");
    target.tvLicenses = Utils.castView(view, R.id.tvLicenses, "field 'tvLicenses'", TextView.class);
    tvLicensesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeachVIN, "field 'tvSeachVIN' and method 'clickButtons'");
    target.tvSeachVIN = Utils.castView(view, R.id.tvSeachVIN, "field 'tvSeachVIN'", TextView.class);
    tvSeachVINView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
    // The back button is bound for clicks only and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickButtons'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanListActivity target = this.target;
    // Nulling target first makes a repeated unbind throw rather than clear the views a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideRecyclerView = null;
    target.tvSearchAll = null;
    target.tvSearchPlate = null;
    target.tvLicenses = null;
    target.tvSeachVIN = null;

    // Detaching the listeners drops their references to the activity, so the view tree no longer
    // reaches it through them.
    tvSearchAllView.setOnClickListener(null);
    tvSearchAllView = null;
    tvSearchPlateView.setOnClickListener(null);
    tvSearchPlateView = null;
    tvLicensesView.setOnClickListener(null);
    tvLicensesView = null;
    tvSeachVINView.setOnClickListener(null);
    tvSeachVINView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
