/*
 * Binds a ConstraintLayout with an ImageView and a TextView to a holder object with one final
 * field per view. inflate creates the view tree and delegates to bind, which resolves both
 * children and throws a NullPointerException naming the first id it cannot find.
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

public final class ItemSprayCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvMaintenanceName;

  private ItemSprayCheckLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSprayCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprayCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView below; parent only supplies layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spray_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprayCheckLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCheck;
      // The search covers the root's descendants, not the root itself, and yields null when no
      // view has the id or the root is not a ViewGroup.
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceName;
      TextView tvMaintenanceName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceName == null) {
        break missingId;
      }

      return new ItemSprayCheckLayoutBinding((ConstraintLayout) rootView, ivCheck,
          tvMaintenanceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
