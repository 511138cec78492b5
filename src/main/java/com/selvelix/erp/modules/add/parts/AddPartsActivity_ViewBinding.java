/*
 * Connects click handling for AddPartsActivity through Butterknife: the constructor finds three
 * required views and attaches debouncing listeners, calling saveParts for tvSave and clickViews
 * with the clicked view for etType and etUnit. The views are kept in fields only so that unbind
 * can detach those listeners later, and unbind may run only once.
 */
package com.selvelix.erp.modules.add.parts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.erp.R;

public final class AddPartsActivity_ViewBinding implements Unbinder {
  private AddPartsActivity target;

  private View tvSave;

  private View etType;

  private View etUnit;

  public AddPartsActivity_ViewBinding(AddPartsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public AddPartsActivity_ViewBinding(final AddPartsActivity target, View source) {
    this.target = target;

    View view;
    // Fails during construction if the id is absent; the quoted text names the method the view was
    // meant to serve in that error.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'saveParts'");
    tvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveParts();
      }
    });
    view = Utils.findRequiredView(source, R.id.etType, "method 'clickViews'");
    etType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // etType and etUnit share clickViews and each passes itself, so clickViews must tell them
        // apart by the view it receives.
        target.clickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etUnit, "method 'clickViews'");
    etUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners capture the constructor's target parameter, not this field, so removing them
    // is what stops the views from keeping the activity reachable.
    tvSave.setOnClickListener(null);
    tvSave = null;
    etType.setOnClickListener(null);
    etType = null;
    etUnit.setOnClickListener(null);
    etUnit = null;
  }
}
