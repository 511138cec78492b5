/*
 * Holds references to the views of an item laid out in a ConstraintLayout: a barrier, an icon,
 * model and name texts and a white board check text. Callers get an instance from one of the
 * inflate overloads or from bind on an existing view. bind resolves each child by id in a fixed
 * order and builds the holder only when all five are found, so every public field is non-null once
 * an instance exists.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemSpectroManagerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnWhiteBoardCheck;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  private ItemSpectroManagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView btnWhiteBoardCheck,
      @NonNull AppCompatImageView ivDeviceIcon, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnWhiteBoardCheck = btnWhiteBoardCheck;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpectroManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its own layout_ attributes, and it is
    // left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpectroManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spectro_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpectroManagerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and only the first missing view is reported; with
      // tvDeviceModel and tvDeviceName both absent, the message names tvDeviceModel.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnWhiteBoardCheck;
      TextView btnWhiteBoardCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnWhiteBoardCheck == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      AppCompatImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all five children were found.
      return new ItemSpectroManagerLayoutBinding((ConstraintLayout) rootView, barrier,
          btnWhiteBoardCheck, ivDeviceIcon, tvDeviceModel, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
