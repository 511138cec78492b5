/*
 * Holds typed references to the views of the order-detail layout so callers avoid repeated id
 * lookups. Either inflate overload loads R.layout.activity_order_detail and hands its root to
 * bind, and bind can also be called directly on a root that is already inflated. bind resolves
 * each required child id in turn and builds the binding only if every one is present. The root
 * view also fills the coordinator field.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvelix.erp.R;
import com.selvelix.erp.view.IndicatorView;

/** 订单详情 */
public final class ActivityOrderDetailBinding implements ViewBinding {

  @NonNull public final ConstraintLayout bottomSheetBehavior;

  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as coordinator.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final CoordinatorLayout coordinator;

  @NonNull public final IndicatorView indicatorView;

  @NonNull public final LinearLayout touchOutside;

  @NonNull public final ViewPager2 viewPager2;

  private ActivityOrderDetailBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheetBehavior,
      @NonNull CoordinatorLayout coordinator,
      @NonNull IndicatorView indicatorView,
      @NonNull LinearLayout touchOutside,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bottomSheetBehavior = bottomSheetBehavior;
    this.coordinator = coordinator;
    this.indicatorView = indicatorView;
    this.touchOutside = touchOutside;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so nothing is attached and the root's layout_* attributes are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is this layout's own root and can be
    // passed to bind. When attachToParent is true, parent is attached afterwards and must then be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a null result breaks out with id naming the
    // first missing view, and the exception below reports that view.
    missingId:
    {
      id = R.id.bottomSheetBehavior;
      ConstraintLayout bottomSheetBehavior = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBehavior == null) {
        break missingId;
      }

      // The root view itself is the coordinator
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      LinearLayout touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout; a different root type
      // throws ClassCastException instead of the missing-view message.
      return new ActivityOrderDetailBinding((CoordinatorLayout) rootView, bottomSheetBehavior,
          coordinator, indicatorView, touchOutside, viewPager2);
    }
    // Example: if indicatorView is absent, id still holds R.id.indicatorView, and the message ends
    // with that id's full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
