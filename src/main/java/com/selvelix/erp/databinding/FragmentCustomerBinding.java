/*
 * Binds the customer layout: a NestedScrollView root over eight IconEditText fields covering
 * contact name, address, area, category, gender, status, tvSalemain and tvSalemainType. inflate
 * produces the tree and passes it to bind. bind resolves each field by id in a fixed sequence and
 * returns a binding only when all eight are present. A missing field raises a NullPointerException
 * naming the first absent id.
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
import com.selvelix.erp.view.IconEditText;

public final class FragmentCustomerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IconEditText etContactName;

  @NonNull
  public final IconEditText tvAddress;

  @NonNull
  public final IconEditText tvArea;

  @NonNull
  public final IconEditText tvCategory;

  @NonNull
  public final IconEditText tvGender;

  @NonNull
  public final IconEditText tvSalemain;

  @NonNull
  public final IconEditText tvSalemainType;

  @NonNull
  public final IconEditText tvStatus;

  /**
   * Private and called only by bind, after each of the eight views has been checked against null.
   */
  private FragmentCustomerBinding(@NonNull NestedScrollView rootView,
      @NonNull IconEditText etContactName, @NonNull IconEditText tvAddress,
      @NonNull IconEditText tvArea, @NonNull IconEditText tvCategory,
      @NonNull IconEditText tvGender, @NonNull IconEditText tvSalemain,
      @NonNull IconEditText tvSalemainType, @NonNull IconEditText tvStatus) {
    this.rootView = rootView;
    this.etContactName = etContactName;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvCategory = tvCategory;
    this.tvGender = tvGender;
    this.tvSalemain = tvSalemain;
    this.tvSalemainType = tvSalemainType;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated scroll view rather than the parent,
    // which is what bind searches under.
    View root = inflater.inflate(R.layout.fragment_customer, parent, false);
    // The parent may be null only when this flag is false; otherwise addView would be called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with id naming it.
    int id;
    missingId: {
      // Because the order is fixed, a layout missing both tvGender and tvStatus fails naming
      // tvGender, since it is checked earlier and the break skips the rest.
      id = R.id.etContactName;
      IconEditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      IconEditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvArea;
      IconEditText tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      IconEditText tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvGender;
      IconEditText tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvSalemain;
      IconEditText tvSalemain = ViewBindings.findChildViewById(rootView, id);
      if (tvSalemain == null) {
        break missingId;
      }

      id = R.id.tvSalemainType;
      IconEditText tvSalemainType = ViewBindings.findChildViewById(rootView, id);
      if (tvSalemainType == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      IconEditText tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // A root of any type other than NestedScrollView makes this cast throw a ClassCastException.
      return new FragmentCustomerBinding((NestedScrollView) rootView, etContactName, tvAddress,
          tvArea, tvCategory, tvGender, tvSalemain, tvSalemainType, tvStatus);
    }
    // The message uses the full name, such as "com.selvelix.erp:id/tvArea", so it points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
