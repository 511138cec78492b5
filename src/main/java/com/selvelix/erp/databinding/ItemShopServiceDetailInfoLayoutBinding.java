/*
 * Holds the views of a detail-info layout: a ConstraintLayout root, eleven SprayShopInfoTextView
 * fields and one plain TextView, tvJobStatus. inflate creates the view from
 * item_shop_service_detail_info_layout and passes it to bind, and callers may also call bind on a
 * view they already inflated. bind resolves all twelve ids in alphabetical field order and reports
 * only the first one that is missing, through a NullPointerException carrying its resource name.
 * The holder is built in one constructor call only after every lookup has succeeded, so no partly
 * filled instance is ever returned.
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
import com.selvelix.erp.view.sprayshop.SprayShopInfoTextView;

public final class ItemShopServiceDetailInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SprayShopInfoTextView tvEnterDataTime;

  @NonNull
  public final SprayShopInfoTextView tvExpectedEndTime;

  @NonNull
  public final SprayShopInfoTextView tvExpectedStartTime;

  @NonNull
  public final SprayShopInfoTextView tvJobStartTime;

  /**
   * The only view in this holder declared as a plain TextView; every other field uses
   * SprayShopInfoTextView.
   */
  @NonNull
  public final TextView tvJobStatus;

  @NonNull
  public final SprayShopInfoTextView tvMaintenance;

  @NonNull
  public final SprayShopInfoTextView tvPlateNo;

  @NonNull
  public final SprayShopInfoTextView tvPredictDataTime;

  @NonNull
  public final SprayShopInfoTextView tvProcedure;

  @NonNull
  public final SprayShopInfoTextView tvPromiseDataTime;

  @NonNull
  public final SprayShopInfoTextView tvSerialNo;

  @NonNull
  public final SprayShopInfoTextView tvTechnician;

  /**
   * Private constructor, so the only way to get an instance is through bind, which passes the
   * twelve views in the same order as the fields.
   */
  private ItemShopServiceDetailInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SprayShopInfoTextView tvEnterDataTime,
      @NonNull SprayShopInfoTextView tvExpectedEndTime,
      @NonNull SprayShopInfoTextView tvExpectedStartTime,
      @NonNull SprayShopInfoTextView tvJobStartTime, @NonNull TextView tvJobStatus,
      @NonNull SprayShopInfoTextView tvMaintenance, @NonNull SprayShopInfoTextView tvPlateNo,
      @NonNull SprayShopInfoTextView tvPredictDataTime,
      @NonNull SprayShopInfoTextView tvProcedure,
      @NonNull SprayShopInfoTextView tvPromiseDataTime, @NonNull SprayShopInfoTextView tvSerialNo,
      @NonNull SprayShopInfoTextView tvTechnician) {
    this.rootView = rootView;
    this.tvEnterDataTime = tvEnterDataTime;
    this.tvExpectedEndTime = tvExpectedEndTime;
    this.tvExpectedStartTime = tvExpectedStartTime;
    this.tvJobStartTime = tvJobStartTime;
    this.tvJobStatus = tvJobStatus;
    this.tvMaintenance = tvMaintenance;
    this.tvPlateNo = tvPlateNo;
    this.tvPredictDataTime = tvPredictDataTime;
    this.tvProcedure = tvProcedure;
    this.tvPromiseDataTime = tvPromiseDataTime;
    this.tvSerialNo = tvSerialNo;
    this.tvTechnician = tvTechnician;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received and cast, not a view found by id.
    return rootView;
  }

  @NonNull
  public static ItemShopServiceDetailInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopServiceDetailInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without being attached so that parent contributes only layout params; the addView
    // step below attaches it when asked, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_shop_service_detail_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopServiceDetailInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Twelve lookups run in the order they are written, from tvEnterDataTime to tvTechnician; for
    // example, if both tvPlateNo and tvSerialNo are absent, the block exits at tvPlateNo and
    // tvSerialNo is never looked up.
    missingId: {
      id = R.id.tvEnterDataTime;
      SprayShopInfoTextView tvEnterDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterDataTime == null) {
        break missingId;
      }

      id = R.id.tvExpectedEndTime;
      SprayShopInfoTextView tvExpectedEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedEndTime == null) {
        break missingId;
      }

      id = R.id.tvExpectedStartTime;
      SprayShopInfoTextView tvExpectedStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedStartTime == null) {
        break missingId;
      }

      id = R.id.tvJobStartTime;
      SprayShopInfoTextView tvJobStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStartTime == null) {
        break missingId;
      }

      // The type parameter of findChildViewById is inferred from the variable, so this lookup
      // expects a TextView while the others expect SprayShopInfoTextView; a view of the wrong type
      // under the same id fails with a ClassCastException rather than the missing-view error.
      id = R.id.tvJobStatus;
      TextView tvJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatus == null) {
        break missingId;
      }

      id = R.id.tvMaintenance;
      SprayShopInfoTextView tvMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenance == null) {
        break missingId;
      }

      id = R.id.tvPlateNo;
      SprayShopInfoTextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvPredictDataTime;
      SprayShopInfoTextView tvPredictDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictDataTime == null) {
        break missingId;
      }

      id = R.id.tvProcedure;
      SprayShopInfoTextView tvProcedure = ViewBindings.findChildViewById(rootView, id);
      if (tvProcedure == null) {
        break missingId;
      }

      id = R.id.tvPromiseDataTime;
      SprayShopInfoTextView tvPromiseDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPromiseDataTime == null) {
        break missingId;
      }

      id = R.id.tvSerialNo;
      SprayShopInfoTextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      id = R.id.tvTechnician;
      SprayShopInfoTextView tvTechnician = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnician == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all twelve lookups succeed; a root of
      // another type throws ClassCastException here.
      return new ItemShopServiceDetailInfoLayoutBinding((ConstraintLayout) rootView,
          tvEnterDataTime, tvExpectedEndTime, tvExpectedStartTime, tvJobStartTime, tvJobStatus,
          tvMaintenance, tvPlateNo, tvPredictDataTime, tvProcedure, tvPromiseDataTime, tvSerialNo,
          tvTechnician);
    }
    // id still holds the failed lookup; for example, a missing tvProcedure produces a message
    // ending in ":id/tvProcedure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
