/*
 * Binds the item_create_formula_color_panel_compare_layout tree, whose ConstraintLayout root holds
 * eleven required children: two Barrier helpers, a toggle image, two ColorImageViewGroup
 * instances, a LinearLayoutCompat container and five text views. inflate builds the tree from the
 * resource and passes it to bind, which resolves each child by ID in declaration order and stops
 * at the first one missing. Because the constructor is private and called only after every lookup
 * succeeds, all public fields are non-null in any instance a caller receives, and getRoot returns
 * the same root that bind was given.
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
import com.selvelix.erp.view.color.ColorImageViewGroup;

public final class ItemCreateFormulaColorPanelCompareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * barrier and grayBarrier are ConstraintLayout helpers; they are views in the tree and are
   * looked up like any other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnToggle;

  @NonNull
  public final Barrier grayBarrier;

  @NonNull
  public final ColorImageViewGroup ivColor;

  @NonNull
  public final ColorImageViewGroup ivTextureColor;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final TextView tvCraft;

  @NonNull
  public final TextView tvGrayLevel;

  @NonNull
  public final TextView tvMeasureFormulaTitle;

  @NonNull
  public final TextView tvOriginFormulaTitle;

  @NonNull
  public final TextView tvRecommandFormulaTitle;

  private ItemCreateFormulaColorPanelCompareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView btnToggle, @NonNull Barrier grayBarrier,
      @NonNull ColorImageViewGroup ivColor, @NonNull ColorImageViewGroup ivTextureColor,
      @NonNull LinearLayoutCompat llContainer, @NonNull TextView tvCraft,
      @NonNull TextView tvGrayLevel, @NonNull TextView tvMeasureFormulaTitle,
      @NonNull TextView tvOriginFormulaTitle, @NonNull TextView tvRecommandFormulaTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnToggle = btnToggle;
    this.grayBarrier = grayBarrier;
    this.ivColor = ivColor;
    this.ivTextureColor = ivTextureColor;
    this.llContainer = llContainer;
    this.tvCraft = tvCraft;
    this.tvGrayLevel = tvGrayLevel;
    this.tvMeasureFormulaTitle = tvMeasureFormulaTitle;
    this.tvOriginFormulaTitle = tvOriginFormulaTitle;
    this.tvRecommandFormulaTitle = tvRecommandFormulaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateFormulaColorPanelCompareLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateFormulaColorPanelCompareLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root rather than parent;
    // attaching, when asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_create_formula_color_panel_compare_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateFormulaColorPanelCompareLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.barrier;
      // Lookups run in a fixed order; if several IDs are absent, only the first in this order,
      // starting with barrier, is reported.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnToggle;
      ImageView btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.grayBarrier;
      Barrier grayBarrier = ViewBindings.findChildViewById(rootView, id);
      if (grayBarrier == null) {
        break missingId;
      }

      id = R.id.ivColor;
      // ivColor and ivTextureColor share the ColorImageViewGroup type; each lookup casts the found
      // view to it, so a different view type under either ID throws ClassCastException.
      ColorImageViewGroup ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivTextureColor;
      ColorImageViewGroup ivTextureColor = ViewBindings.findChildViewById(rootView, id);
      if (ivTextureColor == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvCraft;
      TextView tvCraft = ViewBindings.findChildViewById(rootView, id);
      if (tvCraft == null) {
        break missingId;
      }

      id = R.id.tvGrayLevel;
      TextView tvGrayLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGrayLevel == null) {
        break missingId;
      }

      id = R.id.tvMeasureFormulaTitle;
      TextView tvMeasureFormulaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureFormulaTitle == null) {
        break missingId;
      }

      id = R.id.tvOriginFormulaTitle;
      TextView tvOriginFormulaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginFormulaTitle == null) {
        break missingId;
      }

      id = R.id.tvRecommandFormulaTitle;
      TextView tvRecommandFormulaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommandFormulaTitle == null) {
        break missingId;
      }

      // All eleven children were found; the root is cast to ConstraintLayout, so a layout with
      // another root type fails here.
      return new ItemCreateFormulaColorPanelCompareLayoutBinding((ConstraintLayout) rootView,
          barrier, btnToggle, grayBarrier, ivColor, ivTextureColor, llContainer, tvCraft,
          tvGrayLevel, tvMeasureFormulaTitle, tvOriginFormulaTitle, tvRecommandFormulaTitle);
    }
    // id is whichever ID last failed its lookup, e.g. R.id.tvCraft if every view before it in the
    // order was found and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
