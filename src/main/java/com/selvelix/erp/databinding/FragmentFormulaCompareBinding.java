/*
 * Base binding for the formula compare layout, exposing an ExcelView, a count text view and a
 * title text view, plus a formula compare view model as a bindable variable. The static inflate
 * and bind methods all go through ViewDataBinding with this layout's id and return the concrete
 * subclass cast to this type. That subclass implements the abstract view model setter, and its
 * bindings react to the model.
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

import com.selvelix.erp.R;
import com.selvelix.erp.modules.common.formulaCompare.FormulaCompareViewModel;
import com.selvelix.lib_base.view.excel.ExcelView;

public abstract class FragmentFormulaCompareBinding extends ViewDataBinding {
  @NonNull
  public final ExcelView excelView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected FormulaCompareViewModel mFormulaCompareViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass watches. Here it is passed
   * straight to ViewDataBinding.
   */
  protected FragmentFormulaCompareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExcelView excelView, TextView tvCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.excelView = excelView;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which stores the model, marks the binding dirty and schedules a
   * rebind. null is accepted.
   */
  public abstract void setFormulaCompareViewModel(@Nullable FormulaCompareViewModel formulaCompareViewModel);

  @Nullable
  public FormulaCompareViewModel getFormulaCompareViewModel() {
    return mFormulaCompareViewModel;
  }

  @NonNull
  public static FragmentFormulaCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the same as the overloads that take no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormulaCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id through data binding and returns the matching
    // binding instance, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentFormulaCompareBinding>inflateInternal(inflater, R.layout.fragment_formula_compare, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFormulaCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormulaCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFormulaCompareBinding>inflateInternal(inflater, R.layout.fragment_formula_compare, null, false, component);
  }

  public static FragmentFormulaCompareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFormulaCompareBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so ViewDataBinding can match view to binding. The cast relies on
    // that match returning a FragmentFormulaCompareBinding.
    return (FragmentFormulaCompareBinding)bind(component, view, R.layout.fragment_formula_compare);
  }
}
