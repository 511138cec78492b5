/*
 * Binds the VIN analysis layout, whose only named view is its ConstraintLayout root, so bind needs
 * no child lookups.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvelix.erp.R;

public final class LayoutVinAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout vinAnalysisContainer;

  private LayoutVinAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vinAnalysisContainer) {
    this.rootView = rootView;
    this.vinAnalysisContainer = vinAnalysisContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVinAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVinAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root that bind expects; the attach is done
    // afterwards if it was asked for.
    View root = inflater.inflate(R.layout.layout_vin_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVinAnalysisBinding bind(@NonNull View rootView) {
    // A null view is rejected with an explicit exception, because the @NonNull annotation is not
    // checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container field and the root are the same view object, so getRoot() and
    // vinAnalysisContainer give one instance.
    ConstraintLayout vinAnalysisContainer = (ConstraintLayout) rootView;

    return new LayoutVinAnalysisBinding((ConstraintLayout) rootView, vinAnalysisContainer);
  }
}
