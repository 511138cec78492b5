/*
 * Binds the spray-service paint color layout. inflate expands the layout resource, and bind then
 * looks up thirteen required children in a fixed order under a ConstraintLayout root and passes
 * them all to the private constructor. The fields cover a barrier, a nested title container, two
 * images and nine text views, one of them a CornerTextView. Every field is final and non-null, so
 * callers can use any of them right after inflate or bind returns without checks.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CornerTextView;

public final class LayoutSprayServicePaintColorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint helper that is still a view in the tree, so it is looked up and required like the
   * others.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * A second ConstraintLayout nested inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout colorTitleContainer;

  @NonNull
  public final AppCompatImageView ivColor;

  @NonNull
  public final ImageView ivColorConnected;

  @NonNull
  public final TextView tvColorStatus;

  @NonNull
  public final TextView tvColorTitle;

  @NonNull
  public final TextView tvCoverType;

  @NonNull
  public final TextView tvHasHistoryFormula;

  /**
   * Declared as CornerTextView, so the view with id tvNoColor must be of that type for the
   * assignment in bind to succeed at runtime.
   */
  @NonNull
  public final CornerTextView tvNoColor;

  @NonNull
  public final TextView tvSprayCount;

  @NonNull
  public final TextView tvSprayCountUnit;

  @NonNull
  public final TextView tvUploadColorPanel;

  @NonNull
  public final TextView tvVehicle;

  /**
   * The constructor is private, so bind is the only way to build a binding, and every field is
   * checked before it is stored.
   */
  private LayoutSprayServicePaintColorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout colorTitleContainer,
      @NonNull AppCompatImageView ivColor, @NonNull ImageView ivColorConnected,
      @NonNull TextView tvColorStatus, @NonNull TextView tvColorTitle, @NonNull TextView tvCoverType,
      @NonNull TextView tvHasHistoryFormula, @NonNull CornerTextView tvNoColor,
      @NonNull TextView tvSprayCount, @NonNull TextView tvSprayCountUnit,
      @NonNull TextView tvUploadColorPanel, @NonNull TextView tvVehicle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.colorTitleContainer = colorTitleContainer;
    this.ivColor = ivColor;
    this.ivColorConnected = ivColorConnected;
    this.tvColorStatus = tvColorStatus;
    this.tvColorTitle = tvColorTitle;
    this.tvCoverType = tvCoverType;
    this.tvHasHistoryFormula = tvHasHistoryFormula;
    this.tvNoColor = tvNoColor;
    this.tvSprayCount = tvSprayCount;
    this.tvSprayCountUnit = tvSprayCountUnit;
    this.tvUploadColorPanel = tvUploadColorPanel;
    this.tvVehicle = tvVehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSprayServicePaintColorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSprayServicePaintColorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params for that parent.
    // addView then attaches it only when asked, and throws on a null parent.
    View root = inflater.inflate(R.layout.layout_spray_service_paint_color_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSprayServicePaintColorViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first, then breaks on null. With ivColor and tvVehicle both absent,
    // the block exits at the third step holding ivColor, so ivColor is the name reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case; both refer to the same
      // view.
      id = R.id.color_title_container;
      ConstraintLayout colorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorTitleContainer == null) {
        break missingId;
      }

      id = R.id.ivColor;
      AppCompatImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivColorConnected;
      ImageView ivColorConnected = ViewBindings.findChildViewById(rootView, id);
      if (ivColorConnected == null) {
        break missingId;
      }

      id = R.id.tvColorStatus;
      TextView tvColorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvColorStatus == null) {
        break missingId;
      }

      id = R.id.tvColorTitle;
      TextView tvColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorTitle == null) {
        break missingId;
      }

      id = R.id.tvCoverType;
      TextView tvCoverType = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverType == null) {
        break missingId;
      }

      id = R.id.tvHasHistoryFormula;
      TextView tvHasHistoryFormula = ViewBindings.findChildViewById(rootView, id);
      if (tvHasHistoryFormula == null) {
        break missingId;
      }

      id = R.id.tvNoColor;
      CornerTextView tvNoColor = ViewBindings.findChildViewById(rootView, id);
      if (tvNoColor == null) {
        break missingId;
      }

      id = R.id.tvSprayCount;
      TextView tvSprayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSprayCount == null) {
        break missingId;
      }

      id = R.id.tvSprayCountUnit;
      TextView tvSprayCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSprayCountUnit == null) {
        break missingId;
      }

      id = R.id.tvUploadColorPanel;
      TextView tvUploadColorPanel = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadColorPanel == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      // All thirteen lookups have passed at this point; the cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new LayoutSprayServicePaintColorViewBinding((ConstraintLayout) rootView, barrier,
          colorTitleContainer, ivColor, ivColorConnected, tvColorStatus, tvColorTitle, tvCoverType,
          tvHasHistoryFormula, tvNoColor, tvSprayCount, tvSprayCountUnit, tvUploadColorPanel,
          tvVehicle);
    }
    // Reached only by a break, so id is always the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
