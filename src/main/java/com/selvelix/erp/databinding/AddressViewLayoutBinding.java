/*
 * Holds the two text views of the address_view_layout layout, tvOption and tvTitle, under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind finds both
 * children by id and throws a NullPointerException naming the first missing one.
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

public final class AddressViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvTitle;

  private AddressViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOption,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvOption = tvOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root its layout params; attaching happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.address_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the view passed in is not a ConstraintLayout.
      return new AddressViewLayoutBinding((ConstraintLayout) rootView, tvOption, tvTitle);
    }
    // tvOption is checked before tvTitle, so when both are missing the message names tvOption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
