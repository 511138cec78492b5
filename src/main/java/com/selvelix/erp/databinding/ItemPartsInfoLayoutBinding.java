/*
 * Holds the views of one parts-info item: a container, a delete icon, and the parts name, count
 * and money text views. The inflate overloads inflate the layout and end in bind, which callers
 * can also call on an existing root. bind finds five children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The root itself fills both rootView and
 * llGoodsConatiner, so those two fields refer to one object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemPartsInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Not found by id: bind assigns the root view here, so it is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llGoodsConatiner;

  @NonNull
  public final TextView tvPartsCount;

  @NonNull
  public final TextView tvPartsMoney;

  @NonNull
  public final TextView tvPartsName;

  private ItemPartsInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat container, @NonNull ImageView ivDelete,
      @NonNull ConstraintLayout llGoodsConatiner, @NonNull TextView tvPartsCount,
      @NonNull TextView tvPartsMoney, @NonNull TextView tvPartsName) {
    this.rootView = rootView;
    this.container = container;
    this.ivDelete = ivDelete;
    this.llGoodsConatiner = llGoodsConatiner;
    this.tvPartsCount = tvPartsCount;
    this.tvPartsMoney = tvPartsMoney;
    this.tvPartsName = tvPartsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_parts_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartsInfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after container and ivDelete were found, and before the three text
      // views are checked.
      ConstraintLayout llGoodsConatiner = (ConstraintLayout) rootView;

      id = R.id.tvPartsCount;
      TextView tvPartsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPartsCount == null) {
        break missingId;
      }

      id = R.id.tvPartsMoney;
      TextView tvPartsMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPartsMoney == null) {
        break missingId;
      }

      id = R.id.tvPartsName;
      TextView tvPartsName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartsName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded.
      return new ItemPartsInfoLayoutBinding((ConstraintLayout) rootView, container, ivDelete,
          llGoodsConatiner, tvPartsCount, tvPartsMoney, tvPartsName);
    }
    // The name has the form package:type/entry, for example "com.selvelix.erp:id/tvPartsName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
