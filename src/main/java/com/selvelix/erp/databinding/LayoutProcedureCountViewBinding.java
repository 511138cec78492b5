/*
 * Wraps the layout_procedure_count_view layout and holds its three text views in public fields.
 * inflate builds the view tree without attaching it, adds it to the parent only when asked, and
 * hands the root to bind. bind looks up each view by id. Because every path ends in bind, a layout
 * that lacks one of the views fails the same way however the binding is created.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class LayoutProcedureCountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLeftCount;

  @NonNull
  public final TextView tvRightCount;

  @NonNull
  public final TextView tvTitle;

  private LayoutProcedureCountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLeftCount, @NonNull TextView tvRightCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvLeftCount = tvLeftCount;
    this.tvRightCount = tvRightCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProcedureCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProcedureCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches in a separate step; attachToParent set to true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_procedure_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProcedureCountViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvLeftCount;
      TextView tvLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCount == null) {
        break missingId;
      }

      id = R.id.tvRightCount;
      TextView tvRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutProcedureCountViewBinding((ConstraintLayout) rootView, tvLeftCount,
          tvRightCount, tvTitle);
    }
    // Example: if tvLeftCount is found but tvRightCount is not, id still holds R.id.tvRightCount
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
