/*
 * Holds the views of the spray-shop surface list screen as final fields, together with the
 * SprayShopSurfaceViewModel set through the abstract setter. The static inflate and bind methods
 * build or attach an instance for the activity_spray_shop_surface_list layout. The overloads
 * without a component argument pass DataBindingUtil's default component. The count views, the
 * totals text and the list are exposed for the screen's code to fill directly.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.sprayflow.surfacelist.SprayShopSurfaceViewModel;

public abstract class ActivitySprayShopSurfaceListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llPartCount;

  @NonNull
  public final LinearLayoutCompat llSurfaceCount;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * toolbarLayout is the binding of an included toolbar layout, so the toolbar's views are reached
   * through its fields.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalSquare;

  @Bindable
  protected SprayShopSurfaceViewModel mSurfaceViewModel;

  /**
   * The subclass passes 0 for _localFieldCount, because this layout observes no LiveData or
   * observable fields.
   */
  protected ActivitySprayShopSurfaceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llPartCount, LinearLayoutCompat llSurfaceCount,
      ConstraintLayout main, RecyclerView recyclerView, ToolbarWhiteBinding toolbarLayout,
      TextView tvTotalCount, TextView tvTotalSquare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPartCount = llPartCount;
    this.llSurfaceCount = llSurfaceCount;
    this.main = main;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalSquare = tvTotalSquare;
  }

  /**
   * The subclass's implementation only stores the model, so setting it does not change any view.
   */
  public abstract void setSurfaceViewModel(@Nullable SprayShopSurfaceViewModel surfaceViewModel);

  @Nullable
  public SprayShopSurfaceViewModel getSurfaceViewModel() {
    return mSurfaceViewModel;
  }

  @NonNull
  public static ActivitySprayShopSurfaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayShopSurfaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; inflateInternal returns the
    // binding mapped to this layout id.
    return ViewDataBinding.<ActivitySprayShopSurfaceListBinding>inflateInternal(inflater, R.layout.activity_spray_shop_surface_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySprayShopSurfaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayShopSurfaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is unattached until the caller adds it.
    return ViewDataBinding.<ActivitySprayShopSurfaceListBinding>inflateInternal(inflater, R.layout.activity_spray_shop_surface_list, null, false, component);
  }

  public static ActivitySprayShopSurfaceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySprayShopSurfaceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from activity_spray_shop_surface_list.
    return (ActivitySprayShopSurfaceListBinding)bind(component, view, R.layout.activity_spray_shop_surface_list);
  }
}
