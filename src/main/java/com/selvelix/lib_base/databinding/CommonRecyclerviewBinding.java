/*
 * Binds common_recyclerview, whose root is itself the RecyclerView, so rootView and recyclerView
 * hold the same object. Both inflate overloads inflate without attaching, add the root to parent
 * only on request, and then go through bind, which casts the root.
 */
package com.selvelix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvelix.lib_base.R;

/**
 * Holds the views of common_recyclerview under a RecyclerView root.
 */
public final class CommonRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private CommonRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself rather than parent, while still giving
    // it layout params built for parent.
    View root = inflater.inflate(R.layout.common_recyclerview, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerviewBinding bind(@NonNull View rootView) {
    // @NonNull isn't enforced at run time, so a null from a Java caller is caught here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new CommonRecyclerviewBinding((RecyclerView) rootView, recyclerView);
  }
}
