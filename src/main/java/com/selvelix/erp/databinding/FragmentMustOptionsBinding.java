/*
 * Binds the fragment_must_options layout, whose root is a NestedScrollView, to typed fields so
 * callers reach its six edit fields and one included layout without their own lookups. The inflate
 * overloads build the view tree and pass its root to bind. bind finds each required id in a fixed
 * order, wraps the ivVinAnalysis view in a LayoutVinAnalysisBinding, and returns an instance only
 * when all seven are found. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class FragmentMustOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to NestedScrollView, so a layout with another
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final com.selvelix.erp.view.IconEditText etName;

  @NonNull
  public final com.selvelix.erp.view.IconEditText etPhone;

  @NonNull
  public final com.selvelix.erp.view.IconEditText etPlateNo;

  @NonNull
  public final com.selvelix.erp.view.IconEditText etVin;

  /**
   * Holds a nested binding rather than a View, so the included layout's own views are reached
   * through its fields. Its root view is found by the id ivVinAnalysis.
   */
  @NonNull
  public final LayoutVinAnalysisBinding ivVinAnalysis;

  @NonNull
  public final com.selvelix.erp.view.IconEditText tvCarModel;

  @NonNull
  public final com.selvelix.erp.view.IconEditText tvCarType;

  /**
   * Private, so the only way to get an instance is bind, which calls it after every lookup has
   * returned non-null.
   */
  private FragmentMustOptionsBinding(@NonNull NestedScrollView rootView,
      @NonNull com.selvelix.erp.view.IconEditText etName,
      @NonNull com.selvelix.erp.view.IconEditText etPhone,
      @NonNull com.selvelix.erp.view.IconEditText etPlateNo,
      @NonNull com.selvelix.erp.view.IconEditText etVin,
      @NonNull LayoutVinAnalysisBinding ivVinAnalysis,
      @NonNull com.selvelix.erp.view.IconEditText tvCarModel,
      @NonNull com.selvelix.erp.view.IconEditText tvCarType) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPlateNo = etPlateNo;
    this.etVin = etVin;
    this.ivVinAnalysis = ivVinAnalysis;
    this.tvCarModel = tvCarModel;
    this.tvCarType = tvCarType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMustOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMustOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so the root gets matching LayoutParams, and never attaches here.
    // Attaching is done by addView below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_must_options, parent, false);
    // A true attachToParent needs a non-null parent. With the one-argument inflate it is always
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMustOptionsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.etName;
      com.selvelix.erp.view.IconEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      com.selvelix.erp.view.IconEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPlateNo;
      com.selvelix.erp.view.IconEditText etPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (etPlateNo == null) {
        break missingId;
      }

      id = R.id.etVin;
      com.selvelix.erp.view.IconEditText etVin = ViewBindings.findChildViewById(rootView, id);
      if (etVin == null) {
        break missingId;
      }

      id = R.id.ivVinAnalysis;
      View ivVinAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivVinAnalysis == null) {
        break missingId;
      }
      LayoutVinAnalysisBinding binding_ivVinAnalysis = LayoutVinAnalysisBinding.bind(ivVinAnalysis);

      id = R.id.tvCarModel;
      com.selvelix.erp.view.IconEditText tvCarModel = ViewBindings.findChildViewById(rootView, id);
      if (tvCarModel == null) {
        break missingId;
      }

      id = R.id.tvCarType;
      com.selvelix.erp.view.IconEditText tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      return new FragmentMustOptionsBinding((NestedScrollView) rootView, etName, etPhone, etPlateNo,
          etVin, binding_ivVinAnalysis, tvCarModel, tvCarType);
    }
    // Reached only through a break. Example: etName, etPhone and etPlateNo are found but etVin is
    // not, so id still holds R.id.etVin and the last three ids are never looked up. The message
    // then ends with that id's full name in package:id/etVin form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
