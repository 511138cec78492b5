/*
 * Binds fragment_send_coupon, whose LinearLayout root holds the TextView btnSend, two EditTexts,
 * two nested LinearLayouts and six more TextViews, all exposed as public final fields. inflate
 * parses the layout detached, adds it to parent only on request, and passes the root to bind. bind
 * checks the eleven ids in field order and leaves the labelled block at the first null. It then
 * either builds the binding with every view present or throws a NullPointerException naming that
 * id. No field can change after construction.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class FragmentSendCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the layout element with this id only has to be a TextView or one of
   * its subclasses.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etExpire;

  @NonNull
  public final LinearLayout llCouponDetailContainer;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final TextView tvCouponComment;

  @NonNull
  public final TextView tvCouponFaceValue;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvIntroduceTitle;

  @NonNull
  public final TextView tvPlateNo;

  /**
   * Every argument has already been checked as non-null by bind, the constructor's only caller.
   */
  private FragmentSendCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText etCount, @NonNull EditText etExpire,
      @NonNull LinearLayout llCouponDetailContainer, @NonNull LinearLayout llTitleContainer,
      @NonNull TextView tvCouponComment, @NonNull TextView tvCouponFaceValue,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponType,
      @NonNull TextView tvIntroduceTitle, @NonNull TextView tvPlateNo) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etCount = etCount;
    this.etExpire = etExpire;
    this.llCouponDetailContainer = llCouponDetailContainer;
    this.llTitleContainer = llTitleContainer;
    this.tvCouponComment = tvCouponComment;
    this.tvCouponFaceValue = tvCouponFaceValue;
    this.tvCouponName = tvCouponName;
    this.tvCouponType = tvCouponType;
    this.tvIntroduceTitle = tvIntroduceTitle;
    this.tvPlateNo = tvPlateNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static FragmentSendCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off so the inflater returns this layout's root instead of parent.
    View root = inflater.inflate(R.layout.fragment_send_coupon, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: if btnSend and tvPlateNo are both missing, this first
      // check breaks out and the message names btnSend.
      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etCount;
      // A view with this id that is not an EditText fails here with a ClassCastException rather
      // than the missing-view message.
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.etExpire;
      EditText etExpire = ViewBindings.findChildViewById(rootView, id);
      if (etExpire == null) {
        break missingId;
      }

      id = R.id.llCouponDetailContainer;
      LinearLayout llCouponDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCouponDetailContainer == null) {
        break missingId;
      }

      id = R.id.llTitleContainer;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.tvCouponComment;
      TextView tvCouponComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponComment == null) {
        break missingId;
      }

      id = R.id.tvCouponFaceValue;
      TextView tvCouponFaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponFaceValue == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvCouponType;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tvIntroduceTitle;
      TextView tvIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tvPlateNo;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentSendCouponBinding((LinearLayout) rootView, btnSend, etCount, etExpire,
          llCouponDetailContainer, llTitleContainer, tvCouponComment, tvCouponFaceValue,
          tvCouponName, tvCouponType, tvIntroduceTitle, tvPlateNo);
    }
    // id holds the last value assigned before the break, which is the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
