/*
 * Holds typed references to the rework layout's views: a confirm text, a plain EditText comment, a
 * comment title and an IconEditText field named tvFinalInspector, all under a
 * ControllFocusConstraintLayout root. Both inflate overloads inflate
 * R.layout.rework_bottom_sheet_layout and funnel its root into bind, which callers may also use
 * directly on an existing root. bind checks the four ids in order and stops at the first missing
 * one by throwing NullPointerException with that id's resource name.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.IconEditText;
import com.selvelix.lib_base.widget.ControllFocusConstraintLayout;

public final class ReworkBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ControllFocusConstraintLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final IconEditText tvFinalInspector;

  private ReworkBottomSheetLayoutBinding(@NonNull ControllFocusConstraintLayout rootView,
      @NonNull TextView btnSure, @NonNull EditText etComment, @NonNull TextView tvCommentTitle,
      @NonNull IconEditText tvFinalInspector) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etComment = etComment;
    this.tvCommentTitle = tvCommentTitle;
    this.tvFinalInspector = tvFinalInspector;
  }

  @Override
  @NonNull
  public ControllFocusConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReworkBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root's layout_ attributes no parent to resolve against, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReworkBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rework_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReworkBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // Every break leaves id on the lookup that failed; only when all four succeed is the return
    // reached, so the throw below runs only for a missing view.
    missingId: {
      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvFinalInspector;
      IconEditText tvFinalInspector = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalInspector == null) {
        break missingId;
      }

      // The root passed to bind must be a ControllFocusConstraintLayout, or this cast throws
      // ClassCastException.
      return new ReworkBottomSheetLayoutBinding((ControllFocusConstraintLayout) rootView, btnSure,
          etComment, tvCommentTitle, tvFinalInspector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
