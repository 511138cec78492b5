/*
 * Turns the item_spray_formula_layout resource into an object with one typed field per required
 * child view. inflate builds the view tree and passes its root to bind. bind looks up nine
 * children by id and gives them, with the root, to the private constructor. Because bind is the
 * only way to create an instance, each field is non-null and never changes once the object exists.
 * If the layout lacks any of the nine ids, bind throws instead of returning a partly filled
 * binding.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.ColorPanelColorView;

public final class ItemSprayFormulaLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to LinearLayoutCompat, so binding a view with another
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ColorPanelColorView ivColor;

  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaintType;

  @NonNull
  public final TextView tvValues;

  @NonNull
  public final TextView tvVehicleSpec;

  /**
   * Private so that only bind, which has already rejected every null lookup, can create a binding.
   */
  private ItemSprayFormulaLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView ivCheck, @NonNull ColorPanelColorView ivColor, @NonNull View topSpace,
      @NonNull TextView tvName, @NonNull TextView tvPaintType, @NonNull TextView tvValues,
      @NonNull TextView tvVehicleSpec) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentContainer = contentContainer;
    this.ivCheck = ivCheck;
    this.ivColor = ivColor;
    this.topSpace = topSpace;
    this.tvName = tvName;
    this.tvPaintType = tvPaintType;
    this.tvValues = tvValues;
    this.tvVehicleSpec = tvVehicleSpec;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container until the caller adds it to
   * one.
   */
  @NonNull
  public static ItemSprayFormulaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprayFormulaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because inflating with attach set to true returns the parent
    // rather than the layout root, and bind needs the root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_spray_formula_layout, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException, so callers
    // asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprayFormulaLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier;
      // findChildViewById gives null when no view under rootView has this id; the lookups run in
      // field order, so the first absent id ends the search.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The resource id content_container maps to the field contentContainer; renaming one side
      // means updating this line.
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ColorPanelColorView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPaintType;
      TextView tvPaintType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintType == null) {
        break missingId;
      }

      id = R.id.tvValues;
      TextView tvValues = ViewBindings.findChildViewById(rootView, id);
      if (tvValues == null) {
        break missingId;
      }

      id = R.id.tvVehicleSpec;
      TextView tvVehicleSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleSpec == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast assumes the layout's root
      // element is a LinearLayoutCompat.
      return new ItemSprayFormulaLayoutBinding((LinearLayoutCompat) rootView, barrier,
          contentContainer, ivCheck, ivColor, topSpace, tvName, tvPaintType, tvValues,
          tvVehicleSpec);
    }
    // id still holds the last id tried, so the message names the first missing view, e.g.
    // "com.selvelix.erp:id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps callers from ever holding a binding with
    // empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
