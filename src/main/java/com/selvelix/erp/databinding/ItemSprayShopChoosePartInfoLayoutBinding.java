/*
 * Binds the item_spray_shop_choose_part_info_layout resource to six SprayShopInfoTextView fields
 * under a LinearLayoutCompat root. inflate builds the view tree and passes its root to bind. bind
 * checks the six ids in field order and calls the private constructor only when every view is
 * found. If one is missing, bind throws NullPointerException naming the first absent id. The
 * binding stores the views and nothing else, and its fields are final.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.sprayshop.SprayShopInfoTextView;

/**
 * Each field is non-null and unchanging because bind is the only path to the constructor.
 */
public final class ItemSprayShopChoosePartInfoLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root to that class; a root of another type
   * fails there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SprayShopInfoTextView tvCustomerName;

  @NonNull
  public final SprayShopInfoTextView tvEnterDataTime;

  @NonNull
  public final SprayShopInfoTextView tvPlateNo;

  @NonNull
  public final SprayShopInfoTextView tvPredictDataTime;

  @NonNull
  public final SprayShopInfoTextView tvProcedure;

  @NonNull
  public final SprayShopInfoTextView tvPromiseDataTime;

  /**
   * Takes views that bind has already checked, so it makes no null checks of its own.
   */
  private ItemSprayShopChoosePartInfoLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SprayShopInfoTextView tvCustomerName,
      @NonNull SprayShopInfoTextView tvEnterDataTime, @NonNull SprayShopInfoTextView tvPlateNo,
      @NonNull SprayShopInfoTextView tvPredictDataTime, @NonNull SprayShopInfoTextView tvProcedure,
      @NonNull SprayShopInfoTextView tvPromiseDataTime) {
    this.rootView = rootView;
    this.tvCustomerName = tvCustomerName;
    this.tvEnterDataTime = tvEnterDataTime;
    this.tvPlateNo = tvPlateNo;
    this.tvPredictDataTime = tvPredictDataTime;
    this.tvProcedure = tvProcedure;
    this.tvPromiseDataTime = tvPromiseDataTime;
  }

  /**
   * Returns the root with its concrete type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprayShopChoosePartInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached form: no parent, no attachment, default layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprayShopChoosePartInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root rather than the parent,
    // which keeps bind searching the correct tree.
    View root = inflater.inflate(R.layout.item_spray_shop_choose_part_info_layout, parent, false);
    // Callers that pass true must also pass a non-null parent, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprayShopChoosePartInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvCustomerName;
      // findChildViewById returns null when no view under rootView has tvCustomerName, which exits
      // the block with id still holding that value.
      SprayShopInfoTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvEnterDataTime;
      SprayShopInfoTextView tvEnterDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterDataTime == null) {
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
      // Last check; missing only this view still yields an exception naming tvPromiseDataTime
      // after five successful lookups.
      SprayShopInfoTextView tvPromiseDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPromiseDataTime == null) {
        break missingId;
      }

      // All six views were found; the cast assumes the inflated root element is a
      // LinearLayoutCompat.
      return new ItemSprayShopChoosePartInfoLayoutBinding((LinearLayoutCompat) rootView,
          tvCustomerName, tvEnterDataTime, tvPlateNo, tvPredictDataTime, tvProcedure,
          tvPromiseDataTime);
    }
    // Reached only by a break, with id holding the failed lookup, e.g. "Missing required view with
    // ID: com.selvelix.erp:id/tvPlateNo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
