/*
 * Gives typed access to the item_receipt_view_layout resource: a ConstraintLayout root holding a
 * LinearLayoutCompat and a RecyclerView. inflate inflates it detached, adds it to a parent only
 * when asked, and passes the root to bind. bind finds both children by ID or throws naming the
 * first one missing.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemReceiptViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llIcon;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemReceiptViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llIcon, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llIcon = llIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_receipt_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptViewLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its ID below.
    int id;
    // If llIcon is absent, recyclerView is never looked up and the message names llIcon.
    missingId: {
      id = R.id.llIcon;
      LinearLayoutCompat llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemReceiptViewLayoutBinding((ConstraintLayout) rootView, llIcon, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
