/*
 * Connects a ScanActivity to the views in its layout. The constructor looks up each required view
 * by id and stores the preview, scan button, image, result text and two overlay views on the
 * activity. It also attaches debounced click listeners that forward to the activity's handler
 * methods. unbind reverses this by clearing the activity's fields and the listeners, and it can
 * succeed only once per instance. Construct it after the activity's content view is set, because
 * every lookup starts from the window's decor view.
 */
package com.selvelix.erp.modules.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.erp.R;
import com.selvelix.erp.view.OverlayerView;
import com.selvelix.erp.view.ScanChangeView;

public final class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * Kept only so unbind can detach their click listeners; ivBack, ivRefresh and ivScanList are
   * never stored on the activity.
   */
  private View btnScanView;

  private View ivBackView;

  private View ivRefreshView;

  private View ivScanListView;

  public ScanActivity_ViewBinding(ScanActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be inflated; a
    // missing id makes the required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    target.viewFinder = Utils.findRequiredViewAsType(source, R.id.view_finder, "field 'viewFinder'", PreviewView.class);
    // btn is both assigned to btnScan and used as a click source, so it is looked up once and then
    // cast separately for the field.
    View view = Utils.findRequiredView(source, R.id.btn, "field 'btnScan' and method 'buttonClick'");
    target.btnScan = Utils.castView(view, R.id.btn, "field 'btnScan'", TextView.class);
    btnScanView = view;
    // Debouncing ignores further clicks until the listener re-enables itself, so a fast double tap
    // reaches buttonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.scanChangeView = Utils.findRequiredViewAsType(source, R.id.scanChangeView, "field 'scanChangeView'", ScanChangeView.class);
    target.overlayerView = Utils.findRequiredViewAsType(source, R.id.overlayerView, "field 'overlayerView'", OverlayerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRefresh, "method 'clickRefreshAndList'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefreshAndList(p0);
      }
    });
    // ivRefresh and ivScanList share clickRefreshAndList, which receives whichever of the two
    // views was clicked as its argument.
    view = Utils.findRequiredView(source, R.id.ivScanList, "method 'clickRefreshAndList'");
    ivScanListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefreshAndList(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // Clearing target below makes a second unbind throw here, before it reaches listener fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFinder = null;
    target.btnScan = null;
    target.ivPreview = null;
    target.tvResult = null;
    target.scanChangeView = null;
    target.overlayerView = null;

    btnScanView.setOnClickListener(null);
    btnScanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    ivScanListView.setOnClickListener(null);
    ivScanListView = null;
  }
}
