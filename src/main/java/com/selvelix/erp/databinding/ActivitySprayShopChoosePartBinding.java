/*
 * Declares the data-binding base for activity_spray_shop_choose_part. It holds the toolbar include
 * as a ToolbarWhiteBinding and the list view, and defines no bindable variables. The inflate
 * overloads route the layout id through ViewDataBinding.inflateInternal, and the bind overloads
 * route it through ViewDataBinding.bind. DataBindingUtil.getDefaultComponent fills in whenever no
 * component is given.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;

/**
 * Binding for activity_spray_shop_choose_part.
 */
public abstract class ActivitySprayShopChoosePartBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigns the two view fields after the base class is set up; _localFieldCount is the number of
   * observable fields to track.
   */
  protected ActivitySprayShopChoosePartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarWhiteBinding toolbarLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySprayShopChoosePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout parameters; the view is added to it only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayShopChoosePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySprayShopChoosePartBinding>inflateInternal(inflater, R.layout.activity_spray_shop_choose_part, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySprayShopChoosePartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayShopChoosePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the result detached.
    return ViewDataBinding.<ActivitySprayShopChoosePartBinding>inflateInternal(inflater, R.layout.activity_spray_shop_choose_part, null, false, component);
  }

  public static ActivitySprayShopChoosePartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySprayShopChoosePartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another class.
    return (ActivitySprayShopChoosePartBinding)bind(component, view,
        R.layout.activity_spray_shop_choose_part);
  }
}
