/*
 * Binds the item_search_coupon_layout resource, whose root view is itself the single TextView, so
 * there are no children to look up and the inflate overloads just pass the root to bind.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvelix.erp.R;

public final class ItemSearchCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCouponName;

  private ItemSearchCouponLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvCouponName) {
    this.rootView = rootView;
    // Both fields end up pointing at the same TextView object, since bind passes the root view for
    // both arguments.
    this.tvCouponName = tvCouponName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the TextView root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_search_coupon_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCouponLayoutBinding bind(@NonNull View rootView) {
    // The explicit check fails fast with the message rootView when a caller passes null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID: the root is cast straight to TextView, which throws ClassCastException if
    // the layout's root is some other class.
    TextView tvCouponName = (TextView) rootView;

    return new ItemSearchCouponLayoutBinding((TextView) rootView, tvCouponName);
  }
}
