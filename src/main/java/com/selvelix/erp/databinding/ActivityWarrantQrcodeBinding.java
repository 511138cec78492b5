/*
 * Gives typed access to the activity_warrant_qrcode layout: the QR-code ImageView, the
 * plate-number and service-number TextViews, and the included white toolbar. Both inflate
 * overloads end in bind. bind resolves each child by id in field order, then either builds the
 * binding or throws a NullPointerException that names the first id it could not find.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ActivityWarrantQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvServiceNo;

  private ActivityWarrantQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQrcode, @NonNull ToolbarWhiteBinding toolbarLayout,
      @NonNull TextView tvPlateNo, @NonNull TextView tvServiceNo) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.toolbarLayout = toolbarLayout;
    this.tvPlateNo = tvPlateNo;
    this.tvServiceNo = tvServiceNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarrantQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarrantQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the call returns the layout root itself; when
    // attachToParent is true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_warrant_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantQrcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id the error names: a missing ivQrcode is reported even
      // if later ids are also absent.
      id = R.id.ivQrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbarLayout = ToolbarWhiteBinding.bind(toolbarLayout);

      id = R.id.tvPlateNo;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvServiceNo;
      TextView tvServiceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNo == null) {
        break missingId;
      }

      return new ActivityWarrantQrcodeBinding((ConstraintLayout) rootView, ivQrcode,
          binding_toolbarLayout, tvPlateNo, tvServiceNo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
