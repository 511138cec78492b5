/*
 * Holds the views of one return row layout: a LinearLayoutCompat root, a FlexboxLayout, and two
 * SprayShopInfoTextView fields for the return reason and return type. inflate creates the view
 * from item_shop_service_inner_return_layout and passes it to bind, and bind can also wrap a view
 * the caller already holds. bind looks up the three ids in order and either builds the holder or
 * throws naming the first missing id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.sprayshop.SprayShopInfoTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemShopServiceInnerReturnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The FlexboxLayout is found by id like any other child, so callers get the existing container
   * and can add or change its children.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final SprayShopInfoTextView tvReturnReason;

  @NonNull
  public final SprayShopInfoTextView tvReturnType;

  private ItemShopServiceInnerReturnLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull SprayShopInfoTextView tvReturnReason,
      @NonNull SprayShopInfoTextView tvReturnType) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.tvReturnReason = tvReturnReason;
    this.tvReturnType = tvReturnType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopServiceInnerReturnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopServiceInnerReturnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to the inflater; parent only supplies layout params, and addView
    // attaches the root when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_service_inner_return_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopServiceInnerReturnLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order flexboxLayout, tvReturnReason, tvReturnType means a missing flexboxLayout is
    // reported even if both text views are also absent.
    missingId: {
      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.tvReturnReason;
      SprayShopInfoTextView tvReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnReason == null) {
        break missingId;
      }

      id = R.id.tvReturnType;
      SprayShopInfoTextView tvReturnType = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnType == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other view type fails this cast with
      // ClassCastException.
      return new ItemShopServiceInnerReturnLayoutBinding((LinearLayoutCompat) rootView,
          flexboxLayout, tvReturnReason, tvReturnType);
    }
    // For example, if only tvReturnType is missing, id holds R.id.tvReturnType and the message
    // ends in ":id/tvReturnType".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
