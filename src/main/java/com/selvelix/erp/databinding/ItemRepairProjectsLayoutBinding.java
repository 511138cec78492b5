/*
 * Wraps the item_repair_projects_layout resource: a ConstraintLayout root with one ImageView and
 * three TextViews exposed as public final fields. The inflate overloads inflate the resource and
 * hand the root to bind. bind resolves the children by ID in field order, and when any is absent
 * it throws before any binding is created.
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

public final class ItemRepairProjectsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvProjectsName;

  @NonNull
  public final TextView tvProjectsNumber;

  private ItemRepairProjectsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvAmount, @NonNull TextView tvProjectsName,
      @NonNull TextView tvProjectsNumber) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvAmount = tvAmount;
    this.tvProjectsName = tvProjectsName;
    this.tvProjectsNumber = tvProjectsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairProjectsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairProjectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the item's own root, so bind receives the view
    // that holds the children.
    View root = inflater.inflate(R.layout.item_repair_projects_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairProjectsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // The IDs are checked in field order, so the first absent one is the only one reported even
      // if several are missing.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvProjectsName;
      TextView tvProjectsName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectsName == null) {
        break missingId;
      }

      id = R.id.tvProjectsNumber;
      TextView tvProjectsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectsNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemRepairProjectsLayoutBinding((ConstraintLayout) rootView, ivCheck, tvAmount,
          tvProjectsName, tvProjectsNumber);
    }
    // Example: if the first three children exist and tvProjectsNumber does not, id was last set to
    // R.id.tvProjectsNumber and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
