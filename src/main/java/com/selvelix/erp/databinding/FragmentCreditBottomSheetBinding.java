/*
 * Binds the credit bottom-sheet layout, keeping a FrameLayout root, six TextViews and one
 * IconEditText (tvCreditDueTime) in final fields. inflate builds the tree from
 * R.layout.fragment_credit_bottom_sheet and passes it to bind. bind looks up all seven children by
 * id and builds the binding only when every lookup returns a view. Otherwise it throws a
 * NullPointerException carrying the first missing resource name.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.IconEditText;

public final class FragmentCreditBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAmount;

  /**
   * The only IconEditText among the children, so its lookup in bind casts to that type, not
   * TextView.
   */
  @NonNull
  public final IconEditText tvCreditDueTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerTitle;

  @NonNull
  public final TextView tvNotReceivedAmount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, so no instance can hold a null view.
   */
  private FragmentCreditBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvAmount, @NonNull IconEditText tvCreditDueTime,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerTitle,
      @NonNull TextView tvNotReceivedAmount, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCreditDueTime = tvCreditDueTime;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerTitle = tvCustomerTitle;
    this.tvNotReceivedAmount = tvNotReceivedAmount;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached view with no parent layout params; the caller decides where getRoot
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated FrameLayout comes back instead of the parent; when
    // parent is non-null it still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_credit_bottom_sheet, parent, false);
    // A true flag with a null parent fails in addView, so a parent must be passed whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with id naming it.
    int id;
    missingId: {
      // Children are checked top to bottom in this order; with tvAmount and tvSubmit both absent,
      // only tvAmount is reported, because the first break exits the block.
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCreditDueTime;
      IconEditText tvCreditDueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditDueTime == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerTitle;
      TextView tvCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTitle == null) {
        break missingId;
      }

      id = R.id.tvNotReceivedAmount;
      TextView tvNotReceivedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotReceivedAmount == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A ClassCastException results here if the layout's top element is not a FrameLayout.
      return new FragmentCreditBottomSheetBinding((FrameLayout) rootView, tvAmount,
          tvCreditDueTime, tvCustomerName, tvCustomerTitle, tvNotReceivedAmount, tvSubmit, tvTitle);
    }
    // For example, "com.selvelix.erp:id/tvSubmit" ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
