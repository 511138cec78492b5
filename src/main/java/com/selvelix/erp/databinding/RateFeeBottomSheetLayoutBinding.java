/*
 * Gives typed access to the views of the rate_fee_bottom_sheet_layout layout under a
 * ControllFocusConstraintLayout root: a confirm view, one EditText and three TextViews. inflate
 * builds the tree and forwards it to bind. bind resolves all five children before constructing, so
 * every field on a live binding is non-null.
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
import com.selvelix.lib_base.widget.ControllFocusConstraintLayout;

public final class RateFeeBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ControllFocusConstraintLayout rootView;

  /**
   * Typed as TextView, so the view with this ID may be any TextView subclass, Button included.
   */
  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateTitle;

  private RateFeeBottomSheetLayoutBinding(@NonNull ControllFocusConstraintLayout rootView,
      @NonNull TextView btnSure, @NonNull EditText etComment, @NonNull TextView tvCommentTitle,
      @NonNull TextView tvRate, @NonNull TextView tvRateTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etComment = etComment;
    this.tvCommentTitle = tvCommentTitle;
    this.tvRate = tvRate;
    this.tvRateTitle = tvRateTitle;
  }

  @Override
  @NonNull
  public ControllFocusConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateFeeBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; layout_* attributes on the root are not applied, and the caller
    // adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateFeeBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.rate_fee_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateFeeBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves it on the first missing ID; for
    // example, if tvCommentTitle is absent, btnSure and etComment are found and tvCommentTitle's
    // resource name is reported.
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

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRateTitle;
      TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      // Requires a ControllFocusConstraintLayout root, or else ClassCastException is thrown after
      // all five children were found.
      return new RateFeeBottomSheetLayoutBinding((ControllFocusConstraintLayout) rootView, btnSure,
          etComment, tvCommentTitle, tvRate, tvRateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
