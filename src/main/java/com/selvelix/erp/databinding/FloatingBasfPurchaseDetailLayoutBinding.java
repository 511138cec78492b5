/*
 * Gives typed access to the root ConstraintLayout of floating_basf_purchase_detail_layout and to
 * its three child views ivDeliveryList, llWholeDeliveryDone and btn. Callers can inflate the
 * layout, which then binds the new root, or they can bind a view tree that already exists. Both
 * paths end in bind, which looks up each child by id and throws at once if any is absent.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

/**
 * Holds the views of floating_basf_purchase_detail_layout under a ConstraintLayout root.
 */
public final class FloatingBasfPurchaseDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeliveryList;

  @NonNull
  public final LinearLayout llWholeDeliveryDone;

  @NonNull
  public final TextView btn;

  private FloatingBasfPurchaseDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeliveryList, @NonNull LinearLayout llWholeDeliveryDone,
      @NonNull TextView btn) {
    this.rootView = rootView;
    this.ivDeliveryList = ivDeliveryList;
    this.llWholeDeliveryDone = llWholeDeliveryDone;
    this.btn = btn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingBasfPurchaseDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingBasfPurchaseDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's type build layout params for the
    // root. The attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.floating_basf_purchase_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingBasfPurchaseDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.ivDeliveryList;
      ImageView ivDeliveryList = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryList == null) {
        break missingId;
      }

      id = R.id.llWholeDeliveryDone;
      LinearLayout llWholeDeliveryDone = ViewBindings.findChildViewById(rootView, id);
      if (llWholeDeliveryDone == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      return new FloatingBasfPurchaseDetailLayoutBinding((ConstraintLayout) rootView,
          ivDeliveryList, llWholeDeliveryDone, btn);
    }
    // Turns the numeric id into its package:type/entry resource name for the message. For example,
    // a layout without btn fails with btn's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
