/*
 * Wraps the item_create_formula_color_layer_layout tree, a ConstraintLayout root around one
 * ColorLayerViewGroup, and exposes that child as colorLayeries. inflate builds the tree and calls
 * bind, and bind refuses to build an instance unless the child is present.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.ColorLayerViewGroup;

public final class ItemCreateFormulaColorLayerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorLayerViewGroup colorLayeries;

  private ItemCreateFormulaColorLayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorLayerViewGroup colorLayeries) {
    this.rootView = rootView;
    this.colorLayeries = colorLayeries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateFormulaColorLayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root lacks layout parameters until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateFormulaColorLayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout root itself rather than
    // parent; with attachToParent true the root is added afterwards, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.item_create_formula_color_layer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateFormulaColorLayerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.colorLayeries;
      // With a single required view, this is the only ID that can appear in the missing-view
      // exception below.
      ColorLayerViewGroup colorLayeries = ViewBindings.findChildViewById(rootView, id);
      if (colorLayeries == null) {
        break missingId;
      }

      return new ItemCreateFormulaColorLayerLayoutBinding((ConstraintLayout) rootView,
          colorLayeries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
