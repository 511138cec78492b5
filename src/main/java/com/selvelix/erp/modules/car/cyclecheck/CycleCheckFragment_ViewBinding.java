/*
 * Binds the image list of CycleCheckFragment and routes taps on the add-images button to
 * clickViews. unbind clears the list field, detaches the button's listener and rejects a second
 * call.
 */
package com.selvelix.erp.modules.car.cyclecheck;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.erp.R;

public final class CycleCheckFragment_ViewBinding implements Unbinder {
  private CycleCheckFragment target;

  private View addImagesClickView;

  public CycleCheckFragment_ViewBinding(final CycleCheckFragment target, View source) {
    this.target = target;

    View view;
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    // The add-images button is required in the layout but gets no field in the fragment; only its
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.ivAddImages, "method 'clickViews'");
    addImagesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind nulls target before clearing anything, so a repeated call throws at the next line.
    CycleCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImages = null;

    addImagesClickView.setOnClickListener(null);
    addImagesClickView = null;
  }
}
