/*
 * Binds fragment_selected_spray, exposing a LinearLayout, a RecyclerView, two TextViews and a
 * plain View under a ConstraintLayout root. inflate creates the tree unattached, optionally adds
 * it to parent, and passes the root to bind. bind looks up the five ids in field order and returns
 * a binding only when each one resolves; otherwise it throws, naming the first absent id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class FragmentSelectedSprayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTotalSquare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalSquare;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup without a cast failure.
   */
  @NonNull
  public final View viewLine;

  private FragmentSelectedSprayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTotalSquare, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalSquare, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llTotalSquare = llTotalSquare;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvTotalSquare = tvTotalSquare;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectedSprayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedSprayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is needed so the returned view is the layout root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_selected_spray, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedSprayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llTotalSquare;
      LinearLayout llTotalSquare = ViewBindings.findChildViewById(rootView, id);
      if (llTotalSquare == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalSquare;
      TextView tvTotalSquare = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSquare == null) {
        break missingId;
      }

      // The id is R.id.view_line, not viewLine, so an error for this view names id/view_line.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new FragmentSelectedSprayBinding((ConstraintLayout) rootView, llTotalSquare,
          recyclerView, tvTitle, tvTotalSquare, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException after the block; the message carries the full resource name
    // of the id that caused the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
