/*
 * Gives typed access to the views of the fragment_settlement layout: a fee RecyclerView,
 * deduction, discount and receivable-amount text views, a comment editor, sign and collapse
 * controls, and their containers. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up every child by id and throws a NullPointerException naming the first id it
 * cannot find; otherwise it passes all views to the private constructor. Every field is final and
 * set once, so callers can read the views without null checks.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
import com.selvelix.erp.view.CommentEditText;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentSettlementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivCollapse;

  /**
   * Typed as LinearLayoutCompat, and bind assigns the found view to this type, so changing the
   * class of the layout element with this id means changing this field too.
   */
  @NonNull
  public final LinearLayoutCompat ivSettlement;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayoutCompat llButtonsContainer;

  @NonNull
  public final LinearLayoutCompat llCollapseContainer;

  /**
   * A CommentEditText; the layout element with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommentEditText llSettlementComment;

  @NonNull
  public final LinearLayoutCompat llSign;

  @NonNull
  public final RecyclerView rvFee;

  @NonNull
  public final TextView tvChargeDeduction;

  @NonNull
  public final TextView tvCollapse;

  @NonNull
  public final TextView tvCouponDecution;

  @NonNull
  public final TextView tvOrderReduction;

  @NonNull
  public final TextView tvReceiptDeduction;

  @NonNull
  public final TextView tvReceiveableAmount;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvWholeOrderDiscount;

  /**
   * bind only calls this after every lookup has succeeded, which is what makes the NonNull
   * annotations hold.
   */
  private FragmentSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView ivCollapse,
      @NonNull LinearLayoutCompat ivSettlement, @NonNull ImageView ivSign,
      @NonNull LinearLayoutCompat llButtonsContainer,
      @NonNull LinearLayoutCompat llCollapseContainer, @NonNull CommentEditText llSettlementComment,
      @NonNull LinearLayoutCompat llSign, @NonNull RecyclerView rvFee,
      @NonNull TextView tvChargeDeduction, @NonNull TextView tvCollapse,
      @NonNull TextView tvCouponDecution, @NonNull TextView tvOrderReduction,
      @NonNull TextView tvReceiptDeduction, @NonNull TextView tvReceiveableAmount,
      @NonNull TextView tvSign, @NonNull TextView tvWholeOrderDiscount) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.ivCollapse = ivCollapse;
    this.ivSettlement = ivSettlement;
    this.ivSign = ivSign;
    this.llButtonsContainer = llButtonsContainer;
    this.llCollapseContainer = llCollapseContainer;
    this.llSettlementComment = llSettlementComment;
    this.llSign = llSign;
    this.rvFee = rvFee;
    this.tvChargeDeduction = tvChargeDeduction;
    this.tvCollapse = tvCollapse;
    this.tvCouponDecution = tvCouponDecution;
    this.tvOrderReduction = tvOrderReduction;
    this.tvReceiptDeduction = tvReceiptDeduction;
    this.tvReceiveableAmount = tvReceiveableAmount;
    this.tvSign = tvSign;
    this.tvWholeOrderDiscount = tvWholeOrderDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent, which is what bind needs, while passing parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.fragment_settlement, parent, false);
    // The view is added by hand here, after inflation; parent must not be null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettlementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, which skips the return below and lands on the
    // throw.
    missingId: {
      id = R.id.horizontalScrollView;
      // findChildViewById searches the views below rootView, not rootView itself. Lookups run in a
      // fixed order, so if both rvFee and tvSign were missing, rvFee would be reported.
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ivCollapse;
      ImageView ivCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = R.id.ivSettlement;
      LinearLayoutCompat ivSettlement = ViewBindings.findChildViewById(rootView, id);
      if (ivSettlement == null) {
        break missingId;
      }

      id = R.id.ivSign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.llButtonsContainer;
      LinearLayoutCompat llButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsContainer == null) {
        break missingId;
      }

      id = R.id.llCollapseContainer;
      LinearLayoutCompat llCollapseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCollapseContainer == null) {
        break missingId;
      }

      id = R.id.llSettlementComment;
      CommentEditText llSettlementComment = ViewBindings.findChildViewById(rootView, id);
      if (llSettlementComment == null) {
        break missingId;
      }

      id = R.id.llSign;
      LinearLayoutCompat llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.rvFee;
      RecyclerView rvFee = ViewBindings.findChildViewById(rootView, id);
      if (rvFee == null) {
        break missingId;
      }

      id = R.id.tvChargeDeduction;
      TextView tvChargeDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeDeduction == null) {
        break missingId;
      }

      id = R.id.tvCollapse;
      TextView tvCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapse == null) {
        break missingId;
      }

      id = R.id.tvCouponDecution;
      TextView tvCouponDecution = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDecution == null) {
        break missingId;
      }

      id = R.id.tvOrderReduction;
      TextView tvOrderReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReduction == null) {
        break missingId;
      }

      id = R.id.tvReceiptDeduction;
      TextView tvReceiptDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptDeduction == null) {
        break missingId;
      }

      id = R.id.tvReceiveableAmount;
      TextView tvReceiveableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveableAmount == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvWholeOrderDiscount;
      TextView tvWholeOrderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeOrderDiscount == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; rootView is cast only at this point,
      // after the lookups.
      return new FragmentSettlementBinding((ConstraintLayout) rootView, horizontalScrollView,
          ivCollapse, ivSettlement, ivSign, llButtonsContainer, llCollapseContainer,
          llSettlementComment, llSign, rvFee, tvChargeDeduction, tvCollapse, tvCouponDecution,
          tvOrderReduction, tvReceiptDeduction, tvReceiveableAmount, tvSign, tvWholeOrderDiscount);
    }
    // Turns the numeric id into its resource name, such as "com.selvelix.erp:id/rvFee", so the error
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no try block; the message is the
    // fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
