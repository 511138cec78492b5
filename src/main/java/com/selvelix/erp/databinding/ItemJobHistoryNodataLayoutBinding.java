/*
 * Wraps the job history no-data item layout, whose root view is itself the single TextView it
 * exposes. The inflate overloads inflate that layout and pass its root to bind, which wraps it
 * without any child lookups.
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

public final class ItemJobHistoryNodataLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNoDataTitle;

  private ItemJobHistoryNodataLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvNoDataTitle) {
    this.rootView = rootView;
    this.tvNoDataTitle = tvNoDataTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobHistoryNodataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobHistoryNodataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job_history_nodata_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobHistoryNodataLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here, because the root is the title view: tvNoDataTitle and getRoot
    // return the same object. A root that is not a TextView throws ClassCastException at this
    // cast.
    TextView tvNoDataTitle = (TextView) rootView;

    return new ItemJobHistoryNodataLayoutBinding((TextView) rootView, tvNoDataTitle);
  }
}
