/*
 * Declares the data-binding base for activity_spray_shop: seven view fields filled by the
 * constructor and one bindable view-model slot whose setter a subclass must supply. Every inflate
 * overload passes the layout id to ViewDataBinding.inflateInternal, and both bind overloads pass
 * it to ViewDataBinding.bind. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent. The class is abstract, so callers receive a subclass
 * instance through these factories and hold it as this type.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvelix.erp.R;
import com.selvelix.erp.modules.sprayflow.board.SprayFlowHomeViewModel;

/**
 * Binding for activity_spray_shop.
 */
public abstract class ActivitySprayShopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * This is the binding of an included layout, not a plain view, so its own views are reached
   * through this object.
   */
  @NonNull
  public final LayoutEmptyBinding emptyContainer;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Holds the value stored by the subclass setter; it is null until a view model is set.
   */
  @Bindable
  protected SprayFlowHomeViewModel mSprayShopViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields this binding
   * may track. The view fields are assigned only after the base is set up.
   */
  protected ActivitySprayShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView toolbarBack, TextView toolbarTitle, TextView etSearch, ImageView rightIcon,
      ViewPager2 viewPager2, LayoutEmptyBinding emptyContainer,
      BottomNavigationView bottomNavigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.etSearch = etSearch;
    this.rightIcon = rightIcon;
    this.viewPager2 = viewPager2;
    this.emptyContainer = emptyContainer;
    this.bottomNavigationView = bottomNavigationView;
  }

  public abstract void setSprayShopViewModel(@Nullable SprayFlowHomeViewModel sprayShopViewModel);

  @Nullable
  public SprayFlowHomeViewModel getSprayShopViewModel() {
    // Returns the stored field as is, without reading anything from the views.
    return mSprayShopViewModel;
  }

  @NonNull
  public static ActivitySprayShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When root is given it supplies layout parameters, and the
    // inflated view is added to it only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySprayShopBinding>inflateInternal(inflater, R.layout.activity_spray_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySprayShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result stays detached.
    return ViewDataBinding.<ActivitySprayShopBinding>inflateInternal(inflater, R.layout.activity_spray_shop, null, false, component);
  }

  public static ActivitySprayShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySprayShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type; a binding of another class for the view throws
    // ClassCastException.
    return (ActivitySprayShopBinding)bind(component, view, R.layout.activity_spray_shop);
  }
}
