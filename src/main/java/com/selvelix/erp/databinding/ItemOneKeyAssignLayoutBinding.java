/*
 * Holds the check icon and the maintenance name text view of one one-key-assign item layout. The
 * inflate overloads inflate the layout and hand its root to bind, which finds both children by id,
 * ivCheck first, and throws a NullPointerException naming the first one missing.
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

public final class ItemOneKeyAssignLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvMaintenanceName;

  private ItemOneKeyAssignLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvMaintenanceName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvMaintenanceName = tvMaintenanceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyAssignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyAssignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_one_key_assign_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyAssignLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceName;
      TextView tvMaintenanceName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after both children were found.
      return new ItemOneKeyAssignLayoutBinding((ConstraintLayout) rootView, ivCheck,
          tvMaintenanceName);
    }
    // id still holds the value assigned just before the failed lookup, because every id assignment
    // precedes its lookup, so the name is that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
