/*
 * Declares the data-binding base for activity_spray_shop_detail. It holds the toolbar include, a
 * list view, a button container and one bindable SprayShopDetailViewModel slot whose setter a
 * subclass must supply. inflate routes the layout id through ViewDataBinding.inflateInternal and
 * bind routes it through ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent, and callers receive a subclass instance through these
 * factories.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.sprayflow.detail.SprayShopDetailViewModel;

/**
 * Binding for activity_spray_shop_detail.
 */
public abstract class ActivitySprayShopDetailBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A plain LinearLayout taken from the layout by id, with no binding of its own.
   */
  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * Holds the view model given to the subclass setter; it is null until one is set.
   */
  @Bindable
  protected SprayShopDetailViewModel mDetailViewModel;

  /**
   * The three view fields are assigned after the base is built with _localFieldCount.
   */
  protected ActivitySprayShopDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarWhiteBinding toolbarLayout, RecyclerView recyclerView,
      LinearLayout buttonsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.buttonsContainer = buttonsContainer;
  }

  public abstract void setDetailViewModel(@Nullable SprayShopDetailViewModel detailViewModel);

  @Nullable
  public SprayShopDetailViewModel getDetailViewModel() {
    // Returns the stored field unchanged, without reading the views.
    return mDetailViewModel;
  }

  @NonNull
  public static ActivitySprayShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. A non-null root supplies layout parameters and receives the view
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySprayShopDetailBinding>inflateInternal(inflater, R.layout.activity_spray_shop_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySprayShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<ActivitySprayShopDetailBinding>inflateInternal(inflater, R.layout.activity_spray_shop_detail, null, false, component);
  }

  public static ActivitySprayShopDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySprayShopDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast to this type; a binding of another class throws ClassCastException.
    return (ActivitySprayShopDetailBinding)bind(component, view,
        R.layout.activity_spray_shop_detail);
  }
}
