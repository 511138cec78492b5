/*
 * Binds fragment_return_material_bottom_sheet, whose root is a ControllFocusLinearLayout holding a
 * TextView, a NumberEditText and another TextView. Both inflate overloads inflate the layout
 * detached, optionally add the root to parent, and pass it to bind. bind checks the three ids in
 * order and throws on the first one that is absent.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.NumberEditText;
import com.selvelix.lib_base.widget.ControllFocusLinearLayout;

public final class FragmentReturnMaterialBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ControllFocusLinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final NumberEditText etReturnCount;

  @NonNull
  public final TextView tvCount;

  private FragmentReturnMaterialBottomSheetBinding(@NonNull ControllFocusLinearLayout rootView,
      @NonNull TextView btnSubmit, @NonNull NumberEditText etReturnCount,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etReturnCount = etReturnCount;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ControllFocusLinearLayout getRoot() {
    // Returns the concrete root type rather than View, so callers can use
    // ControllFocusLinearLayout members without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentReturnMaterialBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnMaterialBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root itself; with true the inflater would return
    // parent, and bind would receive parent instead.
    View root = inflater.inflate(R.layout.fragment_return_material_bottom_sheet, parent, false);
    if (attachToParent) {
      // A NullPointerException is thrown here if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnMaterialBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etReturnCount;
      NumberEditText etReturnCount = ViewBindings.findChildViewById(rootView, id);
      if (etReturnCount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException when the layout's top element is a different
      // type.
      return new FragmentReturnMaterialBottomSheetBinding((ControllFocusLinearLayout) rootView,
          btnSubmit, etReturnCount, tvCount);
    }
    // Reached only after a break; id still holds the value whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
