/*
 * Exposes the views of the item_user_layout resource as final fields: a ConstraintLayout root with
 * an ImageView, a LinearLayoutCompat, three TextViews and an AccountManagerListTagContainer.
 * inflate builds the tree from the layout and calls bind. bind finds each child by id in field
 * order and returns a binding only when all six exist. A missing child ends the search, and bind
 * throws a NullPointerException naming that child's id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.AccountManagerListTagContainer;

public final class ItemUserLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWxIcon;

  @NonNull
  public final LinearLayoutCompat top;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Though named like a TextView, this field is an AccountManagerListTagContainer, and the layout
   * element with id tvRoles must be that class for bind to succeed.
   */
  @NonNull
  public final AccountManagerListTagContainer tvRoles;

  @NonNull
  public final TextView tvStatus;

  private ItemUserLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWxIcon,
      @NonNull LinearLayoutCompat top, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull AccountManagerListTagContainer tvRoles, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivWxIcon = ivWxIcon;
    this.top = top;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRoles = tvRoles;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; passing false makes the inflater return the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.item_user_layout, parent, false);
    // Requires parent to be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If ivWxIcon, top and tvName are found but tvPhone is not, the block is left with id set to
    // tvPhone, and tvRoles and tvStatus are never searched.
    missingId: {
      id = R.id.ivWxIcon;
      ImageView ivWxIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWxIcon == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayoutCompat top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRoles;
      AccountManagerListTagContainer tvRoles = ViewBindings.findChildViewById(rootView, id);
      if (tvRoles == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemUserLayoutBinding((ConstraintLayout) rootView, ivWxIcon, top, tvName, tvPhone,
          tvRoles, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
