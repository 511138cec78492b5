/*
 * Wraps a ConstraintLayout holding an ImageView and an AppCompatTextView so callers reach both
 * views through fields rather than by id. Whether the tree is created here through inflate or
 * passed in, bind is the single step that finds the two children and constructs the holder.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemSprayFlowDispatchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvJobName;

  private ItemSprayFlowDispatchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull AppCompatTextView tvJobName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvJobName = tvJobName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprayFlowDispatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached, so the caller adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprayFlowDispatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spray_flow_dispatch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprayFlowDispatchLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCheck;
      // ivCheck is checked before tvJobName, so when both are absent the exception reports
      // ivCheck.
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      AppCompatTextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      return new ItemSprayFlowDispatchLayoutBinding((ConstraintLayout) rootView, ivCheck,
          tvJobName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException marks a layout lacking a required view; its message is the fixed
    // prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
