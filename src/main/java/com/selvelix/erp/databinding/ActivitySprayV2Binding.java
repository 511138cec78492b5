/*
 * Holds typed references to the views of the activity_spray_v2 layout and to the SprayViewModel
 * variable the layout binds to, and offers the static entry points that create an instance. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and both bind
 * overloads go through ViewDataBinding.bind. The concrete subclass supplies the views through the
 * protected constructor and implements setSprayViewModel, the only setter for mSprayViewModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.spray.v2.SprayViewModel;
import com.selvelix.erp.view.OrientationToggleGroupView;
import com.selvelix.erp.view.SparyCarToggleTabView;

public abstract class ActivitySprayV2Binding extends ViewDataBinding {
  @NonNull
  public final SparyCarToggleTabView carToggleView;

  @NonNull
  public final ImageView cbWholeCarSpray;

  @NonNull
  public final LinearLayout llOTGContainer;

  @NonNull
  public final LinearLayout llWholeCarSpray;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final OrientationToggleGroupView toggleGroupView;

  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  @NonNull
  public final TextView tvMaintenanceCount;

  @NonNull
  public final TextView tvWholeCarSpray;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * May be null until a view model is set; the subclass reads it when bindings run, and because it
   * is changed through setSprayViewModel, the subclass can mark it dirty and schedule a rebind.
   */
  @Bindable
  protected SprayViewModel mSprayViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views passed in
   * are stored as given, so they must already be resolved from the inflated layout.
   */
  protected ActivitySprayV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SparyCarToggleTabView carToggleView, ImageView cbWholeCarSpray, LinearLayout llOTGContainer,
      LinearLayout llWholeCarSpray, ConstraintLayout main, OrientationToggleGroupView toggleGroupView,
      ToolbarWhiteBinding toolbarLayout, TextView tvMaintenanceCount, TextView tvWholeCarSpray,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carToggleView = carToggleView;
    this.cbWholeCarSpray = cbWholeCarSpray;
    this.llOTGContainer = llOTGContainer;
    this.llWholeCarSpray = llWholeCarSpray;
    this.main = main;
    this.toggleGroupView = toggleGroupView;
    this.toolbarLayout = toolbarLayout;
    this.tvMaintenanceCount = tvMaintenanceCount;
    this.tvWholeCarSpray = tvWholeCarSpray;
    this.viewPager2 = viewPager2;
  }

  public abstract void setSprayViewModel(@Nullable SprayViewModel sprayViewModel);

  @Nullable
  public SprayViewModel getSprayViewModel() {
    return mSprayViewModel;
  }

  @NonNull
  public static ActivitySprayV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with DataBindingUtil's default component;
    // attachToRoot true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySprayV2Binding>inflateInternal(inflater, R.layout.activity_spray_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySprayV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprayV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySprayV2Binding>inflateInternal(inflater, R.layout.activity_spray_v2, null, false, component);
  }

  public static ActivitySprayV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySprayV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_spray_v2 layout, since
    // ViewDataBinding.bind chooses the binding class from that layout id.
    return (ActivitySprayV2Binding)bind(component, view, R.layout.activity_spray_v2);
  }
}
