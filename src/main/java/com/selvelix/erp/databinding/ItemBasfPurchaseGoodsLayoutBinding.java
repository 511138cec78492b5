/*
 * Gives typed access to the five TextViews of the item_basf_purchase_goods_layout resource:
 * comment, count, delivered count, goods specification and name. inflate creates the tree and
 * passes its root to bind. bind finds each text view by id below the root, casts the root to
 * ConstraintLayout and builds the binding through the private constructor. All fields are set once
 * there, and bind returns only when every view was found; otherwise it throws.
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

public final class ItemBasfPurchaseGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeliverCount;

  @NonNull
  public final TextView tvGoodsSpecification;

  @NonNull
  public final TextView tvName;

  private ItemBasfPurchaseGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvComment, @NonNull TextView tvCount, @NonNull TextView tvDeliverCount,
      @NonNull TextView tvGoodsSpecification, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvCount = tvCount;
    this.tvDeliverCount = tvDeliverCount;
    this.tvGoodsSpecification = tvGoodsSpecification;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasfPurchaseGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasfPurchaseGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The manual addView below does the attaching, and it
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_basf_purchase_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasfPurchaseGoodsLayoutBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error message.
    int id;
    // tvComment is checked first and tvName last, so if both are missing the message names
    // tvComment.
    missingId: {
      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDeliverCount;
      TextView tvDeliverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsSpecification;
      TextView tvGoodsSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpecification == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemBasfPurchaseGoodsLayoutBinding((ConstraintLayout) rootView, tvComment, tvCount,
          tvDeliverCount, tvGoodsSpecification, tvName);
    }
    // getResourceName turns the failed id into the resource's full name, so the message points at
    // the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
