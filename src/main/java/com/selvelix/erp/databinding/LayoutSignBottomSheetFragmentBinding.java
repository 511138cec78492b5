/*
 * Binds the sign bottom-sheet layout to typed view fields. inflate builds the tree from the layout
 * resource, and bind then looks up five required children under the ConstraintLayout root and
 * passes them to the private constructor. Fields are final and set once, so a binding always
 * points at the tree it was made from. A missing child stops bind with an exception instead of
 * leaving a null field.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.SigntureView;

public final class LayoutSignBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final SigntureView signtureView;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final View viewLine;

  private LayoutSignBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSure, @NonNull LinearLayoutCompat llTitle,
      @NonNull SigntureView signtureView, @NonNull TextView tvRetry, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.llTitle = llTitle;
    this.signtureView = signtureView;
    this.tvRetry = tvRetry;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than here, so the inflater uses parent only to build
    // layout params; with attachToParent true and parent null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_sign_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignBottomSheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the block holding the id that was not
    // found; checks stop at the first gap.
    missingId: {
      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.signtureView;
      SigntureView signtureView = ViewBindings.findChildViewById(rootView, id);
      if (signtureView == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutSignBottomSheetFragmentBinding((ConstraintLayout) rootView, btnSure, llTitle,
          signtureView, tvRetry, viewLine);
    }
    // Resolves the numeric id to its resource name, so a missing view_line is named in full in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
