/*
 * Binds the fragment_order_detail layout, whose root is a LinearLayout, to 28 typed fields:
 * buttons, images, three RecyclerViews, three SprayServicePaintColorView instances, containers and
 * text views. Both inflate overloads create the tree from that layout and pass its root to bind.
 * bind looks up every id in the order the fields are declared, stops at the first that is absent
 * and throws a NullPointerException naming it. Only when all 28 are found does it cast the root
 * and call the private constructor. No listeners, adapters or text are set here; callers fill the
 * views through the public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CornerTextView;
import com.selvelix.erp.view.SprayServicePaintColorView;

public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's CornerTextView. The view found under R.id.btnSendCustomer must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CornerTextView btnSendCustomer;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final SprayServicePaintColorView containerColor;

  @NonNull
  public final ConstraintLayout containerTeacher;

  @NonNull
  public final SprayServicePaintColorView coverContainerColor;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTellPhone;

  @NonNull
  public final LinearLayout llCouponContainer;

  /**
   * Looked up and stored as a ConstraintLayout, so the layout must declare this id on a
   * ConstraintLayout or subclass for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout llOrderInfo;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The three RecyclerViews are stored bare; adapter and layout manager setup is left to the code
   * holding this binding.
   */
  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final RecyclerView rvOrderInfo;

  @NonNull
  public final RecyclerView rvTeacherCheck;

  @NonNull
  public final SprayServicePaintColorView spotContainerColor;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCouponLookMore;

  @NonNull
  public final TextView tvFinancialTitle;

  @NonNull
  public final TextView tvHandleNextMaintenance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeacherCheckTitle;

  @NonNull
  public final TextView tvVIPChargeAmount;

  @NonNull
  public final TextView tvVIPTitle;

  /**
   * Plain View field whose layout id is view_line, the only id here not spelled like its field. A
   * missing-view message for it therefore shows view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Takes the root plus 28 views by position. Many share the TextView type, so swapping two
   * arguments in bind would still compile and bind the wrong views. Keep parameter, field and
   * argument orders aligned when adding a view.
   */
  private FragmentOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CornerTextView btnSendCustomer, @NonNull TextView btnUse,
      @NonNull SprayServicePaintColorView containerColor,
      @NonNull ConstraintLayout containerTeacher,
      @NonNull SprayServicePaintColorView coverContainerColor, @NonNull ImageView ivClose,
      @NonNull ImageView ivMore, @NonNull ImageView ivTellPhone,
      @NonNull LinearLayout llCouponContainer, @NonNull ConstraintLayout llOrderInfo,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvCoupons,
      @NonNull RecyclerView rvOrderInfo, @NonNull RecyclerView rvTeacherCheck,
      @NonNull SprayServicePaintColorView spotContainerColor, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvCouponLookMore,
      @NonNull TextView tvFinancialTitle, @NonNull TextView tvHandleNextMaintenance,
      @NonNull TextView tvName, @NonNull TextView tvOrderType, @NonNull TextView tvPlateNo,
      @NonNull TextView tvStatus, @NonNull TextView tvTeacherCheckTitle,
      @NonNull TextView tvVIPChargeAmount, @NonNull TextView tvVIPTitle, @NonNull View viewLine) {
    // Assignments only; no view is changed, so constructing has no effect on the UI.
    this.rootView = rootView;
    this.btnSendCustomer = btnSendCustomer;
    this.btnUse = btnUse;
    this.containerColor = containerColor;
    this.containerTeacher = containerTeacher;
    this.coverContainerColor = coverContainerColor;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.ivTellPhone = ivTellPhone;
    this.llCouponContainer = llCouponContainer;
    this.llOrderInfo = llOrderInfo;
    this.llTop = llTop;
    this.rvCoupons = rvCoupons;
    this.rvOrderInfo = rvOrderInfo;
    this.rvTeacherCheck = rvTeacherCheck;
    this.spotContainerColor = spotContainerColor;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCouponLookMore = tvCouponLookMore;
    this.tvFinancialTitle = tvFinancialTitle;
    this.tvHandleNextMaintenance = tvHandleNextMaintenance;
    this.tvName = tvName;
    this.tvOrderType = tvOrderType;
    this.tvPlateNo = tvPlateNo;
    this.tvStatus = tvStatus;
    this.tvTeacherCheckTitle = tvTeacherCheckTitle;
    this.tvVIPChargeAmount = tvVIPChargeAmount;
    this.tvVIPTitle = tvVIPTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container LayoutParams and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; it is honored by the explicit addView below.
    // With a null parent and a true flag, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // The order of lookups decides what is reported. If both ivClose and tvName are missing, the
      // sequence breaks at ivClose first, so only R.id.ivClose appears in the message.
      id = R.id.btnSendCustomer;
      // findChildViewById is generic, so the result is cast to the variable's type on assignment.
      // A view of another class under this id throws ClassCastException rather than breaking out.
      CornerTextView btnSendCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCustomer == null) {
        break missingId;
      }

      id = R.id.btnUse;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.containerColor;
      // First of three SprayServicePaintColorView lookups. coverContainerColor and
      // spotContainerColor follow later, each under its own id.
      SprayServicePaintColorView containerColor = ViewBindings.findChildViewById(rootView, id);
      if (containerColor == null) {
        break missingId;
      }

      id = R.id.containerTeacher;
      ConstraintLayout containerTeacher = ViewBindings.findChildViewById(rootView, id);
      if (containerTeacher == null) {
        break missingId;
      }

      id = R.id.coverContainerColor;
      SprayServicePaintColorView coverContainerColor = ViewBindings.findChildViewById(rootView, id);
      if (coverContainerColor == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivTellPhone;
      ImageView ivTellPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivTellPhone == null) {
        break missingId;
      }

      id = R.id.llCouponContainer;
      LinearLayout llCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCouponContainer == null) {
        break missingId;
      }

      id = R.id.llOrderInfo;
      ConstraintLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rvCoupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.rvOrderInfo;
      RecyclerView rvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderInfo == null) {
        break missingId;
      }

      id = R.id.rvTeacherCheck;
      RecyclerView rvTeacherCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherCheck == null) {
        break missingId;
      }

      id = R.id.spotContainerColor;
      SprayServicePaintColorView spotContainerColor = ViewBindings.findChildViewById(rootView, id);
      if (spotContainerColor == null) {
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

      id = R.id.tvCouponLookMore;
      TextView tvCouponLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLookMore == null) {
        break missingId;
      }

      id = R.id.tvFinancialTitle;
      TextView tvFinancialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancialTitle == null) {
        break missingId;
      }

      id = R.id.tvHandleNextMaintenance;
      TextView tvHandleNextMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleNextMaintenance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvPlateNo;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTeacherCheckTitle;
      TextView tvTeacherCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherCheckTitle == null) {
        break missingId;
      }

      id = R.id.tvVIPChargeAmount;
      TextView tvVIPChargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvVIPChargeAmount == null) {
        break missingId;
      }

      id = R.id.tvVIPTitle;
      TextView tvVIPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVIPTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Last check; reaching the return below means all 28 lookups returned non-null.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every view is found, so a missing view is
      // reported before a wrong root type would be.
      return new FragmentOrderDetailBinding((LinearLayout) rootView, btnSendCustomer, btnUse,
          containerColor, containerTeacher, coverContainerColor, ivClose, ivMore, ivTellPhone,
          llCouponContainer, llOrderInfo, llTop, rvCoupons, rvOrderInfo, rvTeacherCheck,
          spotContainerColor, tvAmount, tvAmountTitle, tvCouponLookMore, tvFinancialTitle,
          tvHandleNextMaintenance, tvName, tvOrderType, tvPlateNo, tvStatus, tvTeacherCheckTitle,
          tvVIPChargeAmount, tvVIPTitle, viewLine);
    }
    // Example: the first 21 lookups succeed and tvOrderType, the 22nd, is missing. id holds
    // R.id.tvOrderType, the remaining six ids are never checked, and the message names
    // tvOrderType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
