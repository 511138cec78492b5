/*
 * Binds the toggle-tab layout. inflate expands the layout resource and hands the root to bind,
 * which finds the container, the horizontal scroll view and the indicator below a ConstraintLayout
 * root and stores them in final fields. bind either returns a binding with all three views set or
 * throws.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CornerTextView;

public final class LayoutSparyCarToggleTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final CornerTextView indicatorView;

  private LayoutSparyCarToggleTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat container, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull CornerTextView indicatorView) {
    this.rootView = rootView;
    this.container = container;
    this.horizontalScrollView = horizontalScrollView;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSparyCarToggleTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSparyCarToggleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the addView call below, which runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_spary_car_toggle_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSparyCarToggleTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container, horizontalScrollView, indicatorView. If both the scroll view and the
    // indicator are absent, id still holds horizontalScrollView when the block is left, so only
    // that one is named.
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      CornerTextView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutSparyCarToggleTabBinding((ConstraintLayout) rootView, container,
          horizontalScrollView, indicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
