/*
 * Finds the views of the spray toggle screen in an inflated activity_spray_toggle view and holds
 * them as fields: a save button, a KMagicView, a SlidingTabLayout, the included white toolbar and
 * a ViewPager2. inflate always inflates without attaching and then hands the result to bind. bind
 * resolves the children one by one and fails on the first one it cannot find.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvelix.erp.R;
import com.selvelix.erp.view.SlidingTabLayout;
import com.selvelix.lib_base.widget.KMagicView;

public final class ActivitySprayToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final KMagicView kmagicView;

  @NonNull
  public final SlidingTabLayout slideTabLayout;

  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivitySprayToggleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnSave, @NonNull KMagicView kmagicView,
      @NonNull SlidingTabLayout slideTabLayout, @NonNull ToolbarWhiteBinding toolbarLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.kmagicView = kmagicView;
    this.slideTabLayout = slideTabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySprayToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySprayToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_spray_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySprayToggleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnSave, kmagicView, slideTabLayout, toolbar_layout, viewPager2; id
    // holds the one being looked up, so the first missing child is the one reported.
    missingId: {
      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.kmagicView;
      KMagicView kmagicView = ViewBindings.findChildViewById(rootView, id);
      if (kmagicView == null) {
        break missingId;
      }

      id = R.id.slideTabLayout;
      SlidingTabLayout slideTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is wrapped in its own binding before viewPager2 is looked up, so a problem
      // inside the toolbar surfaces before a missing viewPager2 would.
      ToolbarWhiteBinding binding_toolbarLayout = ToolbarWhiteBinding.bind(toolbarLayout);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; a view from another layout
      // fails here even if every child is found.
      return new ActivitySprayToggleBinding((LinearLayoutCompat) rootView, btnSave, kmagicView,
          slideTabLayout, binding_toolbarLayout, viewPager2);
    }
    // This point is reached only through a break, and the message carries the resource name of the
    // missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
