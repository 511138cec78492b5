/*
 * Abstract binding for the vehicles-count board layout. It declares no view fields of its own and
 * carries two bindable values, a StatisticDto and the board view model. The static inflate and
 * bind methods pass the fixed layout resource to the data binding library, and the subclass
 * implements both setters.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvelix.erp.R;
import com.selvelix.erp.bean.dto.sprayflow.StatisticDto;
import com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel;

public abstract class LayoutManagerBoardVehiclesCountBinding extends ViewDataBinding {
  /**
   * Both fields hold whatever the subclass setters last stored. The getters return them unchanged,
   * and they are null until set.
   */
  @Bindable
  protected StatisticDto mStatistic;

  @Bindable
  protected SprayManagerHomeViewModel mViewModel;

  protected LayoutManagerBoardVehiclesCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No layout views are captured as fields here, unlike bindings that take view arguments.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStatistic(@Nullable StatisticDto statistic);

  @Nullable
  public StatisticDto getStatistic() {
    return mStatistic;
  }

  public abstract void setViewModel(@Nullable SprayManagerHomeViewModel viewModel);

  @Nullable
  public SprayManagerHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutManagerBoardVehiclesCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root supplies layout params, and it receives the
    // inflated view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManagerBoardVehiclesCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManagerBoardVehiclesCountBinding>inflateInternal(inflater, R.layout.layout_manager_board_vehicles_count, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManagerBoardVehiclesCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManagerBoardVehiclesCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned unattached.
    return ViewDataBinding.<LayoutManagerBoardVehiclesCountBinding>inflateInternal(inflater, R.layout.layout_manager_board_vehicles_count, null, false, component);
  }

  public static LayoutManagerBoardVehiclesCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManagerBoardVehiclesCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose layout is layout_manager_board_vehicles_count.
    return (LayoutManagerBoardVehiclesCountBinding)bind(component, view, R.layout.layout_manager_board_vehicles_count);
  }
}
