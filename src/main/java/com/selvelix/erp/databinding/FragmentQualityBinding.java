/*
 * Connects the fragment_quality layout, rooted in a NestedScrollView, to eleven typed fields: six
 * IconEditText inputs, a ConstraintLayout, a CommentEditText, a RecyclerView and two TextViews. A
 * binding always comes from bind, either called directly on an existing root or through an inflate
 * overload that inflates the layout first. bind finds the children one at a time by id. A missing
 * child ends the search and raises a NullPointerException with that child's resource name, so any
 * returned binding has every field set.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CommentEditText;
import com.selvelix.erp.view.IconEditText;

public final class FragmentQualityBinding implements ViewBinding {
  /**
   * The root is held privately and exposed through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IconEditText etEnterMile;

  @NonNull
  public final IconEditText etNextMaintenanceMiles;

  @NonNull
  public final IconEditText etWarrantMiles;

  @NonNull
  public final ConstraintLayout llContainerMaintenance;

  /**
   * Holds a CommentEditText; the bind lookup casts whatever view carries this id to that type.
   */
  @NonNull
  public final CommentEditText llRemarkContainer;

  @NonNull
  public final RecyclerView rvMaintenance;

  /**
   * Declared as IconEditText, as are tvNextMaintenanceDate and tvWarrantDate below, so these three
   * have the input fields' type rather than TextView.
   */
  @NonNull
  public final IconEditText tvFinalInspector;

  @NonNull
  public final TextView tvMaintenanceCount;

  @NonNull
  public final TextView tvMaintenanceTitle;

  @NonNull
  public final IconEditText tvNextMaintenanceDate;

  @NonNull
  public final IconEditText tvWarrantDate;

  /**
   * Private, so instances exist only after bind has found all eleven children; parameters follow
   * the fields' alphabetical order.
   */
  private FragmentQualityBinding(@NonNull NestedScrollView rootView,
      @NonNull IconEditText etEnterMile, @NonNull IconEditText etNextMaintenanceMiles,
      @NonNull IconEditText etWarrantMiles,
      @NonNull ConstraintLayout llContainerMaintenance,
      @NonNull CommentEditText llRemarkContainer, @NonNull RecyclerView rvMaintenance,
      @NonNull IconEditText tvFinalInspector, @NonNull TextView tvMaintenanceCount,
      @NonNull TextView tvMaintenanceTitle, @NonNull IconEditText tvNextMaintenanceDate,
      @NonNull IconEditText tvWarrantDate) {
    this.rootView = rootView;
    this.etEnterMile = etEnterMile;
    this.etNextMaintenanceMiles = etNextMaintenanceMiles;
    this.etWarrantMiles = etWarrantMiles;
    this.llContainerMaintenance = llContainerMaintenance;
    this.llRemarkContainer = llRemarkContainer;
    this.rvMaintenance = rvMaintenance;
    this.tvFinalInspector = tvFinalInspector;
    this.tvMaintenanceCount = tvMaintenanceCount;
    this.tvMaintenanceTitle = tvMaintenanceTitle;
    this.tvNextMaintenanceDate = tvNextMaintenanceDate;
    this.tvWarrantDate = tvWarrantDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the NestedScrollView itself; with true, inflate would
    // return the parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_quality, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualityBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so breaking out leaves id on the missing view. For
    // example, with the first three inputs present and llContainerMaintenance absent, the thrown
    // message names llContainerMaintenance and nothing after it is searched.
    missingId: {
      id = R.id.etEnterMile;
      IconEditText etEnterMile = ViewBindings.findChildViewById(rootView, id);
      if (etEnterMile == null) {
        break missingId;
      }

      id = R.id.etNextMaintenanceMiles;
      IconEditText etNextMaintenanceMiles = ViewBindings.findChildViewById(rootView, id);
      if (etNextMaintenanceMiles == null) {
        break missingId;
      }

      id = R.id.etWarrantMiles;
      IconEditText etWarrantMiles = ViewBindings.findChildViewById(rootView, id);
      if (etWarrantMiles == null) {
        break missingId;
      }

      id = R.id.llContainerMaintenance;
      ConstraintLayout llContainerMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (llContainerMaintenance == null) {
        break missingId;
      }

      id = R.id.llRemarkContainer;
      CommentEditText llRemarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRemarkContainer == null) {
        break missingId;
      }

      id = R.id.rvMaintenance;
      RecyclerView rvMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (rvMaintenance == null) {
        break missingId;
      }

      id = R.id.tvFinalInspector;
      IconEditText tvFinalInspector = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalInspector == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceCount;
      TextView tvMaintenanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceCount == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceTitle;
      TextView tvMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceTitle == null) {
        break missingId;
      }

      id = R.id.tvNextMaintenanceDate;
      IconEditText tvNextMaintenanceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMaintenanceDate == null) {
        break missingId;
      }

      id = R.id.tvWarrantDate;
      IconEditText tvWarrantDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantDate == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a NestedScrollView, which getRoot's return type also
      // relies on.
      return new FragmentQualityBinding((NestedScrollView) rootView, etEnterMile,
          etNextMaintenanceMiles, etWarrantMiles, llContainerMaintenance, llRemarkContainer,
          rvMaintenance, tvFinalInspector, tvMaintenanceCount, tvMaintenanceTitle,
          tvNextMaintenanceDate, tvWarrantDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
