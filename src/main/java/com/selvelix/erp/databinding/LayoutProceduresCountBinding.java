/*
 * Declares the ten bound count views and the two binding variables for layout_procedures_count,
 * and leaves both setters abstract so the implementing subclass decides how a change is tracked
 * and redrawn. The view fields are filled once, by the constructor, from views the subclass
 * locates. The getters only return what the latest setter stored. Every inflate and bind overload
 * ends in ViewDataBinding with this layout id; they differ only in the parent, the attach flag and
 * the binding component they pass, and the non-deprecated ones use DataBindingUtil's default
 * component.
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
import com.selvelix.erp.view.sprayshop.ProcedureCountView;

public abstract class LayoutProceduresCountBinding extends ViewDataBinding {
  @NonNull
  public final ProcedureCountView tvProcedure11;

  @NonNull
  public final ProcedureCountView tvProcedure12;

  @NonNull
  public final ProcedureCountView tvProcedure13;

  @NonNull
  public final ProcedureCountView tvProcedure21;

  @NonNull
  public final ProcedureCountView tvProcedure22;

  @NonNull
  public final ProcedureCountView tvProcedure23;

  @NonNull
  public final ProcedureCountView tvProcedure31;

  @NonNull
  public final ProcedureCountView tvProcedure32;

  @NonNull
  public final ProcedureCountView tvProcedure33;

  @NonNull
  public final ProcedureCountView tvProcedure41;

  /**
   * Holds the last statistic passed to the subclass setter; it is null until one is set, and
   * getStatistic returns it unchanged.
   */
  @Bindable
  protected StatisticDto mStatistic;

  /**
   * The implementation reads this only when a click is handled, so it may stay null until a click
   * needs it.
   */
  @Bindable
  protected SprayManagerHomeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it watches; the
   * implementation passes 0.
   */
  protected LayoutProceduresCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProcedureCountView tvProcedure11, ProcedureCountView tvProcedure12,
      ProcedureCountView tvProcedure13, ProcedureCountView tvProcedure21,
      ProcedureCountView tvProcedure22, ProcedureCountView tvProcedure23,
      ProcedureCountView tvProcedure31, ProcedureCountView tvProcedure32,
      ProcedureCountView tvProcedure33, ProcedureCountView tvProcedure41) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProcedure11 = tvProcedure11;
    this.tvProcedure12 = tvProcedure12;
    this.tvProcedure13 = tvProcedure13;
    this.tvProcedure21 = tvProcedure21;
    this.tvProcedure22 = tvProcedure22;
    this.tvProcedure23 = tvProcedure23;
    this.tvProcedure31 = tvProcedure31;
    this.tvProcedure32 = tvProcedure32;
    this.tvProcedure33 = tvProcedure33;
    this.tvProcedure41 = tvProcedure41;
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
  public static LayoutProceduresCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProceduresCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the new
    // view is added to it.
    return ViewDataBinding.<LayoutProceduresCountBinding>inflateInternal(inflater, R.layout.layout_procedures_count, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProceduresCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProceduresCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and carries no parent layout params.
    return ViewDataBinding.<LayoutProceduresCountBinding>inflateInternal(inflater, R.layout.layout_procedures_count, null, false, component);
  }

  public static LayoutProceduresCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProceduresCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from a layout_procedures_count layout.
    return (LayoutProceduresCountBinding)bind(component, view, R.layout.layout_procedures_count);
  }
}
