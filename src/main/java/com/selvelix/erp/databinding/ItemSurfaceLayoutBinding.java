/*
 * Inflates a card layout whose root is a SprayShopInfoCardView and binds five
 * SprayShopInfoTextView instances found inside it. The inflate overloads create the view tree and
 * pass it to bind, which can also wrap an existing view. bind looks up the five IDs in order and
 * returns a complete binding. If any is absent, it throws a NullPointerException naming that ID.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.sprayshop.SprayShopInfoCardView;
import com.selvelix.erp.view.sprayshop.SprayShopInfoTextView;

public final class ItemSurfaceLayoutBinding implements ViewBinding {
  /**
   * The root is the custom card view itself, returned by getRoot, not one of its children.
   */
  @NonNull
  private final SprayShopInfoCardView rootView;

  @NonNull
  public final SprayShopInfoTextView tvMaintenance;

  /**
   * IDs such as tvPLateNo, tvSerialNo and tvSurfaceCount also occur in other layouts. Lookups
   * search only beneath this root, so matching IDs elsewhere do not interfere.
   */
  @NonNull
  public final SprayShopInfoTextView tvPLateNo;

  @NonNull
  public final SprayShopInfoTextView tvPartCount;

  @NonNull
  public final SprayShopInfoTextView tvSerialNo;

  @NonNull
  public final SprayShopInfoTextView tvSurfaceCount;

  private ItemSurfaceLayoutBinding(@NonNull SprayShopInfoCardView rootView,
      @NonNull SprayShopInfoTextView tvMaintenance, @NonNull SprayShopInfoTextView tvPLateNo,
      @NonNull SprayShopInfoTextView tvPartCount, @NonNull SprayShopInfoTextView tvSerialNo,
      @NonNull SprayShopInfoTextView tvSurfaceCount) {
    this.rootView = rootView;
    this.tvMaintenance = tvMaintenance;
    this.tvPLateNo = tvPLateNo;
    this.tvPartCount = tvPartCount;
    this.tvSerialNo = tvSerialNo;
    this.tvSurfaceCount = tvSurfaceCount;
  }

  @Override
  @NonNull
  public SprayShopInfoCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurfaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card has no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurfaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_surface_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurfaceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break keeps the first failed ID. With tvMaintenance and
    // tvPLateNo present but tvPartCount absent, the message names tvPartCount and the last two IDs
    // are skipped.
    missingId: {
      id = R.id.tvMaintenance;
      // A view of another class under one of these IDs fails the implicit cast of the generic
      // lookup with ClassCastException.
      SprayShopInfoTextView tvMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenance == null) {
        break missingId;
      }

      id = R.id.tvPLateNo;
      SprayShopInfoTextView tvPLateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPLateNo == null) {
        break missingId;
      }

      id = R.id.tvPartCount;
      SprayShopInfoTextView tvPartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPartCount == null) {
        break missingId;
      }

      id = R.id.tvSerialNo;
      SprayShopInfoTextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      id = R.id.tvSurfaceCount;
      SprayShopInfoTextView tvSurfaceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSurfaceCount == null) {
        break missingId;
      }

      // The root must be a SprayShopInfoCardView, or this cast throws ClassCastException.
      return new ItemSurfaceLayoutBinding((SprayShopInfoCardView) rootView, tvMaintenance, tvPLateNo,
          tvPartCount, tvSerialNo, tvSurfaceCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
