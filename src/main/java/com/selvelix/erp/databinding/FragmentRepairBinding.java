/*
 * Binds the fragment_repair layout, exposing a LinearLayout, a RecyclerView, a SmartRefreshLayout
 * and three TextViews as final fields typed to their widgets. inflate parses the layout and hands
 * its root to bind. bind looks up the six children in declaration order and builds the binding
 * only when all of them exist. Fields are set once in the private constructor, so a binding never
 * changes which views it points at.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRepairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFilterContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvServiceCategory;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimer;

  private FragmentRepairBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFilterContainer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvServiceCategory,
      @NonNull TextView tvStatus, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.llFilterContainer = llFilterContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvServiceCategory = tvServiceCategory;
    this.tvStatus = tvStatus;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated layout root, not parent; addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_repair, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepairBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several ids are absent the exception names the
      // earliest, for example llFilterContainer rather than tvTimer.
      id = R.id.llFilterContainer;
      LinearLayout llFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFilterContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById is generic, so the local's declared type decides the cast. A view with
      // this id that is not a SmartRefreshLayout throws a ClassCastException here instead of the
      // missing-view message.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvServiceCategory;
      TextView tvServiceCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCategory == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new FragmentRepairBinding((ConstraintLayout) rootView, llFilterContainer, recyclerView,
          refreshLayout, tvServiceCategory, tvStatus, tvTimer);
    }
    // getResourceName turns the numeric id into package:id/name form, so a missing tvStatus is
    // reported with a name ending in id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
