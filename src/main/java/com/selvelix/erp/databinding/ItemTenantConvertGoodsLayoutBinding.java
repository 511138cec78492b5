/*
 * Maps the item_tenant_convert_goods_layout tree onto fourteen public final fields: two ImageView
 * fields, three container layouts, seven TextView fields and two plain View fields. The root is a
 * LinearLayoutCompat, which getRoot returns and bind casts to. Either inflate overload inflates
 * the resource and passes its root to bind, which searches each id in declaration order and
 * constructs the binding only once all fourteen are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemTenantConvertGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivDeliverArrow;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final LinearLayoutCompat llCommentContainer;

  @NonNull
  public final LinearLayoutCompat llNameContainer;

  /**
   * The field type is ConstraintLayout despite the ll prefix in the id; the layout's view with
   * this id must be a ConstraintLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout lllogisticsDateContainer;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDeliverDate;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvShipDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvlogistics;

  /**
   * viewLineComment and viewLineTime are bound as plain View, so any view type with these ids is
   * accepted and only View methods are available through them.
   */
  @NonNull
  public final View viewLineComment;

  @NonNull
  public final View viewLineTime;

  /**
   * Reached only from bind with every view already found, so all fourteen fields are non-null in
   * any instance.
   */
  private ItemTenantConvertGoodsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivDeliverArrow, @NonNull ImageView ivDone,
      @NonNull LinearLayoutCompat llCommentContainer, @NonNull LinearLayoutCompat llNameContainer,
      @NonNull ConstraintLayout lllogisticsDateContainer, @NonNull TextView tvComment,
      @NonNull TextView tvDeliverDate, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvGoodsName, @NonNull TextView tvShipDate, @NonNull TextView tvStatus,
      @NonNull TextView tvlogistics, @NonNull View viewLineComment, @NonNull View viewLineTime) {
    this.rootView = rootView;
    this.ivDeliverArrow = ivDeliverArrow;
    this.ivDone = ivDone;
    this.llCommentContainer = llCommentContainer;
    this.llNameContainer = llNameContainer;
    this.lllogisticsDateContainer = lllogisticsDateContainer;
    this.tvComment = tvComment;
    this.tvDeliverDate = tvDeliverDate;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvShipDate = tvShipDate;
    this.tvStatus = tvStatus;
    this.tvlogistics = tvlogistics;
    this.viewLineComment = viewLineComment;
    this.viewLineTime = viewLineTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root gets no container layout params until it is added to one.
   */
  @NonNull
  public static ItemTenantConvertGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach false so layout params match it, then addView
   * attaches the root only when asked; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemTenantConvertGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tenant_convert_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTenantConvertGoodsLayoutBinding bind(@NonNull View rootView) {
    // On the first required child view that is missing, report its resource name.
    int id;
    // Every step writes id before its lookup, so a break leaves id naming the view just searched.
    // With llNameContainer absent, for example, the first three lookups succeed, the fourth
    // breaks, and the message names llNameContainer; the ten later ids are not checked.
    missingId: {
      id = R.id.ivDeliverArrow;
      ImageView ivDeliverArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliverArrow == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.llCommentContainer;
      LinearLayoutCompat llCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContainer == null) {
        break missingId;
      }

      id = R.id.llNameContainer;
      LinearLayoutCompat llNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.lllogisticsDateContainer;
      ConstraintLayout lllogisticsDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (lllogisticsDateContainer == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDeliverDate;
      TextView tvDeliverDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverDate == null) {
        break missingId;
      }

      id = R.id.tvGoodsCount;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvShipDate;
      TextView tvShipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShipDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvlogistics;
      TextView tvlogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvlogistics == null) {
        break missingId;
      }

      id = R.id.viewLineComment;
      View viewLineComment = ViewBindings.findChildViewById(rootView, id);
      if (viewLineComment == null) {
        break missingId;
      }

      id = R.id.viewLineTime;
      View viewLineTime = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTime == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat assumes rootView is this layout's root; a root of another
      // type throws ClassCastException even after all fourteen lookups succeed.
      return new ItemTenantConvertGoodsLayoutBinding((LinearLayoutCompat) rootView, ivDeliverArrow,
          ivDone, llCommentContainer, llNameContainer, lllogisticsDateContainer, tvComment,
          tvDeliverDate, tvGoodsCount, tvGoodsName, tvShipDate, tvStatus, tvlogistics,
          viewLineComment, viewLineTime);
    }
    // getResourceName returns the package-qualified name such as package:id/llNameContainer; it
    // throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
