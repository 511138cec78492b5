/*
 * Binds fragment_bluetooth_connect_step: a ConstraintLayout root with two ImageViews, a
 * ProgressBar, a status TextView, and an included bottom button layout exposed as its own nested
 * binding. inflate creates the view tree and passes it to bind. bind finds each child by id in
 * field order, wraps the included view through DeviceConnectBottomButtonLayoutBinding.bind, and
 * throws naming the first id it cannot find.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

/**
 * Holds the views of fragment_bluetooth_connect_step under a ConstraintLayout root.
 */
public final class FragmentBluetoothConnectStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ProgressBar pbConnecting;

  @NonNull
  public final ImageView ivConnectIcon;

  @NonNull
  public final TextView tvConnectStatus;

  /**
   * Holds a binding of the included layout rather than a view, so its contents are reached through
   * that binding's own fields.
   */
  @NonNull
  public final DeviceConnectBottomButtonLayoutBinding bottomButtons;

  private FragmentBluetoothConnectStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceIcon, @NonNull ProgressBar pbConnecting,
      @NonNull ImageView ivConnectIcon, @NonNull TextView tvConnectStatus,
      @NonNull DeviceConnectBottomButtonLayoutBinding bottomButtons) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.pbConnecting = pbConnecting;
    this.ivConnectIcon = ivConnectIcon;
    this.tvConnectStatus = tvConnectStatus;
    this.bottomButtons = bottomButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBluetoothConnectStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBluetoothConnectStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bluetooth_connect_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBluetoothConnectStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.pbConnecting;
      ProgressBar pbConnecting = ViewBindings.findChildViewById(rootView, id);
      if (pbConnecting == null) {
        break missingId;
      }

      id = R.id.ivConnectIcon;
      ImageView ivConnectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectIcon == null) {
        break missingId;
      }

      id = R.id.tvConnectStatus;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      // Looked up as a plain View because only its presence is checked here; the nested bind then
      // wraps the included root.
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method, so no
      // FragmentBluetoothConnectStepBinding is created.
      DeviceConnectBottomButtonLayoutBinding binding_bottomButtons = DeviceConnectBottomButtonLayoutBinding.bind(
          bottomButtons);

      // rootView must be a ConstraintLayout, or this cast throws.
      return new FragmentBluetoothConnectStepBinding((ConstraintLayout) rootView, ivDeviceIcon,
          pbConnecting, ivConnectIcon, tvConnectStatus, binding_bottomButtons);
    }
    // Example: if pbConnecting is absent, id stays on pbConnecting, and the checks for the later
    // views and the include never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
