/*
 * Binds the item_repaire_layout resource, a ConstraintLayout root with twenty-one required
 * children: layout containers, images, text fields, one Barrier and one CornerTextView. The
 * inflate overloads inflate the resource and pass its root to bind. bind looks up each child by ID
 * in field order and casts it to its field's type. It passes them in that order to the private
 * constructor, so a missing child stops it with the first absent ID, and a child of the wrong
 * class throws ClassCastException.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CornerTextView;

public final class ItemRepaireLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is itself a View; it has to be in the tree under
   * this ID, or bind throws even though it draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivSettlement;

  @NonNull
  public final ImageView ivTeacherCheck;

  @NonNull
  public final ImageView ivTellPhone;

  /**
   * Typed as ConstraintLayout despite the ll prefix, so the layout must declare that class (or a
   * subclass) for this ID, or the assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  /**
   * Plain LinearLayout, unlike the three LinearLayoutCompat fields below; the two classes are
   * unrelated, so declaring one where the other is expected breaks the cast in bind.
   */
  @NonNull
  public final LinearLayout llContainer2;

  @NonNull
  public final LinearLayout llSettlementContainer;

  /**
   * LinearLayoutCompat is the AppCompat class, and this field and the next two require exactly
   * that type or a subclass of it.
   */
  @NonNull
  public final LinearLayoutCompat llSprayDescription;

  @NonNull
  public final LinearLayoutCompat llTellPhones;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final TextView tvAdvisorName;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvFeeTitle;

  @NonNull
  public final TextView tvNameAndPhone;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvRepaireType;

  @NonNull
  public final TextView tvSerialNo;

  /**
   * The only field of the project's own CornerTextView type; bind requires the view under this ID
   * to be that class or a subclass of it.
   */
  @NonNull
  public final CornerTextView tvServiceStatus;

  @NonNull
  public final TextView tvSettlement;

  @NonNull
  public final TextView tvSprayDescription;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Private, so the only way in is bind; the argument order has to match the order bind collects
   * the views, since several neighbours share a type and a swap would still compile.
   */
  private ItemRepaireLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivSettlement, @NonNull ImageView ivTeacherCheck,
      @NonNull ImageView ivTellPhone, @NonNull ConstraintLayout llContainer,
      @NonNull LinearLayout llContainer2, @NonNull LinearLayout llSettlementContainer,
      @NonNull LinearLayoutCompat llSprayDescription, @NonNull LinearLayoutCompat llTellPhones,
      @NonNull LinearLayoutCompat llTop, @NonNull TextView tvAdvisorName,
      @NonNull TextView tvBusinessType, @NonNull TextView tvFeeTitle,
      @NonNull TextView tvNameAndPhone, @NonNull TextView tvPlateNo, @NonNull TextView tvRepaireType,
      @NonNull TextView tvSerialNo, @NonNull CornerTextView tvServiceStatus,
      @NonNull TextView tvSettlement, @NonNull TextView tvSprayDescription,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivSettlement = ivSettlement;
    this.ivTeacherCheck = ivTeacherCheck;
    this.ivTellPhone = ivTellPhone;
    this.llContainer = llContainer;
    this.llContainer2 = llContainer2;
    this.llSettlementContainer = llSettlementContainer;
    this.llSprayDescription = llSprayDescription;
    this.llTellPhones = llTellPhones;
    this.llTop = llTop;
    this.tvAdvisorName = tvAdvisorName;
    this.tvBusinessType = tvBusinessType;
    this.tvFeeTitle = tvFeeTitle;
    this.tvNameAndPhone = tvNameAndPhone;
    this.tvPlateNo = tvPlateNo;
    this.tvRepaireType = tvRepaireType;
    this.tvSerialNo = tvSerialNo;
    this.tvServiceStatus = tvServiceStatus;
    this.tvSettlement = tvSettlement;
    this.tvSprayDescription = tvSprayDescription;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepaireLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepaireLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate's return value the item root, not the parent, which bind relies on; the
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_repaire_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepaireLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // First of twenty-one lookups; their order decides which ID is reported when more than one
      // child is absent.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivSettlement;
      ImageView ivSettlement = ViewBindings.findChildViewById(rootView, id);
      if (ivSettlement == null) {
        break missingId;
      }

      id = R.id.ivTeacherCheck;
      ImageView ivTeacherCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherCheck == null) {
        break missingId;
      }

      id = R.id.ivTellPhone;
      ImageView ivTellPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivTellPhone == null) {
        break missingId;
      }

      id = R.id.llContainer;
      // The lookup's generic return is cast to ConstraintLayout at this assignment, so a different
      // class under this ID throws ClassCastException here rather than later.
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llContainer2;
      LinearLayout llContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer2 == null) {
        break missingId;
      }

      id = R.id.llSettlementContainer;
      LinearLayout llSettlementContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSettlementContainer == null) {
        break missingId;
      }

      id = R.id.llSprayDescription;
      LinearLayoutCompat llSprayDescription = ViewBindings.findChildViewById(rootView, id);
      if (llSprayDescription == null) {
        break missingId;
      }

      id = R.id.llTellPhones;
      LinearLayoutCompat llTellPhones = ViewBindings.findChildViewById(rootView, id);
      if (llTellPhones == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvAdvisorName;
      TextView tvAdvisorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorName == null) {
        break missingId;
      }

      id = R.id.tvBusinessType;
      TextView tvBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tvFeeTitle;
      TextView tvFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvNameAndPhone;
      TextView tvNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndPhone == null) {
        break missingId;
      }

      id = R.id.tvPlateNo;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvRepaireType;
      TextView tvRepaireType = ViewBindings.findChildViewById(rootView, id);
      if (tvRepaireType == null) {
        break missingId;
      }

      id = R.id.tvSerialNo;
      TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      id = R.id.tvServiceStatus;
      // Same rule for the custom view: a plain TextView under this ID would fail the cast to
      // CornerTextView.
      CornerTextView tvServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceStatus == null) {
        break missingId;
      }

      id = R.id.tvSettlement;
      TextView tvSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlement == null) {
        break missingId;
      }

      id = R.id.tvSprayDescription;
      TextView tvSprayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSprayDescription == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded; the root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new ItemRepaireLayoutBinding((ConstraintLayout) rootView, barrier, ivSettlement,
          ivTeacherCheck, ivTellPhone, llContainer, llContainer2, llSettlementContainer,
          llSprayDescription, llTellPhones, llTop, tvAdvisorName, tvBusinessType, tvFeeTitle,
          tvNameAndPhone, tvPlateNo, tvRepaireType, tvSerialNo, tvServiceStatus, tvSettlement,
          tvSprayDescription, tvTotalMoney);
    }
    // Example: if everything up to tvSerialNo is found but tvServiceStatus is absent, id holds
    // R.id.tvServiceStatus and its package:id/entry name is in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
