/*
 * Binds the fragment_other layout, rooted at a NestedScrollView, to eight typed input fields: six
 * IconEditText and two NumberEditText. inflate creates the tree from that layout and hands its
 * root to bind, which checks the ids in field order and returns an instance only when all eight
 * are present. The first absent id ends the checks and is reported by name in a
 * NullPointerException. No values are read or written in the views here.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class FragmentOtherBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final com.selvelix.erp.view.IconEditText etDepositAccount;

  @NonNull
  public final com.selvelix.erp.view.IconEditText etDepositBank;

  @NonNull
  public final com.selvelix.erp.view.IconEditText etLegalRepresentative;

  @NonNull
  public final com.selvelix.erp.view.IconEditText etScope;

  /**
   * One of two NumberEditText fields. bind requires the views under these ids to be that class,
   * since the generic lookup casts on assignment.
   */
  @NonNull
  public final com.selvelix.erp.view.NumberEditText etServiceGoodsDiscountRate;

  @NonNull
  public final com.selvelix.erp.view.NumberEditText etServiceMaintenanceDiscountRate;

  @NonNull
  public final com.selvelix.erp.view.IconEditText etTaxNo;

  /**
   * Typed as IconEditText; the layout must use that class under R.id.tvInvoiceTypeName.
   */
  @NonNull
  public final com.selvelix.erp.view.IconEditText tvInvoiceTypeName;

  private FragmentOtherBinding(@NonNull NestedScrollView rootView,
      @NonNull com.selvelix.erp.view.IconEditText etDepositAccount,
      @NonNull com.selvelix.erp.view.IconEditText etDepositBank,
      @NonNull com.selvelix.erp.view.IconEditText etLegalRepresentative,
      @NonNull com.selvelix.erp.view.IconEditText etScope,
      @NonNull com.selvelix.erp.view.NumberEditText etServiceGoodsDiscountRate,
      @NonNull com.selvelix.erp.view.NumberEditText etServiceMaintenanceDiscountRate,
      @NonNull com.selvelix.erp.view.IconEditText etTaxNo,
      @NonNull com.selvelix.erp.view.IconEditText tvInvoiceTypeName) {
    this.rootView = rootView;
    this.etDepositAccount = etDepositAccount;
    this.etDepositBank = etDepositBank;
    this.etLegalRepresentative = etLegalRepresentative;
    this.etScope = etScope;
    this.etServiceGoodsDiscountRate = etServiceGoodsDiscountRate;
    this.etServiceMaintenanceDiscountRate = etServiceMaintenanceDiscountRate;
    this.etTaxNo = etTaxNo;
    this.tvInvoiceTypeName = tvInvoiceTypeName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps the inflater from attaching. The flag is applied by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.etDepositAccount;
      com.selvelix.erp.view.IconEditText etDepositAccount = ViewBindings.findChildViewById(rootView, id);
      if (etDepositAccount == null) {
        break missingId;
      }

      id = R.id.etDepositBank;
      com.selvelix.erp.view.IconEditText etDepositBank = ViewBindings.findChildViewById(rootView, id);
      if (etDepositBank == null) {
        break missingId;
      }

      id = R.id.etLegalRepresentative;
      com.selvelix.erp.view.IconEditText etLegalRepresentative = ViewBindings.findChildViewById(rootView, id);
      if (etLegalRepresentative == null) {
        break missingId;
      }

      id = R.id.etScope;
      com.selvelix.erp.view.IconEditText etScope = ViewBindings.findChildViewById(rootView, id);
      if (etScope == null) {
        break missingId;
      }

      id = R.id.etServiceGoodsDiscountRate;
      // A missing etServiceGoodsDiscountRate stops the checks here, before
      // etServiceMaintenanceDiscountRate, etTaxNo or tvInvoiceTypeName are looked up.
      com.selvelix.erp.view.NumberEditText etServiceGoodsDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (etServiceGoodsDiscountRate == null) {
        break missingId;
      }

      id = R.id.etServiceMaintenanceDiscountRate;
      com.selvelix.erp.view.NumberEditText etServiceMaintenanceDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (etServiceMaintenanceDiscountRate == null) {
        break missingId;
      }

      id = R.id.etTaxNo;
      com.selvelix.erp.view.IconEditText etTaxNo = ViewBindings.findChildViewById(rootView, id);
      if (etTaxNo == null) {
        break missingId;
      }

      id = R.id.tvInvoiceTypeName;
      com.selvelix.erp.view.IconEditText tvInvoiceTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTypeName == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentOtherBinding((NestedScrollView) rootView, etDepositAccount, etDepositBank,
          etLegalRepresentative, etScope, etServiceGoodsDiscountRate,
          etServiceMaintenanceDiscountRate, etTaxNo, tvInvoiceTypeName);
    }
    // Example: the first four ids resolve and etServiceGoodsDiscountRate does not, so id holds
    // R.id.etServiceGoodsDiscountRate. getResourceName turns it into the full package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
