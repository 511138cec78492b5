/*
 * Binds the item_spray_inventory_storage_layout resource to three TextView fields under a
 * ConstraintLayout root. Both inflate overloads build the view tree and end in bind. bind checks
 * the three ids in order and constructs the object only when all are present. Otherwise it throws
 * with the name of the first id that is missing.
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

/**
 * Instances come only from bind, so every public field is non-null and fixed for the object's
 * lifetime.
 */
public final class ItemSprayInventoryStorageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodsCategoryName;

  @NonNull
  public final TextView tvGoodsNameAndSerialNo;

  private ItemSprayInventoryStorageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCount, @NonNull TextView tvGoodsCategoryName,
      @NonNull TextView tvGoodsNameAndSerialNo) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvGoodsCategoryName = tvGoodsCategoryName;
    this.tvGoodsNameAndSerialNo = tvGoodsNameAndSerialNo;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprayInventoryStorageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the new root detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprayInventoryStorageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because attaching would make the call return the parent
    // instead of the root that bind needs.
    View root = inflater.inflate(R.layout.item_spray_inventory_storage_layout, parent, false);
    // A null parent with attachToParent set to true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprayInventoryStorageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsCategoryName;
      TextView tvGoodsCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCategoryName == null) {
        break missingId;
      }

      id = R.id.tvGoodsNameAndSerialNo;
      // Last of three lookups; if only this id is absent, the message names tvGoodsNameAndSerialNo
      // even though the two earlier views were found.
      TextView tvGoodsNameAndSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNameAndSerialNo == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemSprayInventoryStorageLayoutBinding((ConstraintLayout) rootView, tvCount,
          tvGoodsCategoryName, tvGoodsNameAndSerialNo);
    }
    // id names the failed lookup, e.g. "com.selvelix.erp:id/tvCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
