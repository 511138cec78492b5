/*
 * Binds item_service_history_layout: a ConstraintLayout root with two ImageViews and nine
 * TextViews reached by ID. inflate creates the tree, optionally adds it to a non-null parent, and
 * hands it to bind; bind can also wrap a tree built elsewhere. bind looks up the eleven views in
 * declaration order and stops at the first one missing, throwing an exception that names its
 * resource; otherwise the private constructor stores every reference. The fields never change
 * afterwards, so one binding maps to one view tree.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemServiceHistoryLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTeacherCheck;

  @NonNull
  public final TextView tvAdvisorName;

  @NonNull
  public final TextView tvCoverSprayType;

  @NonNull
  public final TextView tvEnterDataTime;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView tvServiceCategory;

  @NonNull
  public final TextView tvSpotSprayType;

  @NonNull
  public final TextView tvSprayType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWarrantActive;

  /**
   * Parameters follow the same order as the lookups in bind and the call that passes them. Adding
   * a view therefore needs a field, a parameter, an assignment, a lookup and an argument.
   */
  private ItemServiceHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull ImageView ivTeacherCheck,
      @NonNull TextView tvAdvisorName, @NonNull TextView tvCoverSprayType,
      @NonNull TextView tvEnterDataTime, @NonNull TextView tvSerialNo,
      @NonNull TextView tvServiceCategory, @NonNull TextView tvSpotSprayType,
      @NonNull TextView tvSprayType, @NonNull TextView tvStatus,
      @NonNull TextView tvWarrantActive) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivTeacherCheck = ivTeacherCheck;
    this.tvAdvisorName = tvAdvisorName;
    this.tvCoverSprayType = tvCoverSprayType;
    this.tvEnterDataTime = tvEnterDataTime;
    this.tvSerialNo = tvSerialNo;
    this.tvServiceCategory = tvServiceCategory;
    this.tvSpotSprayType = tvSpotSprayType;
    this.tvSprayType = tvSprayType;
    this.tvStatus = tvStatus;
    this.tvWarrantActive = tvWarrantActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_history_layout, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so at a break it holds the ID that failed. For example, if
    // ivTeacherCheck and tvStatus are both absent, only ivTeacherCheck is reported because the
    // search stops there.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivTeacherCheck;
      ImageView ivTeacherCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherCheck == null) {
        break missingId;
      }

      id = R.id.tvAdvisorName;
      TextView tvAdvisorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorName == null) {
        break missingId;
      }

      id = R.id.tvCoverSprayType;
      TextView tvCoverSprayType = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverSprayType == null) {
        break missingId;
      }

      id = R.id.tvEnterDataTime;
      TextView tvEnterDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterDataTime == null) {
        break missingId;
      }

      id = R.id.tvSerialNo;
      TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      id = R.id.tvServiceCategory;
      TextView tvServiceCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCategory == null) {
        break missingId;
      }

      id = R.id.tvSpotSprayType;
      TextView tvSpotSprayType = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotSprayType == null) {
        break missingId;
      }

      id = R.id.tvSprayType;
      TextView tvSprayType = ViewBindings.findChildViewById(rootView, id);
      if (tvSprayType == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvWarrantActive;
      TextView tvWarrantActive = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantActive == null) {
        break missingId;
      }

      // The final cast needs the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ItemServiceHistoryLayoutBinding((ConstraintLayout) rootView, ivStatus,
          ivTeacherCheck, tvAdvisorName, tvCoverSprayType, tvEnterDataTime, tvSerialNo,
          tvServiceCategory, tvSpotSprayType, tvSprayType, tvStatus, tvWarrantActive);
    }
    // Runs only after a break. getResourceName yields the resource name of the failed ID, and the
    // failure is surfaced as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
