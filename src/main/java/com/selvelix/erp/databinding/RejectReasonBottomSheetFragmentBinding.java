/*
 * Holds typed references to the reject-reason layout's views: a button text, a CommentEditText
 * reason field and a title, under a MaxHeightLinearLayout root. The inflate overloads inflate
 * R.layout.reject_reason_bottom_sheet_fragment and hand its root to bind. bind resolves the three
 * children in order and throws on the first absent one, so a constructed instance never holds a
 * null field.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CommentEditText;
import com.selvelix.lib_base.view.MaxHeightLinearLayout;

public final class RejectReasonBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final MaxHeightLinearLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final CommentEditText etReason;

  @NonNull
  public final TextView tvTitle;

  private RejectReasonBottomSheetFragmentBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull TextView btn, @NonNull CommentEditText etReason, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.etReason = etReason;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RejectReasonBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejectReasonBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; when
    // attachToParent is set, the root is added to parent afterwards with the params the inflater
    // derived from parent.
    View root = inflater.inflate(R.layout.reject_reason_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejectReasonBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.etReason;
      CommentEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a MaxHeightLinearLayout or
      // the cast fails.
      return new RejectReasonBottomSheetFragmentBinding((MaxHeightLinearLayout) rootView, btn,
          etReason, tvTitle);
    }
    // id still holds the lookup that failed, e.g. R.id.etReason when only the reason field is
    // missing, and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
