/*
 * Gives typed access to the four child views of item_tenant_convert_informat_group_layout under a
 * ConstraintLayout root: an ImageView, a nested ConstraintLayout and two TextView fields. Both
 * inflate overloads inflate the resource and defer to bind, which can also be called on a root
 * inflated elsewhere. bind looks up ivCheck, llSectionContainer, tvProgress and tvTitle in that
 * order, returns a binding only if all four exist, and otherwise throws a NullPointerException
 * naming the first missing id.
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

public final class ItemTenantConvertInformatGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * The nested section container is typed as ConstraintLayout, so the view with this id in the
   * layout must be one for the assignment in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout llSectionContainer;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private ItemTenantConvertInformatGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ConstraintLayout llSectionContainer,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llSectionContainer = llSectionContainer;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTenantConvertInformatGroupLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false inside the inflater so that layout params come from parent while
   * addView does the attaching; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemTenantConvertInformatGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tenant_convert_informat_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTenantConvertInformatGroupLayoutBinding bind(@NonNull View rootView) {
    // On the first required child view that is missing, report its resource name.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llSectionContainer;
      ConstraintLayout llSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSectionContainer == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemTenantConvertInformatGroupLayoutBinding((ConstraintLayout) rootView, ivCheck,
          llSectionContainer, tvProgress, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
