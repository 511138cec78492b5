/*
 * Gives typed access to the activity_warranty_external_rework layout: the btnSure TextView, a
 * RecyclerView, the tvAllSelect TextView, and the toolbar's back icon, title and container. Unlike
 * the screens above that include a toolbar binding, this class looks up the toolbar parts as
 * separate children of the root. inflate passes the inflated root to bind. bind resolves the six
 * ids in order and throws a NullPointerException that names the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ActivityWarrantyExternalReworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * A plain LinearLayoutCompat here, not a nested binding, so toolbarBack and toolbarTitle are
   * held as direct fields.
   */
  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAllSelect;

  private ActivityWarrantyExternalReworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSure, @NonNull RecyclerView recyclerView, @NonNull ImageView toolbarBack,
      @NonNull LinearLayoutCompat toolbarLayout, @NonNull TextView toolbarTitle,
      @NonNull TextView tvAllSelect) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.recyclerView = recyclerView;
    this.toolbarBack = toolbarBack;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.tvAllSelect = tvAllSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarrantyExternalReworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarrantyExternalReworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to parent below when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_warranty_external_rework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantyExternalReworkBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out leaves it pointing at the view that
    // was not found.
    missingId: {
      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // This lookup, like the other five, starts from the root, so it does not depend on
      // toolbar_back and toolbar_title sitting inside this container.
      LinearLayoutCompat toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvAllSelect;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException.
      return new ActivityWarrantyExternalReworkBinding((ConstraintLayout) rootView, btnSure,
          recyclerView, toolbarBack, toolbarLayout, toolbarTitle, tvAllSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
