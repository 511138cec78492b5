/*
 * Binds item_debt_layout's six text views, under a CardView root, to final typed fields. Callers
 * inflate, or pass an existing view to bind. bind finds each TextView by id in a fixed order and
 * returns the holder only when none is missing; the first missing id is reported in a
 * NullPointerException.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemDebtLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDebtAmount;

  @NonNull
  public final TextView tvDebtTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView tvSettlementTime;

  /**
   * Private; bind is the only caller, so every field is non-null as the annotations state.
   */
  private ItemDebtLayoutBinding(@NonNull CardView rootView, @NonNull TextView tvDebtAmount,
      @NonNull TextView tvDebtTitle, @NonNull TextView tvName, @NonNull TextView tvPlateNo,
      @NonNull TextView tvSerialNo, @NonNull TextView tvSettlementTime) {
    this.rootView = rootView;
    this.tvDebtAmount = tvDebtAmount;
    this.tvDebtTitle = tvDebtTitle;
    this.tvName = tvName;
    this.tvPlateNo = tvPlateNo;
    this.tvSerialNo = tvSerialNo;
    this.tvSettlementTime = tvSettlementTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always receives the CardView root
    // rather than parent.
    View root = inflater.inflate(R.layout.item_debt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebtLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Six lookups in field order, from tvDebtAmount to tvSettlementTime; each break skips the
    // remaining lookups and the constructor.
    missingId: {
      id = R.id.tvDebtAmount;
      TextView tvDebtAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtAmount == null) {
        break missingId;
      }

      id = R.id.tvDebtTitle;
      TextView tvDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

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

      id = R.id.tvSettlementTime;
      TextView tvSettlementTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementTime == null) {
        break missingId;
      }

      // The cast requires a CardView root; a non-card view whose children carry all six ids throws
      // ClassCastException here.
      return new ItemDebtLayoutBinding((CardView) rootView, tvDebtAmount, tvDebtTitle, tvName,
          tvPlateNo, tvSerialNo, tvSettlementTime);
    }
    // Example: if tvPlateNo alone is missing, three lookups succeed, id is R.id.tvPlateNo, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
