/*
 * Holds typed references to the views of the activity_warranty_maintenance layout, so callers
 * don't look them up by id again and again. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds each required child by id and builds the instance, and getRoot returns
 * the top ConstraintLayout. If any required child is missing, bind builds nothing and throws a
 * NullPointerException that names that id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ActivityWarrantyMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all five child views have been found
   * non-null.
   */
  private ActivityWarrantyMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btn, @NonNull ConstraintLayout fragmentContainer,
      @NonNull ImageView toolbarBack, @NonNull LinearLayoutCompat toolbarLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.fragmentContainer = fragmentContainer;
    this.toolbarBack = toolbarBack;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarrantyMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarrantyMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false holds
    // off attaching. With attachToParent true, parent must be non-null, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_warranty_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantyMaintenanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayoutCompat toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a ConstraintLayout, the type getRoot returns;
      // any other root type fails here.
      return new ActivityWarrantyMaintenanceBinding((ConstraintLayout) rootView, btn,
          fragmentContainer, toolbarBack, toolbarLayout, tvTitle);
    }
    // Reached only through break, with id holding the first id in check order that had no view.
    // For example, a layout lacking only tvTitle gets past the first four checks and reports a
    // resource name of the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
