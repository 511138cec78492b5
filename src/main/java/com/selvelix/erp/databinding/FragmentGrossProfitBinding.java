/*
 * Holds typed references to the gross-profit layout's root FrameLayout and its ExcelView, obtained
 * either by inflating the layout or by binding a tree that is already inflated. Both inflate
 * overloads end in bind, which throws at once if the ExcelView is absent.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.lib_base.view.excel.ExcelView;

public final class FragmentGrossProfitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExcelView excelPanelView;

  private FragmentGrossProfitBinding(@NonNull FrameLayout rootView,
      @NonNull ExcelView excelPanelView) {
    this.rootView = rootView;
    this.excelPanelView = excelPanelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrossProfitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrossProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gross_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrossProfitBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, which the exception below names.
    missingId: {
      id = R.id.excelPanelView;
      ExcelView excelPanelView = ViewBindings.findChildViewById(rootView, id);
      if (excelPanelView == null) {
        break missingId;
      }

      // Assumes the given root is a FrameLayout; a root of any other type fails the cast.
      return new FragmentGrossProfitBinding((FrameLayout) rootView, excelPanelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
