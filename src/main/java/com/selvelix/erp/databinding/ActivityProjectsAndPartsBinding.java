/*
 * Gives typed access to the views of the projects-and-parts layout: a sliding tab strip, a nested
 * white-toolbar binding and a ViewPager2. The inflate overloads load
 * R.layout.activity_projects_and_parts and pass its root to bind. bind looks up each required id
 * in a fixed order and, if one is missing, throws with the name of the first one not found.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvelix.erp.R;
import com.selvelix.erp.view.SlidingTabLayout;

/** 项目和配件 */
public final class ActivityProjectsAndPartsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout slideTabLayout;

  /**
   * Wraps the included toolbar view in its own binding, so callers reach its children through
   * toolbarLayout rather than directly.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityProjectsAndPartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout slideTabLayout, @NonNull ToolbarWhiteBinding toolbarLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.slideTabLayout = slideTabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectsAndPartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectsAndPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the binding's root stays this layout's root. The manual
    // addView follows only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_projects_and_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectsAndPartsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.slideTabLayout;
      SlidingTabLayout slideTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The include is fetched as a plain View and only then handed to ToolbarWhiteBinding.bind,
      // so a missing include is reported here under toolbar_layout.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbarLayout = ToolbarWhiteBinding.bind(toolbarLayout);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so this layout must use that type as its root element.
      return new ActivityProjectsAndPartsBinding((ConstraintLayout) rootView, slideTabLayout,
          binding_toolbarLayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
