/*
 * Gives typed access to the views of the other_fee_bottom_sheet_layout layout, rooted in a
 * ControllFocusConstraintLayout: a confirm view, three plain EditTexts and two NumberEditTexts.
 * inflate builds the tree and passes it to bind. bind fails with a NullPointerException naming the
 * first absent ID, so a constructed binding always has every field set.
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
import com.selvelix.erp.view.NumberEditText;
import com.selvelix.lib_base.widget.ControllFocusConstraintLayout;

public final class OtherFeeBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ControllFocusConstraintLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText etComment;

  /**
   * Declared as NumberEditText, so the view with this ID must be that class; the generic result of
   * findChildViewById is cast at the assignment in bind, and a different class fails there with
   * ClassCastException.
   */
  @NonNull
  public final NumberEditText etCost;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final NumberEditText etPrice;

  private OtherFeeBottomSheetLayoutBinding(@NonNull ControllFocusConstraintLayout rootView,
      @NonNull TextView btnSure, @NonNull EditText etComment, @NonNull NumberEditText etCost,
      @NonNull EditText etCount, @NonNull EditText etName, @NonNull NumberEditText etPrice) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etComment = etComment;
    this.etCost = etCost;
    this.etCount = etCount;
    this.etName = etName;
    this.etPrice = etPrice;
  }

  @Override
  @NonNull
  public ControllFocusConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherFeeBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherFeeBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.other_fee_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherFeeBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field-name order, and the first null breaks out with id still set to that ID;
    // for example, if etCost and etName were both absent, etCost is the one reported.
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

      id = R.id.etCost;
      NumberEditText etCost = ViewBindings.findChildViewById(rootView, id);
      if (etCost == null) {
        break missingId;
      }

      id = R.id.etCount;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPrice;
      NumberEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      // The cast needs a ControllFocusConstraintLayout root.
      return new OtherFeeBottomSheetLayoutBinding((ControllFocusConstraintLayout) rootView, btnSure,
          etComment, etCost, etCount, etName, etPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
