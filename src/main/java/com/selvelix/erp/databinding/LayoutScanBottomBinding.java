/*
 * Wraps the layout_scan_bottom layout and holds an indicator view and four text views in public
 * fields. inflate builds the tree without attaching it, adds it to a parent only when asked, and
 * then calls bind. bind finds each child by id in a fixed order and stops at the first one
 * missing, so only that view's resource name is reported. The root must be a ConstraintLayout for
 * the final cast to succeed.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class LayoutScanBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view type with this id is accepted, while the other four must be
   * TextViews or the assignment throws ClassCastException.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final TextView ivLicense;

  @NonNull
  public final TextView ivPlate;

  @NonNull
  public final TextView ivVin;

  @NonNull
  public final TextView tvVerification;

  private LayoutScanBottomBinding(@NonNull ConstraintLayout rootView, @NonNull View indicatorView,
      @NonNull TextView ivLicense, @NonNull TextView ivPlate, @NonNull TextView ivVin,
      @NonNull TextView tvVerification) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.ivLicense = ivLicense;
    this.ivPlate = ivPlate;
    this.ivVin = ivVin;
    this.tvVerification = tvVerification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens separately; attachToParent
    // set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_scan_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicatorView;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivLicense;
      TextView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.ivPlate;
      TextView ivPlate = ViewBindings.findChildViewById(rootView, id);
      if (ivPlate == null) {
        break missingId;
      }

      id = R.id.ivVin;
      TextView ivVin = ViewBindings.findChildViewById(rootView, id);
      if (ivVin == null) {
        break missingId;
      }

      id = R.id.tvVerification;
      TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      // Casts the root without checking it; a layout whose root is not a ConstraintLayout throws
      // ClassCastException.
      return new LayoutScanBottomBinding((ConstraintLayout) rootView, indicatorView, ivLicense,
          ivPlate, ivVin, tvVerification);
    }
    // Example: with indicatorView and ivLicense present but ivPlate absent, id is R.id.ivPlate and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
