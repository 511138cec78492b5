/*
 * Binds item_customer_images_layout's two image views, two ConstraintLayout containers and two
 * text labels, under a ConstraintLayout root, to final typed fields. inflate produces the detached
 * root and hands it to bind, which resolves the six ids in declaration order. It constructs the
 * holder only when all six are found; otherwise it throws with the first absent id's resource
 * name.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemCustomerImagesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddImages;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout llImages;

  @NonNull
  public final ConstraintLayout llPlaceholder;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final TextView tvImageTitle;

  /**
   * Takes views already resolved by bind; holding them as final fields means no lookup is repeated
   * on each access.
   */
  private ItemCustomerImagesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddImages, @NonNull ImageView ivImage,
      @NonNull ConstraintLayout llImages, @NonNull ConstraintLayout llPlaceholder,
      @NonNull TextView tvHintTitle, @NonNull TextView tvImageTitle) {
    this.rootView = rootView;
    this.ivAddImages = ivAddImages;
    this.ivImage = ivImage;
    this.llImages = llImages;
    this.llPlaceholder = llPlaceholder;
    this.tvHintTitle = tvHintTitle;
    this.tvImageTitle = tvImageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerImagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerImagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer_images_layout, parent, false);
    // Requires a non-null parent when attachToParent is true; the root is added with the params
    // the inflater derived from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerImagesLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Lookups run ivAddImages, ivImage, llImages, llPlaceholder, tvHintTitle, tvImageTitle; only
    // the earliest missing one is reported even if several are absent.
    missingId: {
      id = R.id.ivAddImages;
      ImageView ivAddImages = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImages == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llImages;
      ConstraintLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      ConstraintLayout llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvHintTitle;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.tvImageTitle;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element; other root types throw
      // ClassCastException.
      return new ItemCustomerImagesLayoutBinding((ConstraintLayout) rootView, ivAddImages, ivImage,
          llImages, llPlaceholder, tvHintTitle, tvImageTitle);
    }
    // Example: if llPlaceholder and tvHintTitle are both missing, id is R.id.llPlaceholder here
    // and tvHintTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
