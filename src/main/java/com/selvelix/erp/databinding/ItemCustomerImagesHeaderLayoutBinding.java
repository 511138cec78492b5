/*
 * Wraps item_customer_images_header_layout, whose root element is itself a TextView, so tvHeader
 * and getRoot return the same view and bind performs no child lookups.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvelix.erp.R;

public final class ItemCustomerImagesHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHeader;

  private ItemCustomerImagesHeaderLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerImagesHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerImagesHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the TextView root, which bind casts directly.
    View root = inflater.inflate(R.layout.item_customer_images_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerImagesHeaderLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would reach the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    TextView tvHeader = (TextView) rootView;

    return new ItemCustomerImagesHeaderLayoutBinding((TextView) rootView, tvHeader);
  }
}
