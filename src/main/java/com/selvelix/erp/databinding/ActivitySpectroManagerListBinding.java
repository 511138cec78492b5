/*
 * Binds a list container screen: a LinearLayoutCompat root holding an included white toolbar and a
 * FrameLayout meant to host content. inflate creates the layout and calls bind. bind wraps the
 * included toolbar in its own binding and then finds the container. If either id is missing, it
 * throws before constructing anything.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

/**
 * Holds the views of activity_spectro_manager_list under a LinearLayoutCompat root.
 */
public final class ActivitySpectroManagerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the included toolbar, built by ToolbarWhiteBinding.bind during bind.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  /**
   * Bound from the layout id fragment_container. Only the FrameLayout is held here, and any
   * content placed in it is managed by the caller.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivitySpectroManagerListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ToolbarWhiteBinding toolbarLayout, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpectroManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpectroManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional addView, rather than an attaching inflate, keeps the returned value the
    // inflated root that bind expects. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_spectro_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpectroManagerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Two lookups in order, the toolbar include first. The first null exits with id naming that
      // view.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbarLayout = ToolbarWhiteBinding.bind(toolbarLayout);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root cast happens only after both children are found. A non-LinearLayoutCompat root
      // throws ClassCastException here.
      return new ActivitySpectroManagerListBinding((LinearLayoutCompat) rootView,
          binding_toolbarLayout, fragmentContainer);
    }
    // Only R.id.toolbar_layout or R.id.fragment_container can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
