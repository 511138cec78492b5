/*
 * Describes the data-binding shape of fragment_bluetooth_color_panel_list_bottom_sheet: six child
 * views as final fields, plus two bindable variables, the color panel list view model and an
 * observable measuring flag. The setters are abstract, so a concrete subclass decides how a new
 * value marks bindings dirty. The getters only return the last value stored. The static inflate
 * and bind methods pass this layout's id to ViewDataBinding, which builds or wraps the view tree
 * and returns the binding for it.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.bottomsheet.ble.colorpanel.ColorPanelListViewModel;

/**
 * Binding for fragment_bluetooth_color_panel_list_bottom_sheet.
 */
public abstract class FragmentBluetoothColorPanelListBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final TextView btnDiscount;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final TextView btnMeasure;

  @NonNull
  public final TextView tvFirmwareVersionAlert;

  /**
   * Stored by the subclass's setColorPanelListViewModel. null is accepted and the getter returns
   * it as null.
   */
  @Bindable
  protected ColorPanelListViewModel mColorPanelListViewModel;

  @Bindable
  protected ObservableBoolean mMeasuring;

  /**
   * _localFieldCount is the number of observable values the subclass tracks. The views arrive
   * already found and cast by the subclass.
   */
  protected FragmentBluetoothColorPanelListBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDeviceName, TextView btnRefresh, TextView btnDiscount,
      RecyclerView rvColor, TextView btnMeasure, TextView tvFirmwareVersionAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeviceName = tvDeviceName;
    this.btnRefresh = btnRefresh;
    this.btnDiscount = btnDiscount;
    this.rvColor = rvColor;
    this.btnMeasure = btnMeasure;
    this.tvFirmwareVersionAlert = tvFirmwareVersionAlert;
  }

  public abstract void setColorPanelListViewModel(
      @Nullable ColorPanelListViewModel colorPanelListViewModel);

  @Nullable
  public ColorPanelListViewModel getColorPanelListViewModel() {
    return mColorPanelListViewModel;
  }

  public abstract void setMeasuring(@Nullable ObservableBoolean measuring);

  @Nullable
  public ObservableBoolean getMeasuring() {
    return mMeasuring;
  }

  @NonNull
  public static FragmentBluetoothColorPanelListBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, then hands off to the deprecated
    // overload that does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothColorPanelListBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it when attachToRoot is true, and
    // returns the binding for the new tree.
    return ViewDataBinding.<FragmentBluetoothColorPanelListBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_color_panel_list_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBluetoothColorPanelListBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothColorPanelListBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentBluetoothColorPanelListBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_color_panel_list_bottom_sheet, null, false, component);
  }

  public static FragmentBluetoothColorPanelListBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothColorPanelListBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind gets the binding for this layout id on the given view. The cast assumes
    // that binding is of this type.
    return (FragmentBluetoothColorPanelListBottomSheetBinding)bind(component, view,
        R.layout.fragment_bluetooth_color_panel_list_bottom_sheet);
  }
}
