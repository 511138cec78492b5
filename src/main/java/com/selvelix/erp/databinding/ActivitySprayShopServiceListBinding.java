/*
 * Holds the views of the spray-shop service list screen as final fields, together with the
 * SprayShopServiceListViewModel they are bound to. The concrete subclass assigns that model and
 * reacts to changes in it. The static inflate and bind methods create an instance from the
 * activity_spray_shop_service_list layout or attach one to a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component. Screens reach
 * their widgets through these fields instead of findViewById, and expressions on the model have no
 * effect until setServiceViewModel is called.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.sprayflow.servicelist.SprayShopServiceListViewModel;

public abstract class ActivitySprayShopServiceListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  /**
   * layoutEmptyView is the binding object of an included layout, not a view, so its own children
   * are reached through that binding's fields.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmptyView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat searchContainer;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SprayShopServiceListViewModel mServiceViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the subclass passes 1, for
   * the keyword LiveData.
   */
  protected ActivitySprayShopServiceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSearch, AppCompatEditText etSearch, ImageView ivClear,
      LayoutEmptyBinding layoutEmptyView, ConstraintLayout main, RecyclerView recyclerView,
      LinearLayoutCompat searchContainer, ImageView toolbarBack,
      LinearLayoutCompat toolbarLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutEmptyView = layoutEmptyView;
    this.main = main;
    this.recyclerView = recyclerView;
    this.searchContainer = searchContainer;
    this.toolbarBack = toolbarBack;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses must both store the model and schedule a rebind; a null model makes the next
   * executeBindings clear the click listeners and the search text.
   */
  public abstract void setServiceViewModel(@Nullable SprayShopServiceListViewModel serviceViewModel);

  @Nullable
  public SprayShopServiceListViewModel getServiceViewModel() {
    return mServiceViewModel;
  }

  @NonNull
  public static ActivitySprayShopServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayShopServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the framework maps to it;
    // with attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ActivitySprayShopServiceListBinding>inflateInternal(inflater, R.layout.activity_spray_shop_service_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySprayShopServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayShopServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is unattached and gets no parent layout parameters.
    return ViewDataBinding.<ActivitySprayShopServiceListBinding>inflateInternal(inflater, R.layout.activity_spray_shop_service_list, null, false, component);
  }

  public static ActivitySprayShopServiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySprayShopServiceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind(component, view, layoutId) finds or creates the binding for a view already
    // inflated from this layout; the cast holds only for views from that layout.
    return (ActivitySprayShopServiceListBinding)bind(component, view, R.layout.activity_spray_shop_service_list);
  }
}
