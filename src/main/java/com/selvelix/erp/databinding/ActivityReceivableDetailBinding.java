/*
 * Binds the receivable-detail layout, giving typed access to its text views, containers and scroll
 * view, plus two nested bindings: one for the receipt header block and one for the white toolbar.
 * inflate loads R.layout.activity_receivable_detail and passes the root to bind, which resolves
 * eight ids in a fixed order. Included layouts are first found as plain views and then wrapped by
 * their own bind methods. If any id is missing, construction is skipped and a NullPointerException
 * names the first id not found.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

/** 收款单详情 */
public final class ActivityReceivableDetailBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it, and bind fills it by casting the inflated root to
   * ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivMore;

  @NonNull public final LinearLayoutCompat llAccountHistoryContainer;

  @NonNull public final LinearLayoutCompat llContainer;

  /**
   * Nested binding over the included header, built from the view with id
   * llReceivedAndDebtContainer.
   */
  @NonNull public final ItemRecepitHeaderLayoutBinding llReceivedAndDebtContainer;

  @NonNull public final NestedScrollView nestedScrollView;

  /**
   * Nested binding over the included toolbar, built in bind after toolbar_layout is found.
   */
  @NonNull public final ToolbarWhiteBinding toolbarLayout;

  @NonNull public final TextView tvAmount;

  @NonNull public final TextView tvReceivableSuccess;

  @NonNull public final TextView tvSerialNoAndPlateNo;

  private ActivityReceivableDetailBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore,
      @NonNull LinearLayoutCompat llAccountHistoryContainer,
      @NonNull LinearLayoutCompat llContainer,
      @NonNull ItemRecepitHeaderLayoutBinding llReceivedAndDebtContainer,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ToolbarWhiteBinding toolbarLayout,
      @NonNull TextView tvAmount,
      @NonNull TextView tvReceivableSuccess,
      @NonNull TextView tvSerialNoAndPlateNo) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llAccountHistoryContainer = llAccountHistoryContainer;
    this.llContainer = llContainer;
    this.llReceivedAndDebtContainer = llReceivedAndDebtContainer;
    this.nestedScrollView = nestedScrollView;
    this.toolbarLayout = toolbarLayout;
    this.tvAmount = tvAmount;
    this.tvReceivableSuccess = tvReceivableSuccess;
    this.tvSerialNoAndPlateNo = tvSerialNoAndPlateNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; attachment and parent-based layout params are left to the caller.
   */
  @NonNull
  public static ActivityReceivableDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivableDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so root is this layout's own root and can be bound.
    // addView follows only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_receivable_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivableDetailBinding bind(@NonNull View rootView) {
    int id;
    // Block label used as an exit target: every failed lookup jumps past the constructor call to
    // the throw, with id holding the id just searched.
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llAccountHistoryContainer;
      LinearLayoutCompat llAccountHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAccountHistoryContainer == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llReceivedAndDebtContainer;
      // Found as a plain View first; its type is not checked here, and
      // ItemRecepitHeaderLayoutBinding.bind wraps it next.
      View llReceivedAndDebtContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReceivedAndDebtContainer == null) {
        break missingId;
      }
      // Wrapped before the remaining ids are checked, so a later miss such as nestedScrollView
      // discards this binding along with everything found so far.
      ItemRecepitHeaderLayoutBinding binding_llReceivedAndDebtContainer =
          ItemRecepitHeaderLayoutBinding.bind(llReceivedAndDebtContainer);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Same two-step pattern as the header: locate the include's root view, then bind it with
      // ToolbarWhiteBinding.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbarLayout = ToolbarWhiteBinding.bind(toolbarLayout);

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvReceivableSuccess;
      TextView tvReceivableSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivableSuccess == null) {
        break missingId;
      }

      id = R.id.tvSerialNoAndPlateNo;
      TextView tvSerialNoAndPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNoAndPlateNo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. Arguments must follow the constructor's
      // parameter order, and because two LinearLayoutCompat and three TextView parameters share
      // types, a swap would still compile.
      return new ActivityReceivableDetailBinding((ConstraintLayout) rootView, ivMore,
          llAccountHistoryContainer, llContainer, binding_llReceivedAndDebtContainer,
          nestedScrollView, binding_toolbarLayout, tvAmount, tvReceivableSuccess,
          tvSerialNoAndPlateNo);
    }
    // Example: if tvAmount is absent, id equals R.id.tvAmount here, and the message is the prefix
    // followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
