/*
 * Wraps the view tree of the account create-or-edit layout, keeping its root MaxHeightLinearLayout
 * and eight child views in final fields so callers reach them without further lookups. Both
 * inflate overloads end in bind, which looks up each child by id and throws a NullPointerException
 * naming the first one it cannot find. An instance exists only after all eight lookups succeed, so
 * its non-null fields can be used directly. getRoot returns the root for the caller to display.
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
import com.selvelix.erp.view.IconEditText;
import com.selvelix.lib_base.view.MaxHeightLinearLayout;

public final class FragmentCreateOrEditAccountBinding implements ViewBinding {
  @NonNull
  private final MaxHeightLinearLayout rootView;

  @NonNull
  public final IconEditText etDiscountLimit;

  @NonNull
  public final IconEditText etName;

  @NonNull
  public final IconEditText etPhone;

  @NonNull
  public final IconEditText etRoles;

  @NonNull
  public final IconEditText etStatus;

  @NonNull
  public final TextView tvCreateAlert;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * passed a null check there.
   */
  private FragmentCreateOrEditAccountBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull IconEditText etDiscountLimit, @NonNull IconEditText etName,
      @NonNull IconEditText etPhone, @NonNull IconEditText etRoles, @NonNull IconEditText etStatus,
      @NonNull TextView tvCreateAlert, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDiscountLimit = etDiscountLimit;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etRoles = etRoles;
    this.etStatus = etStatus;
    this.tvCreateAlert = tvCreateAlert;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateOrEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is neither attached nor given layout params from a
    // container, so the caller must place getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateOrEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the call returns the inflated root
    // rather than the parent; bind needs that root to search for children, and the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_create_or_edit_account, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateOrEditAccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with id naming it.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if etName and etPhone were both absent, id would still
      // hold R.id.etName when the break runs, and only that view would be reported.
      id = R.id.etDiscountLimit;
      IconEditText etDiscountLimit = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountLimit == null) {
        break missingId;
      }

      id = R.id.etName;
      IconEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      IconEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etRoles;
      IconEditText etRoles = ViewBindings.findChildViewById(rootView, id);
      if (etRoles == null) {
        break missingId;
      }

      id = R.id.etStatus;
      IconEditText etStatus = ViewBindings.findChildViewById(rootView, id);
      if (etStatus == null) {
        break missingId;
      }

      id = R.id.tvCreateAlert;
      TextView tvCreateAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAlert == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top element is not a
      // MaxHeightLinearLayout.
      return new FragmentCreateOrEditAccountBinding((MaxHeightLinearLayout) rootView,
          etDiscountLimit, etName, etPhone, etRoles, etStatus, tvCreateAlert, tvSubmit, tvTitle);
    }
    // getResourceName gives the full name, such as "com.selvelix.erp:id/etName", so the message names
    // the view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
