/*
 * Declares the data-binding type for the scan device list layout: it exposes an included
 * bottom-button binding, the device RecyclerView and a description text, and carries a bindable
 * ScanDeviceViewModel. Subclasses supply setScanDeviceViewModel, while the getter here reads the
 * protected field that they write. Each static overload without a component argument forwards to
 * its deprecated twin with DataBindingUtil.getDefaultComponent(). That twin then calls into
 * ViewDataBinding to inflate R.layout.scan_device_list_layout or to bind an existing view.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.bottomsheet.ble.scan.ScanDeviceViewModel;

public abstract class ScanDeviceListLayoutBinding extends ViewDataBinding {
  /**
   * A nested binding object rather than a view; the included buttons are reached through its own
   * fields.
   */
  @NonNull
  public final DeviceConnectBottomButtonLayoutBinding bottomButtons;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvDescription;

  /**
   * Written by the subclass setter and read by getScanDeviceViewModel; null until a model is set.
   */
  @Bindable
  protected ScanDeviceViewModel mScanDeviceViewModel;

  protected ScanDeviceListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeviceConnectBottomButtonLayoutBinding bottomButtons, RecyclerView rvDevices,
      TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtons = bottomButtons;
    this.rvDevices = rvDevices;
    this.tvDescription = tvDescription;
  }

  public abstract void setScanDeviceViewModel(@Nullable ScanDeviceViewModel scanDeviceViewModel);

  @Nullable
  public ScanDeviceViewModel getScanDeviceViewModel() {
    return mScanDeviceViewModel;
  }

  @NonNull
  public static ScanDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the concrete binding for it; root and
    // attachToRoot behave as they do in LayoutInflater.
    return ViewDataBinding.<ScanDeviceListLayoutBinding>inflateInternal(inflater, R.layout.scan_device_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScanDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScanDeviceListLayoutBinding>inflateInternal(inflater, R.layout.scan_device_list_layout, null, false, component);
  }

  public static ScanDeviceListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanDeviceListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding, hence the cast to this type.
    return (ScanDeviceListLayoutBinding)bind(component, view, R.layout.scan_device_list_layout);
  }
}
