/*
 * Binds fragment_search_vehicle, typing its SearchEditText, RecyclerView and TextView as public
 * final fields under a ConstraintLayout root. bind walks the three ids in field order and leaves
 * the labelled block at the first null, so id names the missing view. It then either constructs
 * the binding or throws.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.SearchEditText;

public final class FragmentSearchVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchEditText clearEditText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so a binding is obtained only through inflate or bind, after every view has been
   * checked as non-null.
   */
  private FragmentSearchVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchEditText clearEditText, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clearEditText = clearEditText;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root; parent contributes only
    // layout params.
    View root = inflater.inflate(R.layout.fragment_search_vehicle, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchVehicleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clearEditText;
      SearchEditText clearEditText = ViewBindings.findChildViewById(rootView, id);
      if (clearEditText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // All three lookups succeeded; casting rootView assumes the layout's top element is a
      // ConstraintLayout.
      return new FragmentSearchVehicleBinding((ConstraintLayout) rootView, clearEditText,
          recyclerView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking tvCancel throws "Missing required view with ID: " followed by a
    // resource name ending in id/tvCancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
