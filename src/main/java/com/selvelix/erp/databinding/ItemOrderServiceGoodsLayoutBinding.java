/*
 * Holds the five text views of one order-service goods item: amount, count, goods name, OEM and
 * serial number. Inflating goes through the layout resource and then bind, which callers may also
 * call on their own root view. bind resolves the five children by id in declaration order and
 * either returns the object or throws a NullPointerException naming the first id it could not
 * find. The root here is a LinearLayout, which getRoot returns with that type.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemOrderServiceGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOEM;

  @NonNull
  public final TextView tvSerialNo;

  private ItemOrderServiceGoodsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvCount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvOEM, @NonNull TextView tvSerialNo) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvGoodsName = tvGoodsName;
    this.tvOEM = tvOEM;
    this.tvSerialNo = tvSerialNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderServiceGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderServiceGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent must be non-null when attachToParent is true, since addView is called on it
    // below.
    View root = inflater.inflate(R.layout.item_order_service_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderServiceGoodsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvOEM;
      TextView tvOEM = ViewBindings.findChildViewById(rootView, id);
      if (tvOEM == null) {
        break missingId;
      }

      id = R.id.tvSerialNo;
      TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ItemOrderServiceGoodsLayoutBinding((LinearLayout) rootView, tvAmount, tvCount,
          tvGoodsName, tvOEM, tvSerialNo);
    }
    // Example: with tvOEM missing, tvAmount, tvCount and tvGoodsName resolve, id is left at
    // R.id.tvOEM, and tvSerialNo is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
