/*
 * Binds the activity_spray layout to typed fields, one per required view, for callers that inflate
 * the layout or already hold its root. inflate builds the view tree and hands it to bind. bind
 * checks nine ids in order and throws a NullPointerException naming the first one it cannot find.
 * One of these ids, toolbar_layout, points to a nested layout, which is wrapped in its own
 * ToolbarWhiteBinding instead of being stored as a plain view, so its inner views are reached
 * through toolbarLayout.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvelix.erp.R;
import com.selvelix.erp.view.OrientationToggleGroupView;
import com.selvelix.erp.view.SparyCarToggleTabView;

public final class ActivitySprayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SparyCarToggleTabView carToggleView;

  @NonNull
  public final ImageView cbWholeCarSpray;

  @NonNull
  public final LinearLayout llOTGContainer;

  @NonNull
  public final LinearLayout llWholeCarSpray;

  @NonNull
  public final OrientationToggleGroupView toggleGroupView;

  /**
   * Holds the binding made from the view with id toolbar_layout, not that view itself.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  @NonNull
  public final TextView tvMaintenanceCount;

  @NonNull
  public final TextView tvWholeCarSpray;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private; only bind builds instances, and it does so after every lookup, including the nested
   * toolbar binding, has produced a value.
   */
  private ActivitySprayBinding(@NonNull ConstraintLayout rootView,
      @NonNull SparyCarToggleTabView carToggleView, @NonNull ImageView cbWholeCarSpray,
      @NonNull LinearLayout llOTGContainer, @NonNull LinearLayout llWholeCarSpray,
      @NonNull OrientationToggleGroupView toggleGroupView,
      @NonNull ToolbarWhiteBinding toolbarLayout, @NonNull TextView tvMaintenanceCount,
      @NonNull TextView tvWholeCarSpray, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.carToggleView = carToggleView;
    this.cbWholeCarSpray = cbWholeCarSpray;
    this.llOTGContainer = llOTGContainer;
    this.llWholeCarSpray = llWholeCarSpray;
    this.toggleGroupView = toggleGroupView;
    this.toolbarLayout = toolbarLayout;
    this.tvMaintenanceCount = tvMaintenanceCount;
    this.tvWholeCarSpray = tvWholeCarSpray;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySprayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySprayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root to parent; parent only shapes its
    // layout params. When attachToParent is true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.activity_spray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySprayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.carToggleView;
      SparyCarToggleTabView carToggleView = ViewBindings.findChildViewById(rootView, id);
      if (carToggleView == null) {
        break missingId;
      }

      id = R.id.cb_wholeCarSpray;
      ImageView cbWholeCarSpray = ViewBindings.findChildViewById(rootView, id);
      if (cbWholeCarSpray == null) {
        break missingId;
      }

      id = R.id.llOTGContainer;
      LinearLayout llOTGContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOTGContainer == null) {
        break missingId;
      }

      id = R.id.llWholeCarSpray;
      LinearLayout llWholeCarSpray = ViewBindings.findChildViewById(rootView, id);
      if (llWholeCarSpray == null) {
        break missingId;
      }

      id = R.id.toggleGroupView;
      OrientationToggleGroupView toggleGroupView = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroupView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Kept as a plain View because only its presence is checked here; the typed views inside it
      // are left to ToolbarWhiteBinding.bind.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs before the three remaining lookups, so whatever this nested bind does with a faulty
      // toolbar happens before tvMaintenanceCount, tvWholeCarSpray and viewPager2 are checked.
      ToolbarWhiteBinding binding_toolbarLayout = ToolbarWhiteBinding.bind(toolbarLayout);

      id = R.id.tvMaintenanceCount;
      TextView tvMaintenanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceCount == null) {
        break missingId;
      }

      id = R.id.tvWholeCarSpray;
      TextView tvWholeCarSpray = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeCarSpray == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a different root type throws ClassCastException
      // here.
      return new ActivitySprayBinding((ConstraintLayout) rootView, carToggleView, cbWholeCarSpray,
          llOTGContainer, llWholeCarSpray, toggleGroupView, binding_toolbarLayout,
          tvMaintenanceCount, tvWholeCarSpray, viewPager2);
    }
    // Only reached through break, with id left at the first failing lookup. For example, if
    // toolbar_layout and viewPager2 were both absent, toolbar_layout is reported because its check
    // comes earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
