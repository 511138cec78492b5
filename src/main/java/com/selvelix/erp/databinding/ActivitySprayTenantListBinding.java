/*
 * Finds the tenant list screen's fragment container and included white toolbar in an inflated
 * activity_spray_tenant_list view and holds them as fields. Both inflate overloads end in bind.
 * bind looks up each required child by id, in a fixed order. If any child is missing, it throws
 * with the name of that id instead of returning a partly filled binding.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ActivitySprayTenantListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  private ActivitySprayTenantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarWhiteBinding toolbarLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySprayTenantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySprayTenantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_spray_tenant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySprayTenantListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so breaking out of the labeled block leaves id
    // naming the first child that was missing.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it is wrapped in its own binding, which checks its
      // own children in turn.
      ToolbarWhiteBinding binding_toolbarLayout = ToolbarWhiteBinding.bind(toolbarLayout);

      return new ActivitySprayTenantListBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_toolbarLayout);
    }
    // The error names the id as a resource name rather than a number; for example, a missing
    // container is reported by its full name, fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
