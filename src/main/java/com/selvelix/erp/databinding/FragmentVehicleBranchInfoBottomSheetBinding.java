/*
 * Gives typed access to fragment_vehicle_branch_info_bottom_sheet's ConstraintLayout root, its
 * RecyclerView and the btnSubmit TextView. inflate passes the inflated root to bind, which
 * resolves the list and then the button by ID. bind builds the binding only if both exist;
 * otherwise it throws, naming the first missing ID.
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

/**
 * Holds the views of fragment_vehicle_branch_info_bottom_sheet under a ConstraintLayout root.
 */
public final class FragmentVehicleBranchInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnSubmit;

  private FragmentVehicleBranchInfoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleBranchInfoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleBranchInfoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies layout parameters; attaching is done below and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vehicle_branch_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleBranchInfoBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup so a break leaves the failing ID; a missing recyclerView means
    // btnSubmit is never searched.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException for any other root type.
      return new FragmentVehicleBranchInfoBottomSheetBinding((ConstraintLayout) rootView,
          recyclerView, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
