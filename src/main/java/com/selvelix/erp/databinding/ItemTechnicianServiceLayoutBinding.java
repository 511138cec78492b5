/*
 * Exposes the views of item_technician_service_layout, a ConstraintLayout root holding a Barrier,
 * an info container, seven SprayShopInfoTextView fields and two plain TextView fields, as public
 * final fields. Control runs from either inflate overload into bind, or straight into bind for a
 * root inflated elsewhere. bind resolves eleven child ids in a fixed order and builds the binding
 * only when all are found; the first absent id stops the search and is reported by resource name
 * in a NullPointerException.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.sprayshop.SprayShopInfoTextView;

public final class ItemTechnicianServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions siblings against the edge of the views
   * it references; here it is bound like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayoutCompat containerInfo;

  @NonNull
  public final SprayShopInfoTextView tvAdvisor;

  @NonNull
  public final TextView tvAlert;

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

  /**
   * Only bind calls this constructor, and only after every argument has been found, so no field is
   * null in a returned binding.
   */
  private ItemTechnicianServiceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull LinearLayoutCompat containerInfo,
      @NonNull SprayShopInfoTextView tvAdvisor, @NonNull TextView tvAlert,
      @NonNull SprayShopInfoTextView tvEnterTime, @NonNull SprayShopInfoTextView tvPLateNo,
      @NonNull SprayShopInfoTextView tvPart, @NonNull SprayShopInfoTextView tvPredictTime,
      @NonNull SprayShopInfoTextView tvPromiseTime, @NonNull SprayShopInfoTextView tvSerialNo,
      @NonNull TextView tvServiceStatus) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.containerInfo = containerInfo;
    this.tvAdvisor = tvAdvisor;
    this.tvAlert = tvAlert;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container until someone adds it to one.
   */
  @NonNull
  public static ItemTechnicianServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater build layout params for that parent while
   * leaving attachment to addView; attachToParent true requires parent to be non-null.
   */
  @NonNull
  public static ItemTechnicianServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_technician_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechnicianServiceLayoutBinding bind(@NonNull View rootView) {
    // On the first required child view that is missing, report its resource name.
    int id;
    // Each step stores the id before searching, so when a break leaves the block, id still names
    // the view that was not found. For example, if tvAlert is absent the block ends after four
    // lookups and the later ids are never checked.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout, matching the root of item_technician_service_layout;
      // a different root type throws ClassCastException here, after all lookups have passed.
      return new ItemTechnicianServiceLayoutBinding((ConstraintLayout) rootView, barrier,
          containerInfo, tvAdvisor, tvAlert, tvEnterTime, tvPLateNo, tvPart, tvPredictTime,
          tvPromiseTime, tvSerialNo, tvServiceStatus);
    }
    // getResourceName gives the full name in package:id/entry form, e.g. package:id/tvAlert in the
    // case above; an id unknown to these resources would make it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
