/*
 * Binds item_empty_color_panel_list_layout's inner ConstraintLayout container and image view,
 * under a ConstraintLayout root, to final typed fields. bind requires both ids to be present
 * beneath the root and builds the holder only then; inflate creates the detached root and sends it
 * to bind.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemEmptyColorPanelListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container distinct from the root, found by its own id; the root itself is reached
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout containerEmpty;

  @NonNull
  public final ImageView ivImage;

  private ItemEmptyColorPanelListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerEmpty, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.containerEmpty = containerEmpty;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyColorPanelListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyColorPanelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_color_panel_list_layout, parent, false);
    // Adds the root to parent only after inflation; parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyColorPanelListLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // containerEmpty is looked up first and ivImage second; a break from either check skips the
    // constructor.
    missingId: {
      id = R.id.containerEmpty;
      ConstraintLayout containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast needs the root element to be a ConstraintLayout, otherwise ClassCastException.
      return new ItemEmptyColorPanelListLayoutBinding((ConstraintLayout) rootView, containerEmpty,
          ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
