/*
 * Declares the data-binding class for the spray-flow dispatch detail screen. It holds seven views,
 * one of them an included white toolbar kept as a nested binding, plus a single bindable
 * view-model variable. Construction and the variable setter are left to a concrete subclass. The
 * static inflate and bind methods pass the layout id and a binding component to ViewDataBinding,
 * which creates the right subclass for that layout. The non-component overloads pass
 * DataBindingUtil's default component.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.sprayflow.dispatchdetail.SprayFlowOrderDispatchDetailViewModel;
import com.selvelix.erp.view.TabViewLayout;

/**
 * Binding for activity_spray_flow_order_dispatch_detail.
 */
public abstract class ActivitySprayFlowOrderDispatchDetailBinding extends ViewDataBinding {
  /**
   * Nested binding for the included toolbar, passed in by the subclass rather than looked up here.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  @NonNull
  public final TabViewLayout tabView;

  @NonNull
  public final LinearLayout llAllQuery;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnDispatcher;

  /**
   * Holds whatever setDispatchViewModel last stored. It is null until a model is set, and
   * getDispatchViewModel returns it unchanged.
   */
  @Bindable
  protected SprayFlowOrderDispatchDetailViewModel mDispatchViewModel;

  protected ActivitySprayFlowOrderDispatchDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarWhiteBinding toolbarLayout, TabViewLayout tabView,
      LinearLayout llAllQuery, ImageView ivAllSelect, RecyclerView recyclerView, TextView btnSave,
      TextView btnDispatcher) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from
    // it. The views are assigned only after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.tabView = tabView;
    this.llAllQuery = llAllQuery;
    this.ivAllSelect = ivAllSelect;
    this.recyclerView = recyclerView;
    this.btnSave = btnSave;
    this.btnDispatcher = btnDispatcher;
  }

  /**
   * Abstract so each concrete binding decides how storing the model affects its views. A null
   * argument is allowed.
   */
  public abstract void setDispatchViewModel(
      @Nullable SprayFlowOrderDispatchDetailViewModel dispatchViewModel);

  @Nullable
  public SprayFlowOrderDispatchDetailViewModel getDispatchViewModel() {
    return mDispatchViewModel;
  }

  @NonNull
  public static ActivitySprayFlowOrderDispatchDetailBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayFlowOrderDispatchDetailBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding built for it. The explicit type argument lets the result come back without a cast.
    return ViewDataBinding.<ActivitySprayFlowOrderDispatchDetailBinding>inflateInternal(inflater, R.layout.activity_spray_flow_order_dispatch_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySprayFlowOrderDispatchDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Root-less inflate: delegates with the default component, and the component overload below
    // passes a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayFlowOrderDispatchDetailBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySprayFlowOrderDispatchDetailBinding>inflateInternal(inflater, R.layout.activity_spray_flow_order_dispatch_detail, null, false, component);
  }

  public static ActivitySprayFlowOrderDispatchDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. The default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySprayFlowOrderDispatchDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id and casts the result to this type.
    // The view must come from activity_spray_flow_order_dispatch_detail for the cast to hold.
    return (ActivitySprayFlowOrderDispatchDetailBinding)bind(component, view,
        R.layout.activity_spray_flow_order_dispatch_detail);
  }
}
