/*
 * Binds the activity_common_dialog layout, whose root is a CoordinatorLayout, and exposes
 * bottomSheetBehavior, fragmentContainer, touchOutside and the root itself again as coordinator.
 * inflate inflates the layout without attaching it and passes the root to bind. bind looks up
 * three children by id and throws a NullPointerException naming the first one that is missing.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ActivityCommonDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetBehavior;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final View touchOutside;

  private ActivityCommonDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheetBehavior, @NonNull CoordinatorLayout coordinator,
      @NonNull ConstraintLayout fragmentContainer, @NonNull View touchOutside) {
    this.rootView = rootView;
    this.bottomSheetBehavior = bottomSheetBehavior;
    this.coordinator = coordinator;
    this.fragmentContainer = fragmentContainer;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_dialog, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetBehavior;
      ConstraintLayout bottomSheetBehavior = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBehavior == null) {
        break missingId;
      }

      // coordinator is the root view itself, so it needs no lookup and cannot be missing; the cast
      // throws ClassCastException if the root is some other type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fragmentContainer;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The id name is touch_outside while the field is touchOutside; the error message uses the
      // id name.
      id = R.id.touch_outside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      return new ActivityCommonDialogBinding((CoordinatorLayout) rootView, bottomSheetBehavior,
          coordinator, fragmentContainer, touchOutside);
    }
    // Reached only through a break; getResourceName turns the last id tried into a full name such
    // as com.selvelix.erp:id/fragmentContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
