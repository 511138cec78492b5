/*
 * Exposes the seven TextViews of the item_tenant_layout resource, along with its ConstraintLayout
 * root, as final fields. Each inflate overload builds the views from the layout and calls bind on
 * the root, and bind can also wrap a root inflated elsewhere. bind checks the ids one after
 * another and returns a binding only when all seven are found; otherwise it throws a
 * NullPointerException naming the first id that was not.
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

public final class ItemTenantLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBonusPolicy;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvParentCompanyName;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPolicy2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTenantNameAndSerialNo;

  private ItemTenantLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBonusPolicy, @NonNull TextView tvCategory,
      @NonNull TextView tvParentCompanyName, @NonNull TextView tvPolicy,
      @NonNull TextView tvPolicy2, @NonNull TextView tvStatus,
      @NonNull TextView tvTenantNameAndSerialNo) {
    this.rootView = rootView;
    this.tvBonusPolicy = tvBonusPolicy;
    this.tvCategory = tvCategory;
    this.tvParentCompanyName = tvParentCompanyName;
    this.tvPolicy = tvPolicy;
    this.tvPolicy2 = tvPolicy2;
    this.tvStatus = tvStatus;
    this.tvTenantNameAndSerialNo = tvTenantNameAndSerialNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTenantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTenantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root itself instead of
    // parent, which bind relies on to find the children.
    View root = inflater.inflate(R.layout.item_tenant_layout, parent, false);
    // A true flag with no parent fails at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTenantLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Reaching the end of this block means a view was not found; with tvBonusPolicy and tvCategory
    // present but tvParentCompanyName absent, id holds tvParentCompanyName's id and the four later
    // ids are never searched.
    missingId: {
      id = R.id.tvBonusPolicy;
      TextView tvBonusPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPolicy == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvParentCompanyName;
      TextView tvParentCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentCompanyName == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvPolicy2;
      TextView tvPolicy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy2 == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTenantNameAndSerialNo;
      TextView tvTenantNameAndSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTenantNameAndSerialNo == null) {
        break missingId;
      }

      // All seven children were found; the cast demands a ConstraintLayout root and throws
      // ClassCastException for any other type.
      return new ItemTenantLayoutBinding((ConstraintLayout) rootView, tvBonusPolicy, tvCategory,
          tvParentCompanyName, tvPolicy, tvPolicy2, tvStatus, tvTenantNameAndSerialNo);
    }
    // getResourceName turns the numeric id into its resource name so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
