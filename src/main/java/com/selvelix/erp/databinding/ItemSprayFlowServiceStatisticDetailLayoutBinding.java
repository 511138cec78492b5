/*
 * Binds a row whose LinearLayoutCompat root holds a dispatcher button and container plus eight
 * SprayShopInfoTextView fields. inflate builds the tree and calls bind, which resolves the ten
 * looked-up views in a fixed order. It constructs the holder only if every one is present, and
 * otherwise throws a NullPointerException naming the first missing id. containerInfo is not looked
 * up: it is the root itself, so getRoot and containerInfo return the same object.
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
import com.selvelix.erp.view.sprayshop.SprayShopInfoTextView;

public final class ItemSprayFlowServiceStatisticDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnDispatcher;

  @NonNull
  public final ConstraintLayout containerDispatcher;

  /**
   * Same object as rootView, so changes made through either reference, such as visibility or
   * padding, apply to the whole row.
   */
  @NonNull
  public final LinearLayoutCompat containerInfo;

  @NonNull
  public final SprayShopInfoTextView tvAdvisor;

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

  private ItemSprayFlowServiceStatisticDetailLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnDispatcher, @NonNull ConstraintLayout containerDispatcher,
      @NonNull LinearLayoutCompat containerInfo, @NonNull SprayShopInfoTextView tvAdvisor,
      @NonNull SprayShopInfoTextView tvCurrentProcess,
      @NonNull SprayShopInfoTextView tvEnterTime, @NonNull SprayShopInfoTextView tvPLateNo,
      @NonNull SprayShopInfoTextView tvPart, @NonNull SprayShopInfoTextView tvPredictTime,
      @NonNull SprayShopInfoTextView tvPromiseTime,
      @NonNull SprayShopInfoTextView tvSerialNo) {
    this.rootView = rootView;
    this.btnDispatcher = btnDispatcher;
    this.containerDispatcher = containerDispatcher;
    this.containerInfo = containerInfo;
    this.tvAdvisor = tvAdvisor;
    this.tvCurrentProcess = tvCurrentProcess;
    this.tvEnterTime = tvEnterTime;
    this.tvPLateNo = tvPLateNo;
    this.tvPart = tvPart;
    this.tvPredictTime = tvPredictTime;
    this.tvPromiseTime = tvPromiseTime;
    this.tvSerialNo = tvSerialNo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprayFlowServiceStatisticDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprayFlowServiceStatisticDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's root rather than
    // parent, which keeps the casts in bind valid.
    View root = inflater.inflate(R.layout.item_spray_flow_service_statistic_detail_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprayFlowServiceStatisticDetailLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnDispatcher;
      TextView btnDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (btnDispatcher == null) {
        break missingId;
      }

      // The resource id uses an underscore, unlike the field name, so a missing view is reported
      // as container_dispatcher in the message.
      id = R.id.container_dispatcher;
      ConstraintLayout containerDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (containerDispatcher == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, because findChildViewById searches only
      // the root's children and would never return the root itself; a root of another type throws
      // ClassCastException here, before any later id is checked.
      LinearLayoutCompat containerInfo = (LinearLayoutCompat) rootView;

      id = R.id.tvAdvisor;
      SprayShopInfoTextView tvAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisor == null) {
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

      // Messages follow this order, so if tvPLateNo and tvSerialNo are both missing only tvPLateNo
      // is reported, and the caller sees one failure at a time.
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

      // rootView is cast again here and also passed as containerInfo, so the constructor receives
      // the root under two parameters.
      return new ItemSprayFlowServiceStatisticDetailLayoutBinding((LinearLayoutCompat) rootView,
          btnDispatcher, containerDispatcher, containerInfo, tvAdvisor, tvCurrentProcess,
          tvEnterTime, tvPLateNo, tvPart, tvPredictTime, tvPromiseTime, tvSerialNo);
    }
    // Reached only through a break, with id set to the lookup that returned null; every successful
    // path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
