/*
 * Binds the views of the item_add_fee_layout resource to typed fields so callers reach them
 * without their own lookups. inflate builds the view tree and hands its root to bind. bind finds
 * each of the seven children by id below the root in a fixed order, casts the root to
 * ConstraintLayout and passes everything to the private constructor. A missing child stops bind
 * with a NullPointerException naming that id, so a returned binding has every field set.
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

public final class ItemAddFeeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteFee;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNameOrRate;

  @NonNull
  public final TextView tvPrice;

  /**
   * Filled from the view_line id, not from an id spelled like the field.
   */
  @NonNull
  public final View viewLine;

  private ItemAddFeeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDeleteFee,
      @NonNull LinearLayoutCompat llTop, @NonNull TextView tvComment, @NonNull TextView tvCount,
      @NonNull TextView tvNameOrRate, @NonNull TextView tvPrice, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDeleteFee = ivDeleteFee;
    this.llTop = llTop;
    this.tvComment = tvComment;
    this.tvCount = tvCount;
    this.tvNameOrRate = tvNameOrRate;
    this.tvPrice = tvPrice;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFeeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without layout params from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFeeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater uses parent only for layout params. Adding
    // to the parent is done by hand below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_fee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFeeLayoutBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error message.
    int id;
    // Checks run in field order, so if tvCount and tvPrice are both missing, only tvCount is
    // reported.
    missingId: {
      id = R.id.ivDeleteFee;
      ImageView ivDeleteFee = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFee == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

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

      id = R.id.tvNameOrRate;
      TextView tvNameOrRate = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOrRate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemAddFeeLayoutBinding((ConstraintLayout) rootView, ivDeleteFee, llTop, tvComment,
          tvCount, tvNameOrRate, tvPrice, viewLine);
    }
    // getResourceName expands the failed id to its full resource name, so the message points at
    // the view missing from the layout rather than at a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
