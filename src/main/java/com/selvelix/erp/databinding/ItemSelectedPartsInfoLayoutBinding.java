/*
 * Wraps one inflated item_selected_parts_info_layout tree and keeps the root plus sixteen of its
 * descendant views in fields, so the views are reached through fields rather than repeated
 * lookups. Either inflate method builds the tree and hands it to bind. bind can also be called
 * directly on a tree inflated elsewhere. bind resolves every view by ID in a fixed order and fails
 * on the first one that is absent. All references are final and set when the object is built, so
 * one instance belongs to exactly one view tree.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.NumberEditText;

public final class ItemSelectedPartsInfoLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NumberEditText etNum;

  @NonNull
  public final NumberEditText etPrice;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final LinearLayout llChargeMethod;

  @NonNull
  public final LinearLayout llInfoContainer;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final TextView tvChargeMethod;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvOEM;

  @NonNull
  public final TextView tvPartsName;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvSerialNo;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast. It is
   * looked up by the ID view_line, not viewLine.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private ItemSelectedPartsInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull NumberEditText etNum,
      @NonNull NumberEditText etPrice, @NonNull ImageView ivAdd, @NonNull ImageView ivMinus,
      @NonNull LinearLayout llChargeMethod, @NonNull LinearLayout llInfoContainer,
      @NonNull LinearLayout llTopContainer, @NonNull TextView tvChargeMethod,
      @NonNull TextView tvDelete, @NonNull TextView tvInventory, @NonNull TextView tvOEM,
      @NonNull TextView tvPartsName, @NonNull TextView tvQuality, @NonNull TextView tvSerialNo,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.container = container;
    this.etNum = etNum;
    this.etPrice = etPrice;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.llChargeMethod = llChargeMethod;
    this.llInfoContainer = llInfoContainer;
    this.llTopContainer = llTopContainer;
    this.tvChargeMethod = tvChargeMethod;
    this.tvDelete = tvDelete;
    this.tvInventory = tvInventory;
    this.tvOEM = tvOEM;
    this.tvPartsName = tvPartsName;
    this.tvQuality = tvQuality;
    this.tvSerialNo = tvSerialNo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so no container supplies
   * layout parameters for the root and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ItemSelectedPartsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedPartsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters suited to
    // parent, while the attach step is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_selected_parts_info_layout, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemSelectedPartsInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so a break leaves id holding the ID of
    // the first missing view. The return inside the block is reached only when all sixteen lookups
    // succeed.
    missingId: {
      id = R.id.container;
      // Lookups run in declaration order. For example, if both etPrice and tvOEM are absent, the
      // block breaks at etPrice and the error names only that ID.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etNum;
      NumberEditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.etPrice;
      NumberEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.llChargeMethod;
      LinearLayout llChargeMethod = ViewBindings.findChildViewById(rootView, id);
      if (llChargeMethod == null) {
        break missingId;
      }

      id = R.id.llInfoContainer;
      LinearLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInfoContainer == null) {
        break missingId;
      }

      id = R.id.llTopContainer;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.tvChargeMethod;
      TextView tvChargeMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeMethod == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvInventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tvOEM;
      TextView tvOEM = ViewBindings.findChildViewById(rootView, id);
      if (tvOEM == null) {
        break missingId;
      }

      id = R.id.tvPartsName;
      TextView tvPartsName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartsName == null) {
        break missingId;
      }

      id = R.id.tvQuality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tvSerialNo;
      TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      // The field name viewLine differs from the resource ID view_line, and the error message
      // shows the resource name.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ItemSelectedPartsInfoLayoutBinding((ConstraintLayout) rootView, container, etNum,
          etPrice, ivAdd, ivMinus, llChargeMethod, llInfoContainer, llTopContainer, tvChargeMethod,
          tvDelete, tvInventory, tvOEM, tvPartsName, tvQuality, tvSerialNo, viewLine);
    }
    // Reached only by a break. getResourceName turns the stored numeric ID into its
    // package-qualified resource name for the message, and throws Resources.NotFoundException if
    // the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
