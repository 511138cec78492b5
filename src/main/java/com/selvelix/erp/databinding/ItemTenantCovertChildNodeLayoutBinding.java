/*
 * Wraps the root of item_tenant_covert_child_node_layout as a plain View with no child fields.
 * Both inflate overloads inflate the resource, optionally add the root to parent, and pass it to
 * bind, which only null-checks it before constructing the binding.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvelix.erp.R;

public final class ItemTenantCovertChildNodeLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemTenantCovertChildNodeLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTenantCovertChildNodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTenantCovertChildNodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for it; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_tenant_covert_child_node_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTenantCovertChildNodeLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTenantCovertChildNodeLayoutBinding(rootView);
  }
}
