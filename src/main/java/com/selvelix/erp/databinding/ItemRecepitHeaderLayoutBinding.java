/*
 * Holds typed handles to the five children of the item_recepit_header_layout resource, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind, which finds every child by ID and
 * builds a binding only when all five exist. The binding keeps no other state, so each instance
 * belongs to one inflated view tree.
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

public final class ItemRecepitHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDebtAmount;

  @NonNull
  public final TextView tvDebtTitle;

  @NonNull
  public final TextView tvReceivedAmount;

  @NonNull
  public final TextView tvReceivedTitle;

  @NonNull
  public final View viewLine;

  private ItemRecepitHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDebtAmount, @NonNull TextView tvDebtTitle,
      @NonNull TextView tvReceivedAmount, @NonNull TextView tvReceivedTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvDebtAmount = tvDebtAmount;
    this.tvDebtTitle = tvDebtTitle;
    this.tvReceivedAmount = tvReceivedAmount;
    this.tvReceivedTitle = tvReceivedTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecepitHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and false leaves it detached
    // for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecepitHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the inflated root rather than the parent,
    // which is the view bind must receive; a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_recepit_header_layout, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and a null parent then throws
      // NullPointerException, so that flag needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecepitHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tvDebtAmount;
      TextView tvDebtAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtAmount == null) {
        break missingId;
      }

      id = R.id.tvDebtTitle;
      TextView tvDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtTitle == null) {
        break missingId;
      }

      id = R.id.tvReceivedAmount;
      TextView tvReceivedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAmount == null) {
        break missingId;
      }

      id = R.id.tvReceivedTitle;
      TextView tvReceivedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All five children were found; the cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout, the type getRoot promises.
      return new ItemRecepitHeaderLayoutBinding((ConstraintLayout) rootView, tvDebtAmount,
          tvDebtTitle, tvReceivedAmount, tvReceivedTitle, viewLine);
    }
    // Example: with tvDebtAmount present but tvDebtTitle absent, id still holds R.id.tvDebtTitle,
    // and the message carries its full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
