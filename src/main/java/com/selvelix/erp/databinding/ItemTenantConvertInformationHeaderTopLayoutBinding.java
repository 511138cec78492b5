/*
 * Binds item_tenant_convert_information_header_top_layout without exposing any child views, so the
 * binding holds only the root as a plain View. inflate inflates the resource, optionally adds it
 * to parent, and passes the root to bind, which just wraps it.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvelix.erp.R;

public final class ItemTenantConvertInformationHeaderTopLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemTenantConvertInformationHeaderTopLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTenantConvertInformationHeaderTopLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTenantConvertInformationHeaderTopLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tenant_convert_information_header_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTenantConvertInformationHeaderTopLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null root
    // into a NullPointerException with the message rootView instead of a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTenantConvertInformationHeaderTopLayoutBinding(rootView);
  }
}
