/*
 * Declares the typed view fields and the view-model slot for the technician statistic detail
 * layout, and leaves the binding logic to a concrete subclass that implements setViewModel. Every
 * inflate and bind overload goes through the data-binding runtime for the same layout resource.
 * The shorter overloads supply the default binding component, and the deprecated ones take a
 * component explicitly. Callers inflate or bind first, then set the view model so the views can be
 * filled from it.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.sprayflow.board.technician.board.SprayTechnicianBoardViewModel;

public abstract class LayoutTechnicianStatisticDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLeft;

  @NonNull
  public final ConstraintLayout containerRight;

  @NonNull
  public final TextView tvMonthDoneCount;

  @NonNull
  public final TextView tvMonthDonePartCount;

  @NonNull
  public final TextView tvMonthDonePartTitle;

  @NonNull
  public final TextView tvMonthDoneTitle;

  @NonNull
  public final TextView tvMonthReturnCount;

  @NonNull
  public final TextView tvMonthReturnTitle;

  @NonNull
  public final TextView tvTodayDoneCount;

  @NonNull
  public final TextView tvTodayDoneTitle;

  /**
   * Holds the last view model given to setViewModel and is read by the subclass on each rebind; it
   * stays null until a model is set.
   */
  @Bindable
  protected SprayTechnicianBoardViewModel mViewModel;

  /**
   * _localFieldCount is how many observable values the subclass tracks. The view arguments arrive
   * already located by the runtime and are stored as they are.
   */
  protected LayoutTechnicianStatisticDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerLeft, ConstraintLayout containerRight,
      TextView tvMonthDoneCount, TextView tvMonthDonePartCount, TextView tvMonthDonePartTitle,
      TextView tvMonthDoneTitle, TextView tvMonthReturnCount, TextView tvMonthReturnTitle,
      TextView tvTodayDoneCount, TextView tvTodayDoneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLeft = containerLeft;
    this.containerRight = containerRight;
    this.tvMonthDoneCount = tvMonthDoneCount;
    this.tvMonthDonePartCount = tvMonthDonePartCount;
    this.tvMonthDonePartTitle = tvMonthDonePartTitle;
    this.tvMonthDoneTitle = tvMonthDoneTitle;
    this.tvMonthReturnCount = tvMonthReturnCount;
    this.tvMonthReturnTitle = tvMonthReturnTitle;
    this.tvTodayDoneCount = tvTodayDoneCount;
    this.tvTodayDoneTitle = tvTodayDoneTitle;
  }

  /**
   * Implementations store the model, mark it as changed and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable SprayTechnicianBoardViewModel viewModel);

  @Nullable
  public SprayTechnicianBoardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutTechnicianStatisticDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTechnicianStatisticDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the concrete binding for it; when
    // attachToRoot is true the new view is added to root.
    return ViewDataBinding.<LayoutTechnicianStatisticDetailBinding>inflateInternal(inflater, R.layout.layout_technician_statistic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTechnicianStatisticDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTechnicianStatisticDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTechnicianStatisticDetailBinding>inflateInternal(inflater, R.layout.layout_technician_statistic_detail, null, false, component);
  }

  public static LayoutTechnicianStatisticDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTechnicianStatisticDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime chooses the binding class registered for this layout id, and the result is cast
    // to this type.
    return (LayoutTechnicianStatisticDetailBinding)bind(component, view, R.layout.layout_technician_statistic_detail);
  }
}
