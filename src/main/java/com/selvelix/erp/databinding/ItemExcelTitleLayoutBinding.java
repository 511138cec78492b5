/*
 * Wraps item_excel_title_layout, whose root element is a TextView, so tvExcelTitle and getRoot are
 * the same view and bind does no child lookup.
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

public final class ItemExcelTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvExcelTitle;

  private ItemExcelTitleLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvExcelTitle) {
    this.rootView = rootView;
    this.tvExcelTitle = tvExcelTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExcelTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExcelTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the TextView root itself, since attachToRoot is false.
    View root = inflater.inflate(R.layout.item_excel_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExcelTitleLayoutBinding bind(@NonNull View rootView) {
    // Needed because casting null to TextView succeeds, so a null root would otherwise reach the
    // constructor unchecked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a TextView.
    TextView tvExcelTitle = (TextView) rootView;

    return new ItemExcelTitleLayoutBinding((TextView) rootView, tvExcelTitle);
  }
}
