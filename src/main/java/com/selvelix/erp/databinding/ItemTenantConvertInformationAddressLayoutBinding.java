/*
 * Wraps item_tenant_convert_information_address_layout, whose ConstraintLayout root holds a single
 * AddressView from the app's own view package. inflate inflates the resource and calls bind; bind
 * finds the AddressView by id and either returns the binding or throws a NullPointerException
 * carrying the resource name of the addressView id.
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
import com.selvelix.erp.view.AddressView;

public final class ItemTenantConvertInformationAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressView addressView;

  private ItemTenantConvertInformationAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressView addressView) {
    this.rootView = rootView;
    this.addressView = addressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTenantConvertInformationAddressLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params; addView attaches the root when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ItemTenantConvertInformationAddressLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tenant_convert_information_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTenantConvertInformationAddressLayoutBinding bind(@NonNull View rootView) {
    // On the first required child view that is missing, report its resource name.
    int id;
    missingId: {
      id = R.id.addressView;
      AddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; a child with
      // the addressView id that is not an AddressView already fails at the assignment above.
      return new ItemTenantConvertInformationAddressLayoutBinding((ConstraintLayout) rootView,
          addressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
