/*
 * Binds item_create_formula_goods_total_weight_layout's container and three tab labels, under a
 * ConstraintLayout root, to final typed fields. Inflating and binding follow one path: inflate
 * creates the detached view and optionally adds it to parent. Then bind resolves the four ids in
 * order and either builds the holder or throws, naming the first id not found.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemCreateFormulaGoodsTotalWeightLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The tvTab ids reuse names from ItemCreateFormulaGoodsTabsLayoutBinding; lookups stay under
   * this root, so each binding finds its own views.
   */
  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  private ItemCreateFormulaGoodsTotalWeightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llContainer, @NonNull TextView tvTab2, @NonNull TextView tvTab3,
      @NonNull TextView tvTab4) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateFormulaGoodsTotalWeightLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateFormulaGoodsTotalWeightLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater derive layout params from
    // parent, while the returned view stays the layout root.
    View root = inflater.inflate(R.layout.item_create_formula_goods_total_weight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateFormulaGoodsTotalWeightLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.llContainer;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tvTab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tvTab4;
      TextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab4 == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast needs a ConstraintLayout
      // root.
      return new ItemCreateFormulaGoodsTotalWeightLayoutBinding((ConstraintLayout) rootView,
          llContainer, tvTab2, tvTab3, tvTab4);
    }
    // Example: if only llContainer is missing, the first check breaks out with id equal to
    // R.id.llContainer and no later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
