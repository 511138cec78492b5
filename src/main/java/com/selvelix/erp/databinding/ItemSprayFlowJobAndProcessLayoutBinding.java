/*
 * Holds the views of a row with a ConstraintLayout root, a FlexboxLayout, a check ImageView and a
 * job name AppCompatTextView. inflate turns the layout resource into views and passes the root to
 * bind. bind requires all three children and a ConstraintLayout root before building the holder,
 * and throws otherwise. bind does not look inside the FlexboxLayout; its own children are not part
 * of this holder.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ItemSprayFlowJobAndProcessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvJobName;

  private ItemSprayFlowJobAndProcessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView ivCheck,
      @NonNull AppCompatTextView tvJobName) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.ivCheck = ivCheck;
    this.tvJobName = tvJobName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprayFlowJobAndProcessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprayFlowJobAndProcessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only decides the root's layout params; the view joins parent solely
    // through the addView call below.
    View root = inflater.inflate(R.layout.item_spray_flow_job_and_process_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprayFlowJobAndProcessLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flexboxLayout;
      // The generic lookup is cast to FlexboxLayout on assignment, so a view with this id of
      // another type fails here with ClassCastException rather than a null.
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      AppCompatTextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      return new ItemSprayFlowJobAndProcessLayoutBinding((ConstraintLayout) rootView, flexboxLayout,
          ivCheck, tvJobName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
