/*
 * Binds the cashier layout, whose root is a ControllFocusConstraintLayout from the lib_base widget
 * package. The root holds twenty-one children: text views, nested ConstraintLayouts,
 * LinearLayoutCompat containers, two RecyclerViews, a ViewPager2, and the app's own
 * CommentEditText and IconEditText inputs. inflate builds the view tree and passes it to bind,
 * which resolves each child by id in declaration order and builds the binding only when every one
 * of them exists. The first missing id ends the search and is named in the thrown
 * NullPointerException, and the views after it are never looked up.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CommentEditText;
import com.selvelix.erp.view.IconEditText;
import com.selvelix.lib_base.widget.ControllFocusConstraintLayout;

public final class FragmentCashierBinding implements ViewBinding {
  /**
   * Typed as ControllFocusConstraintLayout rather than ConstraintLayout, so getRoot gives callers
   * that subclass's members without a cast.
   */
  @NonNull
  private final ControllFocusConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The result of findChildViewById is cast to the declared type on assignment, so a view of
   * another class under this id would fail with ClassCastException during bind.
   */
  @NonNull
  public final ConstraintLayout clPaymentMethod;

  @NonNull
  public final ConstraintLayout clReduction;

  @NonNull
  public final CommentEditText etComment;

  @NonNull
  public final ImageView ivServiceHistory;

  @NonNull
  public final LinearLayoutCompat llDepositReductionContainer;

  @NonNull
  public final LinearLayoutCompat llPaymentMethodsIconsContainer;

  @NonNull
  public final LinearLayoutCompat llReceivedDetailContainer;

  /**
   * Neither rvIcons nor rvVoucher gets an adapter or a layout manager here, and a RecyclerView
   * shows no items until it has both.
   */
  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final RecyclerView rvVoucher;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  /**
   * Typed as the app's IconEditText even though the name starts with tv, so callers get that class
   * rather than TextView.
   */
  @NonNull
  public final IconEditText tvCashierTime;

  @NonNull
  public final TextView tvDebtCount;

  @NonNull
  public final TextView tvDepositReductionAmount;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNotMatchAmount;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvReceivedDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind sets no adapter on this ViewPager2, so it shows no pages until a caller supplies one.
   */
  @NonNull
  public final ViewPager2 vpService;

  /**
   * Private and called only from bind, after each of its twenty-one child arguments has passed a
   * null check.
   */
  private FragmentCashierBinding(@NonNull ControllFocusConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull ConstraintLayout clPaymentMethod,
      @NonNull ConstraintLayout clReduction, @NonNull CommentEditText etComment,
      @NonNull ImageView ivServiceHistory,
      @NonNull LinearLayoutCompat llDepositReductionContainer,
      @NonNull LinearLayoutCompat llPaymentMethodsIconsContainer,
      @NonNull LinearLayoutCompat llReceivedDetailContainer, @NonNull RecyclerView rvIcons,
      @NonNull RecyclerView rvVoucher, @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle,
      @NonNull IconEditText tvCashierTime, @NonNull TextView tvDebtCount,
      @NonNull TextView tvDepositReductionAmount, @NonNull TextView tvDetail,
      @NonNull TextView tvNotMatchAmount, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvReceivedDetail, @NonNull TextView tvTitle, @NonNull ViewPager2 vpService) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clPaymentMethod = clPaymentMethod;
    this.clReduction = clReduction;
    this.etComment = etComment;
    this.ivServiceHistory = ivServiceHistory;
    this.llDepositReductionContainer = llDepositReductionContainer;
    this.llPaymentMethodsIconsContainer = llPaymentMethodsIconsContainer;
    this.llReceivedDetailContainer = llReceivedDetailContainer;
    this.rvIcons = rvIcons;
    this.rvVoucher = rvVoucher;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCashierTime = tvCashierTime;
    this.tvDebtCount = tvDebtCount;
    this.tvDepositReductionAmount = tvDepositReductionAmount;
    this.tvDetail = tvDetail;
    this.tvNotMatchAmount = tvNotMatchAmount;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvReceivedDetail = tvReceivedDetail;
    this.tvTitle = tvTitle;
    this.vpService = vpService;
  }

  @Override
  @NonNull
  public ControllFocusConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent;
    // attaching is done separately below, before bind runs.
    View root = inflater.inflate(R.layout.fragment_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashierBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    // The lookup order follows the field order, so when several ids are absent only the first one
    // in this list is reported (btnSubmit ahead of clPaymentMethod, and so on).
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clPaymentMethod;
      ConstraintLayout clPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentMethod == null) {
        break missingId;
      }

      id = R.id.clReduction;
      ConstraintLayout clReduction = ViewBindings.findChildViewById(rootView, id);
      if (clReduction == null) {
        break missingId;
      }

      id = R.id.etComment;
      // The variable's type decides the cast applied to findChildViewById's result, so a view
      // under etComment that is not a CommentEditText throws ClassCastException here rather than
      // the missing-id error.
      CommentEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivServiceHistory;
      ImageView ivServiceHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceHistory == null) {
        break missingId;
      }

      id = R.id.llDepositReductionContainer;
      LinearLayoutCompat llDepositReductionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDepositReductionContainer == null) {
        break missingId;
      }

      id = R.id.llPaymentMethodsIconsContainer;
      LinearLayoutCompat llPaymentMethodsIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethodsIconsContainer == null) {
        break missingId;
      }

      id = R.id.llReceivedDetailContainer;
      LinearLayoutCompat llReceivedDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReceivedDetailContainer == null) {
        break missingId;
      }

      id = R.id.rvIcons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.rvVoucher;
      RecyclerView rvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucher == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvCashierTime;
      // IconEditText and CommentEditText are app classes whose constructors run while inflate
      // builds the tree, before bind ever sees them.
      IconEditText tvCashierTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierTime == null) {
        break missingId;
      }

      id = R.id.tvDebtCount;
      TextView tvDebtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtCount == null) {
        break missingId;
      }

      id = R.id.tvDepositReductionAmount;
      TextView tvDepositReductionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositReductionAmount == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvNotMatchAmount;
      TextView tvNotMatchAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMatchAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvReceivedDetail;
      TextView tvReceivedDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpService;
      // This is the last check; reaching the return below means all twenty-one children were
      // found.
      ViewPager2 vpService = ViewBindings.findChildViewById(rootView, id);
      if (vpService == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ControllFocusConstraintLayout; a layout whose
      // root is a plain ConstraintLayout would fail here with ClassCastException.
      return new FragmentCashierBinding((ControllFocusConstraintLayout) rootView, btnSubmit,
          clPaymentMethod, clReduction, etComment, ivServiceHistory, llDepositReductionContainer,
          llPaymentMethodsIconsContainer, llReceivedDetailContainer, rvIcons, rvVoucher, tvAmount,
          tvAmountTitle, tvCashierTime, tvDebtCount, tvDepositReductionAmount, tvDetail,
          tvNotMatchAmount, tvPaymentMethod, tvReceivedDetail, tvTitle, vpService);
    }
    // Resolves the failing id to its full name: with tvDebtCount missing, the message ends in
    // :id/tvDebtCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
