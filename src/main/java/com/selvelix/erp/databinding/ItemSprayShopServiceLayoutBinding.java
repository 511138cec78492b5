/*
 * Inflates a service row layout whose root is a LinearLayoutCompat and binds eleven views beneath
 * it. These are one inner LinearLayoutCompat, two plain TextViews and eight SprayShopInfoTextView
 * instances. Callers use inflate to create and bind in one step, or bind alone on an existing
 * view. bind checks the IDs in a fixed sequence and stops at the first absent one. It then reports
 * that ID's resource name in a NullPointerException, so a layout missing any of the eleven views
 * cannot produce a partly filled binding.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.sprayshop.SprayShopInfoTextView;

public final class ItemSprayShopServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat containerInfo;

  /**
   * Eight fields use the SprayShopInfoTextView class. A view of another class under one of these
   * IDs fails the implicit cast of the generic lookup with ClassCastException, not a null result.
   */
  @NonNull
  public final SprayShopInfoTextView tvAdvisor;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final SprayShopInfoTextView tvCurrentProcess;

  @NonNull
  public final SprayShopInfoTextView tvEnterTime;

  @NonNull
  public final SprayShopInfoTextView tvPLateNo;

  @NonNull
  public final SprayShopInfoTextView tvPart;

  @NonNull
  public final SprayShopInfoTextView tvPredictTime;

  @NonNull
  public final SprayShopInfoTextView tvPromiseTime;

  @NonNull
  public final SprayShopInfoTextView tvSerialNo;

  @NonNull
  public final TextView tvServiceStatus;

  private ItemSprayShopServiceLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat containerInfo, @NonNull SprayShopInfoTextView tvAdvisor,
      @NonNull TextView tvAlert, @NonNull SprayShopInfoTextView tvCurrentProcess,
      @NonNull SprayShopInfoTextView tvEnterTime, @NonNull SprayShopInfoTextView tvPLateNo,
      @NonNull SprayShopInfoTextView tvPart, @NonNull SprayShopInfoTextView tvPredictTime,
      @NonNull SprayShopInfoTextView tvPromiseTime, @NonNull SprayShopInfoTextView tvSerialNo,
      @NonNull TextView tvServiceStatus) {
    this.rootView = rootView;
    this.containerInfo = containerInfo;
    this.tvAdvisor = tvAdvisor;
    this.tvAlert = tvAlert;
    this.tvCurrentProcess = tvCurrentProcess;
    this.tvEnterTime = tvEnterTime;
    this.tvPLateNo = tvPLateNo;
    this.tvPart = tvPart;
    this.tvPredictTime = tvPredictTime;
    this.tvPromiseTime = tvPromiseTime;
    this.tvSerialNo = tvSerialNo;
    this.tvServiceStatus = tvServiceStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprayShopServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprayShopServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params. Attaching is done by addView below, so
    // bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_spray_shop_service_layout, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprayShopServiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eleven lookups, so a break leaves it on the first
    // missing view. For example, if containerInfo and tvAdvisor are found but tvAlert is absent,
    // the loop stops there and the message names tvAlert. tvCurrentProcess through tvServiceStatus
    // are not checked.
    missingId: {
      // The resource ID is container_info while the field is containerInfo. An error for this view
      // therefore shows container_info.
      id = R.id.container_info;
      LinearLayoutCompat containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.tvAdvisor;
      SprayShopInfoTextView tvAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisor == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvCurrentProcess;
      SprayShopInfoTextView tvCurrentProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProcess == null) {
        break missingId;
      }

      id = R.id.tvEnterTime;
      SprayShopInfoTextView tvEnterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTime == null) {
        break missingId;
      }

      id = R.id.tvPLateNo;
      SprayShopInfoTextView tvPLateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPLateNo == null) {
        break missingId;
      }

      id = R.id.tvPart;
      SprayShopInfoTextView tvPart = ViewBindings.findChildViewById(rootView, id);
      if (tvPart == null) {
        break missingId;
      }

      id = R.id.tvPredictTime;
      SprayShopInfoTextView tvPredictTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictTime == null) {
        break missingId;
      }

      id = R.id.tvPromiseTime;
      SprayShopInfoTextView tvPromiseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPromiseTime == null) {
        break missingId;
      }

      id = R.id.tvSerialNo;
      SprayShopInfoTextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      id = R.id.tvServiceStatus;
      TextView tvServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root must be a LinearLayoutCompat, or
      // the cast throws ClassCastException.
      return new ItemSprayShopServiceLayoutBinding((LinearLayoutCompat) rootView, containerInfo,
          tvAdvisor, tvAlert, tvCurrentProcess, tvEnterTime, tvPLateNo, tvPart, tvPredictTime,
          tvPromiseTime, tvSerialNo, tvServiceStatus);
    }
    // getResourceName returns the full package:type/entry form of the failed ID, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
