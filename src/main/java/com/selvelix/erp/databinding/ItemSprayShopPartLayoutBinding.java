/*
 * Inflates a list row layout and binds its text view, image view and compat text view into final
 * fields, with a ConstraintLayout root returned by getRoot. Both inflate overloads delegate to
 * bind, which looks up the three IDs in a fixed order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemSprayShopPartLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOperate;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvJobName;

  private ItemSprayShopPartLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOperate, @NonNull ImageView ivCheck,
      @NonNull AppCompatTextView tvJobName) {
    this.rootView = rootView;
    this.btnOperate = btnOperate;
    this.ivCheck = ivCheck;
    this.tvJobName = tvJobName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprayShopPartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root has no container layout params until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprayShopPartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is deferred so the inflated root, not
    // the parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_spray_shop_part_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprayShopPartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and id holds the ID being checked. If btnOperate is
    // present but ivCheck is missing, the error names ivCheck and tvJobName is not searched.
    missingId: {
      id = R.id.btnOperate;
      TextView btnOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnOperate == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSprayShopPartLayoutBinding((ConstraintLayout) rootView, btnOperate, ivCheck,
          tvJobName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
