/*
 * Holds typed references to the recharge layout's views: a submit text, an amount field of type
 * NumberEditText, a title row and two text views, all under a ControllFocusConstraintLayout root.
 * Both inflate overloads inflate R.layout.recharge_layout and end in bind, and callers can also
 * call bind on a root they inflated themselves. bind checks each child id in a fixed order and
 * builds the instance only when all five are present, so every public field is non-null once an
 * instance exists. getRoot returns the same view that bind received.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.NumberEditText;
import com.selvelix.lib_base.widget.ControllFocusConstraintLayout;

public final class RechargeLayoutBinding implements ViewBinding {
  @NonNull
  private final ControllFocusConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final NumberEditText etAmount;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvRechargeTitle;

  private RechargeLayoutBinding(@NonNull ControllFocusConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull NumberEditText etAmount,
      @NonNull LinearLayout llTitle, @NonNull TextView tvPlateNo,
      @NonNull TextView tvRechargeTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.llTitle = llTitle;
    this.tvPlateNo = tvPlateNo;
    this.tvRechargeTitle = tvRechargeTitle;
  }

  @Override
  @NonNull
  public ControllFocusConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attachToRoot false makes
    // inflate return the layout's own root instead of parent; bind needs that root, so attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.recharge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // The labeled block gives every failed lookup one exit: each step sets id to the id it is
    // about to try, so a break carries exactly that id to the throw below.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAmount;
      NumberEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvPlateNo;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvRechargeTitle;
      TextView tvRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's root; a root of another type throws
      // ClassCastException here instead of reaching the id check.
      return new RechargeLayoutBinding((ControllFocusConstraintLayout) rootView, btnSubmit,
          etAmount, llTitle, tvPlateNo, tvRechargeTitle);
    }
    // For example, if etAmount is absent the block breaks with id equal to R.id.etAmount, and
    // getResourceName yields a name ending in id/etAmount for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
