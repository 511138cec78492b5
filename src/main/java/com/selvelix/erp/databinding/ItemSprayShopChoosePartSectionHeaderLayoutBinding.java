/*
 * Inflates a header row layout, finds its image view, compat linear layout and compat text view by
 * ID, and keeps them in final fields so callers read them without repeated lookups. Both inflate
 * overloads end in bind, and bind can also be called on a view inflated elsewhere. It throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemSprayShopChoosePartSectionHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final LinearLayoutCompat llAllQuery;

  @NonNull
  public final AppCompatTextView tvStatus;

  private ItemSprayShopChoosePartSectionHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAllSelect, @NonNull LinearLayoutCompat llAllQuery,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.ivAllSelect = ivAllSelect;
    this.llAllQuery = llAllQuery;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprayShopChoosePartSectionHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprayShopChoosePartSectionHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens separately below, so the returned root is the inflated view itself, never the
    // parent.
    View root = inflater.inflate(R.layout.item_spray_shop_choose_part_section_header_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprayShopChoosePartSectionHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this block it still holds the failed
    // ID. If ivAllSelect is found but llAllQuery is not, the message names llAllQuery and tvStatus
    // is never searched.
    missingId: {
      id = R.id.ivAllSelect;
      ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.llAllQuery;
      LinearLayoutCompat llAllQuery = ViewBindings.findChildViewById(rootView, id);
      if (llAllQuery == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSprayShopChoosePartSectionHeaderLayoutBinding((ConstraintLayout) rootView,
          ivAllSelect, llAllQuery, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
