/*
 * Binds the item_spray_shop_choose_part_batch_operate_layout resource, a ConstraintLayout root
 * holding one AppCompatTextView. inflate builds the tree and passes its root to bind. bind returns
 * a binding if that single child exists and throws if it does not.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemSprayShopChoosePartBatchOperateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBatchOperate;

  /**
   * Private, so the one field is always the non-null view that bind found.
   */
  private ItemSprayShopChoosePartBatchOperateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBatchOperate) {
    this.rootView = rootView;
    this.btnBatchOperate = btnBatchOperate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprayShopChoosePartBatchOperateLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprayShopChoosePartBatchOperateLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root; the parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.item_spray_shop_choose_part_batch_operate_layout, parent, false);
    // A null parent with attachToParent set to true causes NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprayShopChoosePartBatchOperateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBatchOperate;
      AppCompatTextView btnBatchOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnBatchOperate == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemSprayShopChoosePartBatchOperateLayoutBinding((ConstraintLayout) rootView,
          btnBatchOperate);
    }
    // With only one lookup, id here is always btnBatchOperate, so the message ends in
    // com.selvelix.erp:id/btnBatchOperate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
