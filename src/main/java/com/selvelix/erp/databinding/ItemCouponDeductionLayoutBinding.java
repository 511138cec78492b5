/*
 * Holds typed references to the five named child views of the item_coupon_deduction_layout tree,
 * whose root is a ConstraintLayout. Both inflate overloads build the tree from that layout
 * resource and pass it to bind, while bind alone can wrap a tree the caller already has. bind
 * looks up each view by ID in a fixed order and constructs an instance only when all of them
 * exist, so every public field is non-null for any binding handed out.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemCouponDeductionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvCouponLimitTime;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvSubtitle;

  private ItemCouponDeductionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull LinearLayout llTop,
      @NonNull TextView tvCouponLimitTime, @NonNull TextView tvCouponName,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llTop = llTop;
    this.tvCouponLimitTime = tvCouponLimitTime;
    this.tvCouponName = tvCouponName;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponDeductionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater cannot apply the root's layout_ attributes, so the
    // root comes back without layout parameters until some container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponDeductionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters and addView does
    // the attaching, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_coupon_deduction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponDeductionLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvCouponLimitTime;
      TextView tvCouponLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLimitTime == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast expects a ConstraintLayout root and throws
      // ClassCastException for any other root type.
      return new ItemCouponDeductionLayoutBinding((ConstraintLayout) rootView, ivCheck, llTop,
          tvCouponLimitTime, tvCouponName, tvSubtitle);
    }
    // Only a break reaches here, so id is the first view in the lookup order above that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
