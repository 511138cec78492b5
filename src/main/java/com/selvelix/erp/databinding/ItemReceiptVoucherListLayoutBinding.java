/*
 * Gives typed access to the item_receipt_voucher_list_layout resource: a ConstraintLayout root
 * holding a RecyclerView and a TextView. inflate inflates it detached, adds it to a parent only
 * when asked, and passes the root to bind. bind finds both children by ID or throws naming the
 * first one missing.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemReceiptVoucherListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVoucher;

  @NonNull
  public final TextView tvTitle;

  private ItemReceiptVoucherListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVoucher, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvVoucher = rvVoucher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptVoucherListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptVoucherListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view this layout's root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_receipt_voucher_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptVoucherListLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its ID below.
    int id;
    // rvVoucher is checked first, so with both children absent the message names rvVoucher.
    missingId: {
      id = R.id.rvVoucher;
      RecyclerView rvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucher == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemReceiptVoucherListLayoutBinding((ConstraintLayout) rootView, rvVoucher,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
