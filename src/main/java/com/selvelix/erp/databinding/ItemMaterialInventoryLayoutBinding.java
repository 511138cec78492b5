/*
 * Binds the material inventory item layout, a ConstraintLayout root with three required text
 * views: tvCount, tvGoodsNameAndSerialNo and tvbatchNoOr. inflate creates the layout and passes
 * its root to bind. bind looks up each child by ID and either builds the binding or throws, naming
 * the first missing ID.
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

public final class ItemMaterialInventoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodsNameAndSerialNo;

  /**
   * The field name matches the layout ID exactly, including its lower-case b, and bind looks it up
   * as R.id.tvbatchNoOr.
   */
  @NonNull
  public final TextView tvbatchNoOr;

  private ItemMaterialInventoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCount, @NonNull TextView tvGoodsNameAndSerialNo,
      @NonNull TextView tvbatchNoOr) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvGoodsNameAndSerialNo = tvGoodsNameAndSerialNo;
    this.tvbatchNoOr = tvbatchNoOr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialInventoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialInventoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root. Attaching follows only
    // when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_material_inventory_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialInventoryLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsNameAndSerialNo;
      TextView tvGoodsNameAndSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNameAndSerialNo == null) {
        break missingId;
      }

      // This is the last lookup, so it is reported missing only when tvCount and
      // tvGoodsNameAndSerialNo were both found.
      id = R.id.tvbatchNoOr;
      TextView tvbatchNoOr = ViewBindings.findChildViewById(rootView, id);
      if (tvbatchNoOr == null) {
        break missingId;
      }

      return new ItemMaterialInventoryLayoutBinding((ConstraintLayout) rootView, tvCount,
          tvGoodsNameAndSerialNo, tvbatchNoOr);
    }
    // Only reached through a break; getResourceName gives the name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
