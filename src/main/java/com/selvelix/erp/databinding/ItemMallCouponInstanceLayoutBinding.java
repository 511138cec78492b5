/*
 * Binds the mall coupon instance item layout, whose root is a RelativeLayout holding eleven
 * required children: two ImageViews, two LinearLayouts and seven text views. Either inflate
 * overload inflates the layout and passes the root to bind. bind finds each child by ID in the
 * order the fields are declared and calls the private constructor only when all eleven exist.
 * Otherwise it throws a NullPointerException naming the first absent ID, so no partly filled
 * binding is ever returned. The fields are final and public, so callers read the views directly.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemMallCouponInstanceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLookMore;

  @NonNull
  public final LinearLayout llCouponTop;

  @NonNull
  public final LinearLayout llLimitServiceContainer;

  @NonNull
  public final TextView tvCouponLimitTime;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvDeductionAmount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLimitMaintenance;

  @NonNull
  public final TextView tvUseDescription;

  /**
   * Private, so bind is the only way in. The argument order must match the call at the end of
   * bind: several parameters share a type, so a swap would still compile.
   */
  private ItemMallCouponInstanceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivLookMore,
      @NonNull LinearLayout llCouponTop, @NonNull LinearLayout llLimitServiceContainer,
      @NonNull TextView tvCouponLimitTime, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponType, @NonNull TextView tvDeductionAmount,
      @NonNull TextView tvDescription, @NonNull TextView tvLimitMaintenance,
      @NonNull TextView tvUseDescription) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivLookMore = ivLookMore;
    this.llCouponTop = llCouponTop;
    this.llLimitServiceContainer = llLimitServiceContainer;
    this.tvCouponLimitTime = tvCouponLimitTime;
    this.tvCouponName = tvCouponName;
    this.tvCouponType = tvCouponType;
    this.tvDeductionAmount = tvDeductionAmount;
    this.tvDescription = tvDescription;
    this.tvLimitMaintenance = tvLimitMaintenance;
    this.tvUseDescription = tvUseDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallCouponInstanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallCouponInstanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the RelativeLayout root and not parent. If
    // attachToParent is true the root is added afterwards, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_mall_coupon_instance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallCouponInstanceLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in field order, so if ivCheck and tvUseDescription were both missing, only
      // ivCheck would be reported.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivLookMore;
      ImageView ivLookMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLookMore == null) {
        break missingId;
      }

      id = R.id.llCouponTop;
      LinearLayout llCouponTop = ViewBindings.findChildViewById(rootView, id);
      if (llCouponTop == null) {
        break missingId;
      }

      id = R.id.llLimitServiceContainer;
      LinearLayout llLimitServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLimitServiceContainer == null) {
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

      id = R.id.tvCouponType;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tvDeductionAmount;
      TextView tvDeductionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductionAmount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLimitMaintenance;
      TextView tvLimitMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitMaintenance == null) {
        break missingId;
      }

      id = R.id.tvUseDescription;
      TextView tvUseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDescription == null) {
        break missingId;
      }

      // Every reference is non-null at this point. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ItemMallCouponInstanceLayoutBinding((RelativeLayout) rootView, ivCheck, ivLookMore,
          llCouponTop, llLimitServiceContainer, tvCouponLimitTime, tvCouponName, tvCouponType,
          tvDeductionAmount, tvDescription, tvLimitMaintenance, tvUseDescription);
    }
    // id still holds the failed lookup, which getResourceName turns into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
