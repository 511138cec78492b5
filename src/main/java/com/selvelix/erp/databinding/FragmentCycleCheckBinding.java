/*
 * Binds a layout whose root view is itself a RecyclerView, so no child lookups are needed. bind
 * rejects a null view, casts it, and stores the same object as both the root and rvImages.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvelix.erp.R;

public final class FragmentCycleCheckBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvImages;

  private FragmentCycleCheckBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCycleCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCycleCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cycle_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCycleCheckBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView", before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvImages and the root are one object, so changes made through either field act on the same
    // list; a root that is not a RecyclerView throws a ClassCastException.
    RecyclerView rvImages = (RecyclerView) rootView;

    return new FragmentCycleCheckBinding((RecyclerView) rootView, rvImages);
  }
}
