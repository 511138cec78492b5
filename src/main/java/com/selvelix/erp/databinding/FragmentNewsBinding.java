/*
 * Gives typed access to fragment_news's ConstraintLayout root, its SmartRefreshLayout and the
 * RecyclerView. inflate passes the inflated root to bind, which resolves the refresh layout and
 * then the list by ID. bind returns a binding only when both exist and otherwise throws with the
 * missing ID's resource name.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvelix.erp.R;

/**
 * Holds the views of fragment_news under a ConstraintLayout root.
 */
public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, so the caller adds the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so the code after this block can report which view was absent;
    // a missing smartRefreshLayout stops the search before recyclerView is tried.
    missingId: {
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting requires rootView to be a ConstraintLayout, else ClassCastException.
      return new FragmentNewsBinding((ConstraintLayout) rootView, smartRefreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
