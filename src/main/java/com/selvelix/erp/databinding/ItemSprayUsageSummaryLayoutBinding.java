/*
 * Inflates a row layout that holds a RecyclerView and a TextView under a ConstraintLayout root,
 * and keeps both in final fields. The inflate overloads create the view tree and call bind, which
 * looks up the two IDs in order. bind throws a NullPointerException naming the first one that is
 * absent.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemSprayUsageSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView reference is held here; its adapter and layout manager are not set by
   * this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGoodsCategoryName;

  private ItemSprayUsageSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGoodsCategoryName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvGoodsCategoryName = tvGoodsCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprayUsageSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprayUsageSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_spray_usage_summary_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprayUsageSummaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID just looked up. If recyclerView is missing the error names it and
    // tvGoodsCategoryName is not searched.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvGoodsCategoryName;
      TextView tvGoodsCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCategoryName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSprayUsageSummaryLayoutBinding((ConstraintLayout) rootView, recyclerView,
          tvGoodsCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
