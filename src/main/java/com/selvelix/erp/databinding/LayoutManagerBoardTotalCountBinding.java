/*
 * Abstract binding for the total-count board layout, exposing three square count views and a
 * bindable StatisticDto. Every static inflate and bind method ends in the data binding library
 * with the layout resource fixed. The concrete subclass implements setStatistic to store the value
 * and refresh the views.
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
import com.selvelix.erp.view.sprayshop.HorizontalSquareCountView;
import com.selvelix.erp.view.sprayshop.VerticalSquareCountView;

public abstract class LayoutManagerBoardTotalCountBinding extends ViewDataBinding {
  /**
   * These are set once by the constructor from views in the inflated layout. The public final
   * fields let callers reach each count view directly.
   */
  @NonNull
  public final HorizontalSquareCountView llInner;

  @NonNull
  public final VerticalSquareCountView llRepairing;

  @NonNull
  public final VerticalSquareCountView llWaitingRepair;

  /**
   * Holds the last value given to setStatistic. getStatistic returns it as is, and it is null
   * until one is set.
   */
  @Bindable
  protected StatisticDto mStatistic;

  protected LayoutManagerBoardTotalCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalSquareCountView llInner, VerticalSquareCountView llRepairing,
      VerticalSquareCountView llWaitingRepair) {
    // The local field count tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.llInner = llInner;
    this.llRepairing = llRepairing;
    this.llWaitingRepair = llWaitingRepair;
  }

  public abstract void setStatistic(@Nullable StatisticDto statistic);

  @Nullable
  public StatisticDto getStatistic() {
    return mStatistic;
  }

  @NonNull
  public static LayoutManagerBoardTotalCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root supplies layout params, and it receives the
    // inflated view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManagerBoardTotalCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManagerBoardTotalCountBinding>inflateInternal(inflater, R.layout.layout_manager_board_total_count, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManagerBoardTotalCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManagerBoardTotalCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and gets no parent layout params.
    return ViewDataBinding.<LayoutManagerBoardTotalCountBinding>inflateInternal(inflater, R.layout.layout_manager_board_total_count, null, false, component);
  }

  public static LayoutManagerBoardTotalCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManagerBoardTotalCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose layout is layout_manager_board_total_count.
    return (LayoutManagerBoardTotalCountBinding)bind(component, view, R.layout.layout_manager_board_total_count);
  }
}
