/*
 * Binds the item_title_labor_layout resource, a layout made of one TextView that serves as both
 * root and tvTitle. inflate creates it and passes it to bind, which does no id lookup, only a null
 * check and a cast.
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

public final class ItemTitleLaborLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemTitleLaborLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleLaborLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleLaborLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_title_labor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleLaborLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name as message, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle is the root itself; a root of any other view type throws ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new ItemTitleLaborLayoutBinding((TextView) rootView, tvTitle);
  }
}
