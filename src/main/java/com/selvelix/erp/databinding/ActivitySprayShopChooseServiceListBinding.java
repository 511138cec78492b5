/*
 * Declares the data-binding base for activity_spray_shop_choose_service_list. It holds the toolbar
 * include, the list view and one bindable SprayFlowChooseServiceListViewModel slot whose setter a
 * subclass must supply. The inflate overloads send the layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads send it to ViewDataBinding.bind.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent, so callers
 * normally need only the inflater, or the view to bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.sprayflow.chooseservice.SprayFlowChooseServiceListViewModel;

/**
 * Binding for activity_spray_shop_choose_service_list.
 */
public abstract class ActivitySprayShopChooseServiceListBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled by setChooseOrderViewModel in the subclass and read back by getChooseOrderViewModel; it
   * is null until set.
   */
  @Bindable
  protected SprayFlowChooseServiceListViewModel mChooseOrderViewModel;

  /**
   * The base class is set up with _localFieldCount before the two view fields are assigned.
   */
  protected ActivitySprayShopChooseServiceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarWhiteBinding toolbarLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setChooseOrderViewModel(
      @Nullable SprayFlowChooseServiceListViewModel chooseOrderViewModel);

  @Nullable
  public SprayFlowChooseServiceListViewModel getChooseOrderViewModel() {
    // Returns whatever was last stored, including null, without consulting the views.
    return mChooseOrderViewModel;
  }

  @NonNull
  public static ActivitySprayShopChooseServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root, when given, supplies layout parameters, and the view is
    // attached to it only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayShopChooseServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySprayShopChooseServiceListBinding>inflateInternal(inflater, R.layout.activity_spray_shop_choose_service_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySprayShopChooseServiceListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayShopChooseServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stays detached.
    return ViewDataBinding.<ActivitySprayShopChooseServiceListBinding>inflateInternal(inflater, R.layout.activity_spray_shop_choose_service_list, null, false, component);
  }

  public static ActivitySprayShopChooseServiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySprayShopChooseServiceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the view yields a binding of another class.
    return (ActivitySprayShopChooseServiceListBinding)bind(component, view,
        R.layout.activity_spray_shop_choose_service_list);
  }
}
