/*
 * Binds the item_tenant_covert_step_detail_layout resource to eight typed fields: two ImageViews,
 * two ImageNameView instances, two LinearLayouts and two TextViews, all under a ConstraintLayout
 * root. inflate turns the layout into views and passes the root to bind. bind searches the root's
 * children for each id in a fixed order and builds the binding only when all eight are present. If
 * one is missing, the NullPointerException carries the resource name of the first absent id, so a
 * layout edit that drops or renames one of these views fails at bind time.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.ImageNameView;

public final class ItemTenantCovertStepDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDescription;

  /**
   * Typed as ImageNameView, so the layout element with this id must be that view class or the
   * assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final ImageNameView ivActual;

  @NonNull
  public final ImageNameView ivConstructionReference;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout llAuditStatus;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvStepDetailStatus;

  @NonNull
  public final TextView tvStepDetailType;

  private ItemTenantCovertStepDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDescription, @NonNull ImageNameView ivActual,
      @NonNull ImageNameView ivConstructionReference, @NonNull ImageView ivFlag,
      @NonNull LinearLayout llAuditStatus, @NonNull LinearLayout llTitle,
      @NonNull TextView tvStepDetailStatus, @NonNull TextView tvStepDetailType) {
    this.rootView = rootView;
    this.btnDescription = btnDescription;
    this.ivActual = ivActual;
    this.ivConstructionReference = ivConstructionReference;
    this.ivFlag = ivFlag;
    this.llAuditStatus = llAuditStatus;
    this.llTitle = llTitle;
    this.tvStepDetailStatus = tvStepDetailStatus;
    this.tvStepDetailType = tvStepDetailType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTenantCovertStepDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTenantCovertStepDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; with false it returns the layout's own
    // root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_tenant_covert_step_detail_layout, parent, false);
    // addView is called on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTenantCovertStepDetailLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Eight lookups run in order from btnDescription to tvStepDetailType; a miss at ivFlag, for
    // instance, skips the remaining four and the exception names ivFlag.
    missingId: {
      id = R.id.btnDescription;
      ImageView btnDescription = ViewBindings.findChildViewById(rootView, id);
      if (btnDescription == null) {
        break missingId;
      }

      id = R.id.ivActual;
      ImageNameView ivActual = ViewBindings.findChildViewById(rootView, id);
      if (ivActual == null) {
        break missingId;
      }

      id = R.id.ivConstructionReference;
      ImageNameView ivConstructionReference = ViewBindings.findChildViewById(rootView, id);
      if (ivConstructionReference == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.llAuditStatus;
      LinearLayout llAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAuditStatus == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvStepDetailStatus;
      TextView tvStepDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDetailStatus == null) {
        break missingId;
      }

      id = R.id.tvStepDetailType;
      TextView tvStepDetailType = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDetailType == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemTenantCovertStepDetailLayoutBinding((ConstraintLayout) rootView, btnDescription,
          ivActual, ivConstructionReference, ivFlag, llAuditStatus, llTitle, tvStepDetailStatus,
          tvStepDetailType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
