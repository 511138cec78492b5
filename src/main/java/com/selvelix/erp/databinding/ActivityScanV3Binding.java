/*
 * Abstract data-binding class for the activity_scan_v3 layout: it holds final references to the
 * nine views and the bindable ScanViewModel variable. ActivityScanV3BindingImpl supplies
 * setScanViewModel and the logic that turns view-model state into view state. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.scan.v3.ScanViewModel;
import com.selvelix.erp.view.scan.ScanCameraView;
import com.selvelix.erp.view.scan.button.ScanButtonView;
import com.selvelix.erp.view.scan.result.ScanResultView;
import com.selvelix.erp.view.scan.tabs.ScanBottomNavigationView;

public abstract class ActivityScanV3Binding extends ViewDataBinding {
  @NonNull
  public final ScanButtonView btn;

  @NonNull
  public final ScanResultView contaierMiddle;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivScanList;

  @NonNull
  public final ScanCameraView scanCameraView;

  @NonNull
  public final ScanBottomNavigationView scanTabLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Written only through setScanViewModel and read when bindings run; the getter below returns
   * null until a view model has been set.
   */
  @Bindable
  protected ScanViewModel mScanViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityScanV3BindingImpl passes 3, one for each LiveData it registers.
   */
  protected ActivityScanV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ScanButtonView btn, ScanResultView contaierMiddle, ImageView ivAlbum, ImageView ivBack,
      ImageView ivRefresh, ImageView ivScanList, ScanCameraView scanCameraView,
      ScanBottomNavigationView scanTabLayout, LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.contaierMiddle = contaierMiddle;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.ivScanList = ivScanList;
    this.scanCameraView = scanCameraView;
    this.scanTabLayout = scanTabLayout;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Abstract so that the implementing class can also mark its dirty flags and request a rebind
   * whenever the variable changes.
   */
  public abstract void setScanViewModel(@Nullable ScanViewModel scanViewModel);

  @Nullable
  public ScanViewModel getScanViewModel() {
    return mScanViewModel;
  }

  @NonNull
  public static ActivityScanV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which stays null unless one has been
    // set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for this layout id.
    return ViewDataBinding.<ActivityScanV3Binding>inflateInternal(inflater, R.layout.activity_scan_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the layout is inflated detached, with no parent layout params.
    return ViewDataBinding.<ActivityScanV3Binding>inflateInternal(inflater, R.layout.activity_scan_v3, null, false, component);
  }

  @NonNull
  public static ActivityScanV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The base-class helper returns a general ViewDataBinding for the layout id, hence the cast.
    return (ActivityScanV3Binding)bind(component, view, R.layout.activity_scan_v3);
  }
}
