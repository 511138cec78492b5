/*
 * Holds the views of one goods row layout: a LinearLayoutCompat root, a NumberEditText, an inner
 * LinearLayoutCompat header and a TextView for the material name. inflate creates the view and
 * passes it to bind, and bind can also wrap an existing view. bind resolves the three ids in order
 * and either returns the holder or throws a NullPointerException naming the first missing id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.NumberEditText;

public final class ItemShopServiceGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NumberEditText etWeight;

  /**
   * A header container inside the root; it is not the same view as rootView, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final TextView tvMaterialName;

  private ItemShopServiceGoodsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NumberEditText etWeight, @NonNull LinearLayoutCompat llHeader,
      @NonNull TextView tvMaterialName) {
    this.rootView = rootView;
    this.etWeight = etWeight;
    this.llHeader = llHeader;
    this.tvMaterialName = tvMaterialName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopServiceGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopServiceGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root gets suitable layout params; attaching is
    // done by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_service_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopServiceGoodsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order etWeight, llHeader, tvMaterialName decides which id gets reported when more than
    // one is missing.
    missingId: {
      id = R.id.etWeight;
      NumberEditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tvMaterialName;
      TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      // The view passed to bind must be a LinearLayoutCompat, or this cast throws
      // ClassCastException.
      return new ItemShopServiceGoodsLayoutBinding((LinearLayoutCompat) rootView, etWeight, llHeader,
          tvMaterialName);
    }
    // For example, a layout with no tvMaterialName ends the block with id set to
    // R.id.tvMaterialName, and the message ends in ":id/tvMaterialName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
