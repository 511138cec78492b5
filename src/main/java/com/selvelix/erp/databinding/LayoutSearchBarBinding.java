/*
 * Wraps the layout_search_bar layout, whose root is a LinearLayout, and holds five text views in
 * public fields. inflate builds the tree detached, attaches it only when asked, then passes the
 * root to bind. bind looks up each view by id in declaration order and throws at the first one
 * that is absent. Every binding instance is therefore created with all five views present.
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

public final class LayoutSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSeachVIN;

  @NonNull
  public final TextView tvSearchAll;

  @NonNull
  public final TextView tvSearchName;

  @NonNull
  public final TextView tvSearchPlate;

  private LayoutSearchBarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvSeachVIN, @NonNull TextView tvSearchAll, @NonNull TextView tvSearchName,
      @NonNull TextView tvSearchPlate) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvSeachVIN = tvSeachVIN;
    this.tvSearchAll = tvSearchAll;
    this.tvSearchName = tvSearchName;
    this.tvSearchPlate = tvSearchPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachToParent set to true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvSeachVIN;
      // Each lookup result is assigned to a TextView, so a view with this id of another type
      // throws ClassCastException.
      TextView tvSeachVIN = ViewBindings.findChildViewById(rootView, id);
      if (tvSeachVIN == null) {
        break missingId;
      }

      id = R.id.tvSearchAll;
      TextView tvSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAll == null) {
        break missingId;
      }

      id = R.id.tvSearchName;
      TextView tvSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchName == null) {
        break missingId;
      }

      id = R.id.tvSearchPlate;
      TextView tvSearchPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPlate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new LayoutSearchBarBinding((LinearLayout) rootView, tvClose, tvSeachVIN, tvSearchAll,
          tvSearchName, tvSearchPlate);
    }
    // Example: if tvClose and tvSeachVIN are found but tvSearchAll is missing, id holds
    // R.id.tvSearchAll and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
