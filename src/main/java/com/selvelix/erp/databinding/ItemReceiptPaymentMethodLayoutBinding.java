/*
 * Gives typed access to the item_receipt_payment_method_layout resource, whose root is a
 * LinearLayoutCompat rather than a ConstraintLayout. The root holds two ConstraintLayout
 * containers and four TextViews. inflate inflates the resource detached, adds it to a parent only
 * when asked, and passes the root to bind. bind resolves the six children in field order and
 * throws on the first ID it cannot find, so a returned binding has every field set.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemReceiptPaymentMethodLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout llDebtContainer;

  @NonNull
  public final ConstraintLayout llDepositContainer;

  @NonNull
  public final TextView tvDebtAmount;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPaymentMethodTitle;

  /**
   * Only bind calls this, and only after all six lookups returned non-null views.
   */
  private ItemReceiptPaymentMethodLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout llDebtContainer, @NonNull ConstraintLayout llDepositContainer,
      @NonNull TextView tvDebtAmount, @NonNull TextView tvDepositAmount,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPaymentMethodTitle) {
    this.rootView = rootView;
    this.llDebtContainer = llDebtContainer;
    this.llDepositContainer = llDepositContainer;
    this.tvDebtAmount = tvDebtAmount;
    this.tvDepositAmount = tvDepositAmount;
    this.tvPayAmount = tvPayAmount;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptPaymentMethodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptPaymentMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root itself for bind; when attachToParent is
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_receipt_payment_method_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptPaymentMethodLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its ID below.
    int id;
    // If llDepositContainer and tvPayAmount are both absent, llDebtContainer passes, the break
    // happens at llDepositContainer, and only that ID reaches the message.
    missingId: {
      id = R.id.llDebtContainer;
      ConstraintLayout llDebtContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDebtContainer == null) {
        break missingId;
      }

      id = R.id.llDepositContainer;
      ConstraintLayout llDepositContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDepositContainer == null) {
        break missingId;
      }

      id = R.id.tvDebtAmount;
      TextView tvDebtAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtAmount == null) {
        break missingId;
      }

      id = R.id.tvDepositAmount;
      TextView tvDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmount == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodTitle;
      TextView tvPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodTitle == null) {
        break missingId;
      }

      // Unlike most item bindings here, the root is cast to LinearLayoutCompat; any other root
      // type throws ClassCastException.
      return new ItemReceiptPaymentMethodLayoutBinding((LinearLayoutCompat) rootView,
          llDebtContainer, llDepositContainer, tvDebtAmount, tvDepositAmount, tvPayAmount,
          tvPaymentMethodTitle);
    }
    // getResourceName yields a package:type/name string for the ID, making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
