/*
 * Binds a layout whose root is itself a single TextView. The same view is exposed both as the root
 * and as tvSubtitle, so no child lookup takes place and no missing-ID error can occur.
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

public final class ItemSubSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSubtitle;

  private ItemSubSettingLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the TextView gets no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done below when requested, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubSettingLayoutBinding bind(@NonNull View rootView) {
    // The null check runs despite the annotation, so a null argument fails here with the message
    // rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvSubtitle and the root are the same object. A view that is not a TextView throws
    // ClassCastException here.
    TextView tvSubtitle = (TextView) rootView;

    return new ItemSubSettingLayoutBinding((TextView) rootView, tvSubtitle);
  }
}
