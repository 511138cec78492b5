/*
 * Binds the item_create_formula_goods_layout tree, a ConstraintLayout root with a delete-button
 * text view, two LinearLayoutCompat containers and four value text views. inflate builds the tree
 * from the resource and calls bind, which finds each child by ID and returns an instance only if
 * all seven are present. swipeMenuLayout is not searched for: it is the root itself, so it and
 * getRoot always refer to the same view.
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

public final class ItemCreateFormulaGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDeleteGoods;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LinearLayoutCompat llContainer;

  /**
   * Same object as the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout swipeMenuLayout;

  @NonNull
  public final TextView tvGoodsRecommandWeight;

  @NonNull
  public final TextView tvGoodsSerialNo;

  @NonNull
  public final TextView tvGoodsWeight;

  @NonNull
  public final TextView tvValue;

  private ItemCreateFormulaGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDeleteGoods, @NonNull LinearLayoutCompat container,
      @NonNull LinearLayoutCompat llContainer, @NonNull ConstraintLayout swipeMenuLayout,
      @NonNull TextView tvGoodsRecommandWeight, @NonNull TextView tvGoodsSerialNo,
      @NonNull TextView tvGoodsWeight, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnDeleteGoods = btnDeleteGoods;
    this.container = container;
    this.llContainer = llContainer;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvGoodsRecommandWeight = tvGoodsRecommandWeight;
    this.tvGoodsSerialNo = tvGoodsSerialNo;
    this.tvGoodsWeight = tvGoodsWeight;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateFormulaGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateFormulaGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; parent, if
    // given, only shapes layout parameters, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_create_formula_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateFormulaGoodsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnDeleteGoods;
      TextView btnDeleteGoods = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteGoods == null) {
        break missingId;
      }

      id = R.id.container;
      // container and llContainer are separate IDs of the same type; each must be present on its
      // own.
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // findChildViewById skips the view it is called on, so the root, which this field
      // represents, is taken by cast instead of a lookup; id is left unchanged because this step
      // cannot fail with a missing view.
      ConstraintLayout swipeMenuLayout = (ConstraintLayout) rootView;

      id = R.id.tvGoodsRecommandWeight;
      TextView tvGoodsRecommandWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRecommandWeight == null) {
        break missingId;
      }

      id = R.id.tvGoodsSerialNo;
      TextView tvGoodsSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSerialNo == null) {
        break missingId;
      }

      id = R.id.tvGoodsWeight;
      TextView tvGoodsWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsWeight == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and as swipeMenuLayout.
      return new ItemCreateFormulaGoodsLayoutBinding((ConstraintLayout) rootView, btnDeleteGoods,
          container, llContainer, swipeMenuLayout, tvGoodsRecommandWeight, tvGoodsSerialNo,
          tvGoodsWeight, tvValue);
    }
    // id is the last ID assigned before the break, e.g. R.id.tvValue if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
