/*
 * Binds layout_image_name_view under a ConstraintLayout root, giving typed access to two
 * ImageViews, two ConstraintLayout containers and two TextViews. inflate builds the views and
 * passes the root to bind. bind checks all six ids in declaration order and builds the binding
 * only when every one is present. Otherwise it throws a NullPointerException that carries the
 * resource name of the first id it could not resolve.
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

public final class LayoutImageNameViewBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAddImages;

  @NonNull
  public final ConstraintLayout llContentContainer;

  @NonNull
  public final ConstraintLayout llHintContainer;

  @NonNull
  public final TextView tvImageHintName;

  @NonNull
  public final TextView tvImageName;

  /**
   * The constructor is private, so instances exist only through bind, after all six views have
   * been found non-null.
   */
  private LayoutImageNameViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivAddImages,
      @NonNull ConstraintLayout llContentContainer, @NonNull ConstraintLayout llHintContainer,
      @NonNull TextView tvImageHintName, @NonNull TextView tvImageName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivAddImages = ivAddImages;
    this.llContentContainer = llContentContainer;
    this.llHintContainer = llHintContainer;
    this.tvImageHintName = tvImageHintName;
    this.tvImageName = tvImageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root. A non-null parent is used only for
    // layout params until the optional addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_image_name_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageNameViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id of the current lookup, so a break leaves the failing one behind. For
    // example, with imageView and ivAddImages present but llContentContainer absent, the block
    // exits with id = R.id.llContentContainer and the three later lookups are skipped.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivAddImages;
      ImageView ivAddImages = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImages == null) {
        break missingId;
      }

      id = R.id.llContentContainer;
      ConstraintLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.llHintContainer;
      ConstraintLayout llHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHintContainer == null) {
        break missingId;
      }

      id = R.id.tvImageHintName;
      TextView tvImageHintName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageHintName == null) {
        break missingId;
      }

      id = R.id.tvImageName;
      TextView tvImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageName == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException at the cast.
      return new LayoutImageNameViewBinding((ConstraintLayout) rootView, imageView, ivAddImages,
          llContentContainer, llHintContainer, tvImageHintName, tvImageName);
    }
    // The full resource name makes the exception point at the specific view id instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
