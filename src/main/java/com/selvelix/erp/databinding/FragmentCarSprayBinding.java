/*
 * Binds the car spray layout: five LinearLayouts, four OrientationToggleView controls, a
 * maintenance count text view and a ViewPager2, all under a ConstraintLayout root. inflate builds
 * the tree and passes it to bind. bind checks the eleven children by id in declaration order and
 * returns a binding only if all of them are present. The first absent id stops the search and is
 * reported by its resource name in a NullPointerException, so a layout change that drops or
 * renames one of these ids fails on the first bind.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvelix.erp.R;
import com.selvelix.erp.view.OrientationToggleView;

public final class FragmentCarSprayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout llInner;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The four toggle fields come from ids written with underscores, otv_inner through otv_top,
   * while the fields themselves use camelCase.
   */
  @NonNull
  public final OrientationToggleView otvInner;

  @NonNull
  public final OrientationToggleView otvLeft;

  @NonNull
  public final OrientationToggleView otvRight;

  @NonNull
  public final OrientationToggleView otvTop;

  @NonNull
  public final TextView tvMaintenanceCount;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private and reached only through bind, so each of its eleven child arguments has already been
   * checked non-null before it is stored.
   */
  private FragmentCarSprayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout llInner,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull LinearLayout llTop,
      @NonNull OrientationToggleView otvInner, @NonNull OrientationToggleView otvLeft,
      @NonNull OrientationToggleView otvRight, @NonNull OrientationToggleView otvTop,
      @NonNull TextView tvMaintenanceCount, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.llInner = llInner;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llTop = llTop;
    this.otvInner = otvInner;
    this.otvLeft = otvLeft;
    this.otvRight = otvRight;
    this.otvTop = otvTop;
    this.tvMaintenanceCount = tvMaintenanceCount;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarSprayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarSprayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent given here only shapes the layout params; attaching is left to the addView call
    // below, when requested.
    View root = inflater.inflate(R.layout.fragment_car_spray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarSprayBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.llInner;
      LinearLayout llInner = ViewBindings.findChildViewById(rootView, id);
      if (llInner == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The resource name here is otv_inner, so if this view is absent the error message shows
      // otv_inner, not the field name otvInner.
      id = R.id.otv_inner;
      OrientationToggleView otvInner = ViewBindings.findChildViewById(rootView, id);
      if (otvInner == null) {
        break missingId;
      }

      id = R.id.otv_left;
      OrientationToggleView otvLeft = ViewBindings.findChildViewById(rootView, id);
      if (otvLeft == null) {
        break missingId;
      }

      id = R.id.otv_right;
      OrientationToggleView otvRight = ViewBindings.findChildViewById(rootView, id);
      if (otvRight == null) {
        break missingId;
      }

      id = R.id.otv_top;
      OrientationToggleView otvTop = ViewBindings.findChildViewById(rootView, id);
      if (otvTop == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceCount;
      TextView tvMaintenanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceCount == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have succeeded; the cast requires the layout root to
      // be a ConstraintLayout.
      return new FragmentCarSprayBinding((ConstraintLayout) rootView, bottomContainer, llInner,
          llLeft, llRight, llTop, otvInner, otvLeft, otvRight, otvTop, tvMaintenanceCount,
          viewPager2);
    }
    // Example: with llTop present but otv_left missing, id holds R.id.otv_left and the message
    // ends in :id/otv_left; the views listed after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
