/*
 * Wraps the item_create_formula_description_layout tree, whose root is a LinearLayoutCompat rather
 * than a ConstraintLayout, and exposes two text views. inflate creates the tree and hands it to
 * bind, which only returns once both views are found, so the fields are never null.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemCreateFormulaDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvVehicle;

  private ItemCreateFormulaDescriptionLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvVehicle) {
    this.rootView = rootView;
    this.tvGoodsCount = tvGoodsCount;
    this.tvVehicle = tvVehicle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Typed as LinearLayoutCompat to match the root class cast in bind.
    return rootView;
  }

  @NonNull
  public static ItemCreateFormulaDescriptionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflated with no parent, the root carries no layout parameters until added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateFormulaDescriptionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the root itself; a requested attach uses
    // addView and throws if parent is null.
    View root = inflater.inflate(R.layout.item_create_formula_description_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateFormulaDescriptionLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvGoodsCount;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      // The cast expects a LinearLayoutCompat root; a different root class throws
      // ClassCastException here.
      return new ItemCreateFormulaDescriptionLayoutBinding((LinearLayoutCompat) rootView,
          tvGoodsCount, tvVehicle);
    }
    // If tvGoodsCount is absent, tvVehicle is never searched for and the message names only
    // tvGoodsCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
