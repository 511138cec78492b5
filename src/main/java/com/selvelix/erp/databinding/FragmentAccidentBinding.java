/*
 * Binds the accident form layout, fragment_accident, to typed references. bind looks up sixteen
 * child views by id under the root and hands them, with the root, to the private constructor,
 * which stores them in final fields. Both inflate overloads build the view tree and then defer to
 * bind, so every instance comes from bind and holds all sixteen views, or none is created. A
 * missing view stops the lookups at the first absent id and throws, and a root that is not a
 * NestedScrollView fails at the cast.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CommentEditText;
import com.selvelix.erp.view.IconEditText;
import com.selvelix.erp.view.ImageNameView;
import com.selvelix.erp.view.NumberEditText;

public final class FragmentAccidentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NumberEditText etAmount;

  @NonNull
  public final IconEditText etDriver;

  @NonNull
  public final IconEditText etRiskSpot;

  @NonNull
  public final ImageNameView ivAccidentBook;

  @NonNull
  public final ImageNameView ivDamageOrder;

  @NonNull
  public final CommentEditText llAccidentCommentContainer;

  @NonNull
  public final LinearLayout llExpandAndCollpose;

  @NonNull
  public final CommentEditText llVehicleCommentContainer;

  @NonNull
  public final IconEditText tvClaimsCompany;

  @NonNull
  public final IconEditText tvDirect;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final IconEditText tvProve;

  @NonNull
  public final IconEditText tvRiskTime;

  @NonNull
  public final IconEditText tvSettleTime;

  @NonNull
  public final IconEditText tvSettlingPerson;

  @NonNull
  public final IconEditText tvType;

  /**
   * Private, so instances arise only through bind; it does no checks of its own and relies on bind
   * having found every view.
   */
  private FragmentAccidentBinding(@NonNull NestedScrollView rootView,
      @NonNull NumberEditText etAmount, @NonNull IconEditText etDriver,
      @NonNull IconEditText etRiskSpot, @NonNull ImageNameView ivAccidentBook,
      @NonNull ImageNameView ivDamageOrder, @NonNull CommentEditText llAccidentCommentContainer,
      @NonNull LinearLayout llExpandAndCollpose, @NonNull CommentEditText llVehicleCommentContainer,
      @NonNull IconEditText tvClaimsCompany, @NonNull IconEditText tvDirect,
      @NonNull TextView tvLookMore, @NonNull IconEditText tvProve, @NonNull IconEditText tvRiskTime,
      @NonNull IconEditText tvSettleTime, @NonNull IconEditText tvSettlingPerson,
      @NonNull IconEditText tvType) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etDriver = etDriver;
    this.etRiskSpot = etRiskSpot;
    this.ivAccidentBook = ivAccidentBook;
    this.ivDamageOrder = ivDamageOrder;
    this.llAccidentCommentContainer = llAccidentCommentContainer;
    this.llExpandAndCollpose = llExpandAndCollpose;
    this.llVehicleCommentContainer = llVehicleCommentContainer;
    this.tvClaimsCompany = tvClaimsCompany;
    this.tvDirect = tvDirect;
    this.tvLookMore = tvLookMore;
    this.tvProve = tvProve;
    this.tvRiskTime = tvRiskTime;
    this.tvSettleTime = tvSettleTime;
    this.tvSettlingPerson = tvSettlingPerson;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentAccidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned view is the
    // layout's own root rather than the parent, which bind needs; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_accident, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccidentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Every failed lookup jumps out of this block to the error path with id still holding the
    // missing view, so only the first absent view in this order is reported: if both etDriver and
    // tvType are absent, the message names etDriver.
    missingId: {
      id = R.id.etAmount;
      // findChildViewById searches below rootView rather than rootView itself and yields null when
      // no child has the id; the target type comes from the variable, so a view of another class
      // at this id fails with ClassCastException instead of reaching the null check.
      NumberEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etDriver;
      IconEditText etDriver = ViewBindings.findChildViewById(rootView, id);
      if (etDriver == null) {
        break missingId;
      }

      id = R.id.etRiskSpot;
      IconEditText etRiskSpot = ViewBindings.findChildViewById(rootView, id);
      if (etRiskSpot == null) {
        break missingId;
      }

      id = R.id.ivAccidentBook;
      ImageNameView ivAccidentBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAccidentBook == null) {
        break missingId;
      }

      id = R.id.ivDamageOrder;
      ImageNameView ivDamageOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivDamageOrder == null) {
        break missingId;
      }

      id = R.id.llAccidentCommentContainer;
      CommentEditText llAccidentCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAccidentCommentContainer == null) {
        break missingId;
      }

      id = R.id.llExpandAndCollpose;
      LinearLayout llExpandAndCollpose = ViewBindings.findChildViewById(rootView, id);
      if (llExpandAndCollpose == null) {
        break missingId;
      }

      id = R.id.llVehicleCommentContainer;
      CommentEditText llVehicleCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleCommentContainer == null) {
        break missingId;
      }

      id = R.id.tvClaimsCompany;
      IconEditText tvClaimsCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimsCompany == null) {
        break missingId;
      }

      id = R.id.tvDirect;
      IconEditText tvDirect = ViewBindings.findChildViewById(rootView, id);
      if (tvDirect == null) {
        break missingId;
      }

      id = R.id.tvLookMore;
      TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tvProve;
      IconEditText tvProve = ViewBindings.findChildViewById(rootView, id);
      if (tvProve == null) {
        break missingId;
      }

      id = R.id.tvRiskTime;
      IconEditText tvRiskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskTime == null) {
        break missingId;
      }

      id = R.id.tvSettleTime;
      IconEditText tvSettleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleTime == null) {
        break missingId;
      }

      id = R.id.tvSettlingPerson;
      IconEditText tvSettlingPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlingPerson == null) {
        break missingId;
      }

      id = R.id.tvType;
      IconEditText tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast assumes the layout root is a
      // NestedScrollView.
      return new FragmentAccidentBinding((NestedScrollView) rootView, etAmount, etDriver, etRiskSpot,
          ivAccidentBook, ivDamageOrder, llAccidentCommentContainer, llExpandAndCollpose,
          llVehicleCommentContainer, tvClaimsCompany, tvDirect, tvLookMore, tvProve, tvRiskTime,
          tvSettleTime, tvSettlingPerson, tvType);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvType yields a message
    // ending in id/tvType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
