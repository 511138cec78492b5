/*
 * Binds the item_basf_delivery_layout resource: text views for the goods name, specification,
 * purchase count and delivered count, plus a NumberEditText count with add and subtract icons
 * inside a LinearLayoutCompat. inflate builds the view tree and passes its root to bind. bind
 * resolves all eight children by id below the root, casts the root to ConstraintLayout and stores
 * everything through the private constructor. The fields are public and final, and this class sets
 * no listeners or values on them. bind either returns a fully populated binding or throws.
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

public final class ItemBasfDeliveryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The count entry field. The ivAddCount and ivSubtractCount icons beside it are plain ImageViews
   * with no behaviour attached here.
   */
  @NonNull
  public final NumberEditText etCount;

  @NonNull
  public final ImageView ivAddCount;

  @NonNull
  public final ImageView ivSubtractCount;

  @NonNull
  public final LinearLayoutCompat llOperationCount;

  @NonNull
  public final TextView tvDeliverCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSpecification;

  @NonNull
  public final TextView tvPurchaseCount;

  private ItemBasfDeliveryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberEditText etCount, @NonNull ImageView ivAddCount,
      @NonNull ImageView ivSubtractCount, @NonNull LinearLayoutCompat llOperationCount,
      @NonNull TextView tvDeliverCount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsSpecification, @NonNull TextView tvPurchaseCount) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.ivAddCount = ivAddCount;
    this.ivSubtractCount = ivSubtractCount;
    this.llOperationCount = llOperationCount;
    this.tvDeliverCount = tvDeliverCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSpecification = tvGoodsSpecification;
    this.tvPurchaseCount = tvPurchaseCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasfDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasfDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params. The
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_basf_delivery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasfDeliveryLayoutBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error message.
    int id;
    // Lookups run in field order. If etCount is present but ivSubtractCount and tvPurchaseCount
    // are both absent, the error names ivSubtractCount.
    missingId: {
      id = R.id.etCount;
      // The assignment casts the generic lookup result, so a view of another class under this id
      // throws ClassCastException instead of breaking out of the block.
      NumberEditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.ivAddCount;
      ImageView ivAddCount = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCount == null) {
        break missingId;
      }

      id = R.id.ivSubtractCount;
      ImageView ivSubtractCount = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtractCount == null) {
        break missingId;
      }

      id = R.id.llOperationCount;
      LinearLayoutCompat llOperationCount = ViewBindings.findChildViewById(rootView, id);
      if (llOperationCount == null) {
        break missingId;
      }

      id = R.id.tvDeliverCount;
      TextView tvDeliverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsSpecification;
      TextView tvGoodsSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpecification == null) {
        break missingId;
      }

      id = R.id.tvPurchaseCount;
      TextView tvPurchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCount == null) {
        break missingId;
      }

      return new ItemBasfDeliveryLayoutBinding((ConstraintLayout) rootView, etCount, ivAddCount,
          ivSubtractCount, llOperationCount, tvDeliverCount, tvGoodsName, tvGoodsSpecification,
          tvPurchaseCount);
    }
    // getResourceName expands the failed id to the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
