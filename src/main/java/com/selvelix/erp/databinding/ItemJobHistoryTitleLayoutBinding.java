/*
 * Wraps the job history title item layout, whose root is the one TextView it exposes as tvTitle;
 * inflate delegates to bind, which only casts the root.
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

public final class ItemJobHistoryTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemJobHistoryTitleLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobHistoryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobHistoryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job_history_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobHistoryTitleLayoutBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails at once with a NullPointerException naming rootView
    // instead of producing a binding around a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle and the root are one object. A root that is not a TextView throws
    // ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new ItemJobHistoryTitleLayoutBinding((TextView) rootView, tvTitle);
  }
}
