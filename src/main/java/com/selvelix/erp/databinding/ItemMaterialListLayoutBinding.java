/*
 * Wraps one inflated row layout and gives callers typed references to its five text views, so
 * lookups happen once at bind time and not on every use. Both inflate overloads end in bind, and
 * bind is also the entry point for a row view that already exists. The binding holds only final
 * references, so one instance can serve its root view for as long as that view lives.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemMaterialListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView tvServiceCategory;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalCount;

  private ItemMaterialListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPlateNo, @NonNull TextView tvSerialNo,
      @NonNull TextView tvServiceCategory, @NonNull TextView tvStatus,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.tvPlateNo = tvPlateNo;
    this.tvSerialNo = tvSerialNo;
    this.tvServiceCategory = tvServiceCategory;
    this.tvStatus = tvStatus;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attaching is left
    // false here and done by hand below, so bind sees the same root either way. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_material_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null, so only the first missing view is
    // reported. For example, if tvPlateNo is found but tvSerialNo is not, id holds R.id.tvSerialNo
    // at the break.
    missingId: {
      id = R.id.tvPlateNo;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvSerialNo;
      TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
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

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, even after all five lookups succeed.
      return new ItemMaterialListLayoutBinding((ConstraintLayout) rootView, tvPlateNo, tvSerialNo,
          tvServiceCategory, tvStatus, tvTotalCount);
    }
    // This line is reached only through a break, so id names the view that was not found, and
    // getResourceName turns that number into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
