/*
 * Holds typed references to the views of the item_advisor_layout resource: two NumberEditText
 * discount inputs, their LinearLayoutCompat containers, a delete icon and a name label. Either
 * inflate method builds the tree and delegates to bind. bind resolves the six children by id below
 * the root in field order, then casts the root to ConstraintLayout for the private constructor.
 * Fields are final and set only there, so a binding never changes which views it points to. Any
 * absent child makes bind throw a NullPointerException with that child's resource name.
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
import com.selvelix.erp.view.NumberEditText;

public final class ItemAdvisorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberEditText etGoodsDiscount;

  @NonNull
  public final NumberEditText etMaintenanceDiscount;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayoutCompat llGoodsDiscount;

  @NonNull
  public final LinearLayoutCompat llMaintenanceDiscount;

  @NonNull
  public final TextView tvAdvisorName;

  private ItemAdvisorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberEditText etGoodsDiscount, @NonNull NumberEditText etMaintenanceDiscount,
      @NonNull ImageView ivDelete, @NonNull LinearLayoutCompat llGoodsDiscount,
      @NonNull LinearLayoutCompat llMaintenanceDiscount, @NonNull TextView tvAdvisorName) {
    this.rootView = rootView;
    this.etGoodsDiscount = etGoodsDiscount;
    this.etMaintenanceDiscount = etMaintenanceDiscount;
    this.ivDelete = ivDelete;
    this.llGoodsDiscount = llGoodsDiscount;
    this.llMaintenanceDiscount = llMaintenanceDiscount;
    this.tvAdvisorName = tvAdvisorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the view. The manual addView
    // below does the attaching, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_advisor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisorLayoutBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error message.
    int id;
    // Order matters for errors: if etMaintenanceDiscount and tvAdvisorName are both absent, the
    // message names etMaintenanceDiscount because it is looked up first.
    missingId: {
      id = R.id.etGoodsDiscount;
      // This assignment casts the generic lookup result. A view of another class under this id
      // throws ClassCastException here rather than returning null.
      NumberEditText etGoodsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsDiscount == null) {
        break missingId;
      }

      id = R.id.etMaintenanceDiscount;
      NumberEditText etMaintenanceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etMaintenanceDiscount == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llGoodsDiscount;
      LinearLayoutCompat llGoodsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDiscount == null) {
        break missingId;
      }

      id = R.id.llMaintenanceDiscount;
      LinearLayoutCompat llMaintenanceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceDiscount == null) {
        break missingId;
      }

      id = R.id.tvAdvisorName;
      TextView tvAdvisorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorName == null) {
        break missingId;
      }

      return new ItemAdvisorLayoutBinding((ConstraintLayout) rootView, etGoodsDiscount,
          etMaintenanceDiscount, ivDelete, llGoodsDiscount, llMaintenanceDiscount, tvAdvisorName);
    }
    // The message carries the full resource name of the failed id, even though the exception type
    // is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
