/*
 * Binds the feedback bottom sheet layout: a ConstraintLayout with a confirm button, a
 * CommentEditText for the comment text, and text views for the device, the question type and the
 * title. inflate builds the view tree and passes it to bind. bind resolves the five children by id
 * and throws if one is missing, so every public field is non-null once a binding exists.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CommentEditText;

public final class FragmentFeedbackBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final CommentEditText etComment;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvTitle;

  private FragmentFeedbackBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSure, @NonNull CommentEditText etComment,
      @NonNull TextView tvDevice, @NonNull TextView tvQuestionType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etComment = etComment;
    this.tvDevice = tvDevice;
    this.tvQuestionType = tvQuestionType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done by addView and needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feedback_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break carries the failing id to the message
    // built after the block.
    missingId: {
      id = R.id.btnSure;
      AppCompatButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etComment;
      // The view at this id must be a CommentEditText. Any other type fails with a
      // ClassCastException when it is assigned, not through the missing-id path.
      CommentEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvQuestionType;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found. The layout root must be a ConstraintLayout.
      return new FragmentFeedbackBottomSheetBinding((ConstraintLayout) rootView, btnSure, etComment,
          tvDevice, tvQuestionType, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
