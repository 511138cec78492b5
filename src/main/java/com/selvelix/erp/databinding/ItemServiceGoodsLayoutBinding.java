/*
 * Binds the item_service_goods_layout tree: a ConstraintLayout root and six TextViews located by
 * ID. Callers either inflate through this class, which forwards the fresh root to bind, or pass an
 * existing root to bind. bind checks the six IDs in a fixed order and throws on the first missing
 * one, so a returned instance always has every field set.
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

public final class ItemServiceGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvInflatedFlag;

  @NonNull
  public final TextView tvOEM;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private; only bind calls it, after each argument has passed its null check.
   */
  private ItemServiceGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCount, @NonNull TextView tvGoodsAmount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvInflatedFlag, @NonNull TextView tvOEM, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvInflatedFlag = tvInflatedFlag;
    this.tvOEM = tvOEM;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the caller must add
    // the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent only supplies layout parameters, and
    // attaching happens through addView below.
    View root = inflater.inflate(R.layout.item_service_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceGoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order here decides which ID is reported. With tvGoodsName and tvPrice both missing, id
    // still holds R.id.tvGoodsName at the break.
    missingId: {
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsAmount;
      TextView tvGoodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvInflatedFlag;
      TextView tvInflatedFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvInflatedFlag == null) {
        break missingId;
      }

      id = R.id.tvOEM;
      TextView tvOEM = ViewBindings.findChildViewById(rootView, id);
      if (tvOEM == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type throws ClassCastException after all six
      // lookups succeed.
      return new ItemServiceGoodsLayoutBinding((ConstraintLayout) rootView, tvCount, tvGoodsAmount,
          tvGoodsName, tvInflatedFlag, tvOEM, tvPrice);
    }
    // getResourceName maps the numeric ID back to its name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
