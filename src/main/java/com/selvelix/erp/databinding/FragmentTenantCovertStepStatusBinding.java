/*
 * Holds direct references to the views of the fragment_tenant_covert_step_status layout: an
 * ImageView, two ConstraintLayout containers, a RecyclerView, three TextViews and a plain view,
 * all under a ConstraintLayout root. Callers either use inflate, or call bind on a root they
 * already hold. inflate inflates the layout unattached, adds the root to the parent when
 * attachToParent is true, and then binds. bind checks the eight ids in turn and throws
 * NullPointerException for the first one it cannot find, so a returned binding has every field
 * non-null.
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
 * A view binding class for the layout named {@code R.layout.fragment_tenant_covert_step_status}.
 */
public final class FragmentTenantCovertStepStatusBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivExpand;

  public final ConstraintLayout llInfoContainer;

  public final ConstraintLayout llTopContainer;

  public final RecyclerView recyclerView;

  public final TextView tvInfo;

  public final TextView tvStepProgress;

  public final TextView tvTenantCovertStepType;

  public final View viewMark;

  private FragmentTenantCovertStepStatusBinding(ConstraintLayout rootView, ImageView ivExpand,
      ConstraintLayout llInfoContainer, ConstraintLayout llTopContainer,
      RecyclerView recyclerView, TextView tvInfo, TextView tvStepProgress,
      TextView tvTenantCovertStepType, View viewMark) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.llInfoContainer = llInfoContainer;
    this.llTopContainer = llTopContainer;
    this.recyclerView = recyclerView;
    this.tvInfo = tvInfo;
    this.tvStepProgress = tvStepProgress;
    this.tvTenantCovertStepType = tvTenantCovertStepType;
    this.viewMark = viewMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTenantCovertStepStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTenantCovertStepStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed; attachment is done below through addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_tenant_covert_step_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTenantCovertStepStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivExpand;
      // The search covers the views under rootView but not rootView itself, so a root that carries
      // this id does not match.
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // tvStepProgress is checked between tvInfo and tvTenantCovertStepType; if it and viewMark
      // are both absent, the message names tvStepProgress.
      id = R.id.tvStepProgress;
      TextView tvStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStepProgress == null) {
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

      // Fields are passed by position, and several share the TextView or ConstraintLayout type, so
      // a change to the constructor's parameter order must be mirrored here or the wrong views
      // would still compile into the fields.
      return new FragmentTenantCovertStepStatusBinding((ConstraintLayout) rootView, ivExpand,
          llInfoContainer, llTopContainer, recyclerView, tvInfo, tvStepProgress,
          tvTenantCovertStepType, viewMark);
    }
    // Resources are taken from rootView, so the name resolves against that view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
