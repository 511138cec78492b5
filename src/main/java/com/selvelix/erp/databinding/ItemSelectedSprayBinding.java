/*
 * Wraps a layout whose root view is itself the single TextView, so getRoot and tvSprayName return
 * the same object. bind performs no ID lookup, only a null check and casts.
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

public final class ItemSelectedSprayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSprayName;

  private ItemSelectedSprayBinding(@NonNull TextView rootView, @NonNull TextView tvSprayName) {
    this.rootView = rootView;
    this.tvSprayName = tvSprayName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedSprayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedSprayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches there. Attachment happens only through addView
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_selected_spray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedSprayBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView; the same cast is repeated
    // for rootView below.
    TextView tvSprayName = (TextView) rootView;

    return new ItemSelectedSprayBinding((TextView) rootView, tvSprayName);
  }
}
