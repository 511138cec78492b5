/*
 * Binds the spectro check-loop layout. inflate expands the layout resource, and bind then collects
 * three measure images, a result image, the container and a delta text from the ConstraintLayout
 * root into final fields. The container field is filled from the root itself rather than by
 * lookup, so it and the private root refer to the same view. bind returns a binding only when
 * every looked-up child exists.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class LayoutSpectroCheckLoopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMeasure01;

  @NonNull
  public final AppCompatImageView ivMeasure02;

  @NonNull
  public final AppCompatImageView ivMeasure03;

  @NonNull
  public final ImageView ivResult;

  /**
   * This is the same object as rootView, so this public field exposes the root without going
   * through getRoot().
   */
  @NonNull
  public final ConstraintLayout llMeasureResultContainer01;

  @NonNull
  public final TextView tvDelta;

  private LayoutSpectroCheckLoopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMeasure01, @NonNull AppCompatImageView ivMeasure02,
      @NonNull AppCompatImageView ivMeasure03, @NonNull ImageView ivResult,
      @NonNull ConstraintLayout llMeasureResultContainer01, @NonNull TextView tvDelta) {
    this.rootView = rootView;
    this.ivMeasure01 = ivMeasure01;
    this.ivMeasure02 = ivMeasure02;
    this.ivMeasure03 = ivMeasure03;
    this.ivResult = ivResult;
    this.llMeasureResultContainer01 = llMeasureResultContainer01;
    this.tvDelta = tvDelta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpectroCheckLoopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpectroCheckLoopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the optional addView below is the only place it
    // joins parent; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_spectro_check_loop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpectroCheckLoopViewBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path, with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.ivMeasure01;
      AppCompatImageView ivMeasure01 = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasure01 == null) {
        break missingId;
      }

      id = R.id.ivMeasure02;
      AppCompatImageView ivMeasure02 = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasure02 == null) {
        break missingId;
      }

      id = R.id.ivMeasure03;
      AppCompatImageView ivMeasure03 = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasure03 == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // The container is the root view itself
      ConstraintLayout llMeasureResultContainer01 = (ConstraintLayout) rootView;

      // The container above is taken by casting rootView, not by findChildViewById, because that
      // method searches the root's children and would not return the root itself. It needs no null
      // check and leaves id unchanged.
      id = R.id.tvDelta;
      TextView tvDelta = ViewBindings.findChildViewById(rootView, id);
      if (tvDelta == null) {
        break missingId;
      }

      return new LayoutSpectroCheckLoopViewBinding((ConstraintLayout) rootView, ivMeasure01,
          ivMeasure02, ivMeasure03, ivResult, llMeasureResultContainer01, tvDelta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
