/*
 * Gives typed access to the activity_spray_work_order_sub_type layout's root, its two
 * RecyclerViews and the included white toolbar, and carries the SprayWorkOrderSubTypeViewModel
 * variable. The static inflate and bind methods all resolve the same layout id through
 * ViewDataBinding. The concrete subclass fills the fields through the protected constructor and
 * decides what setSubtypeViewModel does.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.order.subtype.SprayWorkOrderSubTypeViewModel;

public abstract class ActivitySprayWorkOrderSubTypeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvCoverTypes;

  @NonNull
  public final RecyclerView rvFlow;

  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  /**
   * Returned by getSubtypeViewModel; it is null until setSubtypeViewModel stores a value.
   */
  @Bindable
  protected SprayWorkOrderSubTypeViewModel mSubtypeViewModel;

  /**
   * The views arrive already looked up; this constructor only stores them next to the state that
   * the base class keeps.
   */
  protected ActivitySprayWorkOrderSubTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout main, RecyclerView rvCoverTypes, RecyclerView rvFlow,
      ToolbarWhiteBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.rvCoverTypes = rvCoverTypes;
    this.rvFlow = rvFlow;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setSubtypeViewModel(
      @Nullable SprayWorkOrderSubTypeViewModel subtypeViewModel);

  @Nullable
  public SprayWorkOrderSubTypeViewModel getSubtypeViewModel() {
    return mSubtypeViewModel;
  }

  @NonNull
  public static ActivitySprayWorkOrderSubTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot true puts the inflated tree into
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayWorkOrderSubTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySprayWorkOrderSubTypeBinding>inflateInternal(inflater, R.layout.activity_spray_work_order_sub_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySprayWorkOrderSubTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayWorkOrderSubTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySprayWorkOrderSubTypeBinding>inflateInternal(inflater, R.layout.activity_spray_work_order_sub_type, null, false, component);
  }

  public static ActivitySprayWorkOrderSubTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySprayWorkOrderSubTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since ViewDataBinding.bind chooses
    // the binding class from the layout id.
    return (ActivitySprayWorkOrderSubTypeBinding)bind(component, view, R.layout.activity_spray_work_order_sub_type);
  }
}
