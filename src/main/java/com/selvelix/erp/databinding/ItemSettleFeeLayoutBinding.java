/*
 * Holds the views of one fee row layout: a ConstraintLayout root, a LinearLayoutCompat and six
 * TextViews for titles, rates and before/after discount amounts. inflate creates the view from the
 * item_settle_fee_layout resource and passes it to bind, and bind also works on a view the caller
 * already holds. bind resolves the seven ids one after another and either returns a fully filled
 * holder or throws a NullPointerException naming the first id that was missing. The fields are
 * final and public, so callers write into the views directly and cannot replace them.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemSettleFeeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayoutCompat inside the ConstraintLayout root; it is a different view from the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final TextView tvDiscountAfterAmount;

  @NonNull
  public final TextView tvDiscountBeforeAmount;

  @NonNull
  public final TextView tvFeeBeforeTitle;

  @NonNull
  public final TextView tvFeeRate;

  @NonNull
  public final TextView tvFeeTitle;

  @NonNull
  public final TextView tvRate;

  private ItemSettleFeeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llTop, @NonNull TextView tvDiscountAfterAmount,
      @NonNull TextView tvDiscountBeforeAmount, @NonNull TextView tvFeeBeforeTitle,
      @NonNull TextView tvFeeRate, @NonNull TextView tvFeeTitle, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.tvDiscountAfterAmount = tvDiscountAfterAmount;
    this.tvDiscountBeforeAmount = tvDiscountBeforeAmount;
    this.tvFeeBeforeTitle = tvFeeBeforeTitle;
    this.tvFeeRate = tvFeeRate;
    this.tvFeeTitle = tvFeeTitle;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, typed as ConstraintLayout to match the cast made
    // there.
    return rootView;
  }

  @NonNull
  public static ItemSettleFeeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettleFeeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so parent only shapes the layout params;
    // when the flag is true, addView attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_settle_fee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettleFeeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order is llTop, tvDiscountAfterAmount, tvDiscountBeforeAmount, tvFeeBeforeTitle,
    // tvFeeRate, tvFeeTitle, tvRate; the first id that returns null ends the search, so the later
    // ids are not checked.
    missingId: {
      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvDiscountAfterAmount;
      TextView tvDiscountAfterAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAfterAmount == null) {
        break missingId;
      }

      id = R.id.tvDiscountBeforeAmount;
      TextView tvDiscountBeforeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountBeforeAmount == null) {
        break missingId;
      }

      id = R.id.tvFeeBeforeTitle;
      TextView tvFeeBeforeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeBeforeTitle == null) {
        break missingId;
      }

      id = R.id.tvFeeRate;
      TextView tvFeeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeRate == null) {
        break missingId;
      }

      id = R.id.tvFeeTitle;
      TextView tvFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException for a view of another type,
      // even when all seven children were found.
      return new ItemSettleFeeLayoutBinding((ConstraintLayout) rootView, llTop,
          tvDiscountAfterAmount, tvDiscountBeforeAmount, tvFeeBeforeTitle, tvFeeRate, tvFeeTitle,
          tvRate);
    }
    // For example, if tvFeeRate is missing, id still holds R.id.tvFeeRate when the block exits,
    // and the message ends in ":id/tvFeeRate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
