/*
 * Holds a ConstraintLayout root plus two of its descendants, tvHeader and tvTopGap, found by ID in
 * bind. The inflate methods create the tree, optionally add it to a parent, then delegate to bind.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemSelectedSprayHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeader;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvTopGap;

  private ItemSelectedSprayHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeader, @NonNull View tvTopGap) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvTopGap = tvTopGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedSprayHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedSprayHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_spray_header_layout, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedSprayHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. If both views are missing, id holds R.id.tvHeader when the block
    // breaks, so the message names tvHeader.
    missingId: {
      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvTopGap;
      View tvTopGap = ViewBindings.findChildViewById(rootView, id);
      if (tvTopGap == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even though both
      // children were found.
      return new ItemSelectedSprayHeaderLayoutBinding((ConstraintLayout) rootView, tvHeader,
          tvTopGap);
    }
    // Reached only through a break; turns the recorded ID into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
