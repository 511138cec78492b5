/*
 * Holds direct references to the eight views under the ConstraintLayout root of the
 * fragment_tenant_convert_goods layout: a plain view, an ImageView, two ConstraintLayout
 * containers, a RecyclerView, two TextViews and a second plain view. inflate inflates the layout
 * unattached, adds it to the parent only when asked, and hands the root to bind. bind looks each
 * view up in field order. It either builds the binding from all eight views or throws
 * NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

/**
 * A view binding class for the layout named {@code R.layout.fragment_tenant_convert_goods}.
 */
public final class FragmentTenantConvertGoodsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying this id is accepted.
   */
  public final View addGoodsBtn;

  public final ImageView ivExpand;

  public final ConstraintLayout llInfoContainer;

  public final ConstraintLayout llTopContainer;

  public final RecyclerView recyclerView;

  public final TextView tvInfo;

  public final TextView tvTenantCovertStepType;

  public final View viewMark;

  private FragmentTenantConvertGoodsBinding(ConstraintLayout rootView, View addGoodsBtn,
      ImageView ivExpand, ConstraintLayout llInfoContainer, ConstraintLayout llTopContainer,
      RecyclerView recyclerView, TextView tvInfo, TextView tvTenantCovertStepType, View viewMark) {
    this.rootView = rootView;
    this.addGoodsBtn = addGoodsBtn;
    this.ivExpand = ivExpand;
    this.llInfoContainer = llInfoContainer;
    this.llTopContainer = llTopContainer;
    this.recyclerView = recyclerView;
    this.tvInfo = tvInfo;
    this.tvTenantCovertStepType = tvTenantCovertStepType;
    this.viewMark = viewMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTenantConvertGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTenantConvertGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tenant_convert_goods, parent, false);
    // The root is added after inflation instead of being inflated into the parent, so a null
    // parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTenantConvertGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addGoodsBtn;
      // Lookups run in the order the fields are declared, and that order alone decides which id is
      // reported when several are missing.
      View addGoodsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addGoodsBtn == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.llInfoContainer;
      ConstraintLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInfoContainer == null) {
        break missingId;
      }

      id = R.id.llTopContainer;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this id that is not a RecyclerView throws ClassCastException here instead of
      // taking the missing-id path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTenantCovertStepType;
      TextView tvTenantCovertStepType = ViewBindings.findChildViewById(rootView, id);
      if (tvTenantCovertStepType == null) {
        break missingId;
      }

      id = R.id.viewMark;
      View viewMark = ViewBindings.findChildViewById(rootView, id);
      if (viewMark == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast requires a
      // ConstraintLayout.
      return new FragmentTenantConvertGoodsBinding((ConstraintLayout) rootView, addGoodsBtn,
          ivExpand, llInfoContainer, llTopContainer, recyclerView, tvInfo, tvTenantCovertStepType,
          viewMark);
    }
    // Example: with ivExpand present but llInfoContainer absent, id was last set to
    // R.id.llInfoContainer, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
