/*
 * Declares the data binding type for the activity_color_panel_texture_compare layout. It has final
 * fields for the ScaleDragViewGroup group, the RecyclerView and the included toolbar, plus a
 * bindable ColorPanelTextureCompareViewModel slot whose setter a subclass must supply. The static
 * inflate and bind methods pass the layout id and a binding component to ViewDataBinding, which
 * returns the concrete binding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.selvelix.erp.modules.colorpanelcompare.ColorPanelTextureCompareViewModel;
import com.selvelix.erp.widget.ScaleDragViewGroup;

public abstract class ActivityColorPanelTextureCompareBinding extends ViewDataBinding {
  @NonNull
  public final ScaleDragViewGroup group;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  /**
   * Written by setColorpanelCompareViewModel in ActivityColorPanelTextureCompareBindingImpl; it
   * stays null until a model is set.
   */
  @Bindable
  protected ColorPanelTextureCompareViewModel mColorpanelCompareViewModel;

  protected ActivityColorPanelTextureCompareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScaleDragViewGroup group, RecyclerView recyclerView,
      ToolbarWhiteBinding toolbarLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // ActivityColorPanelTextureCompareBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setColorpanelCompareViewModel(
      @Nullable ColorPanelTextureCompareViewModel colorpanelCompareViewModel);

  @Nullable
  public ColorPanelTextureCompareViewModel getColorpanelCompareViewModel() {
    return mColorpanelCompareViewModel;
  }

  @NonNull
  public static ActivityColorPanelTextureCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityColorPanelTextureCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout using root and returns the binding for it; attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<ActivityColorPanelTextureCompareBinding>inflateInternal(inflater, R.layout.activity_color_panel_texture_compare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityColorPanelTextureCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityColorPanelTextureCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityColorPanelTextureCompareBinding>inflateInternal(inflater, R.layout.activity_color_panel_texture_compare, null, false, component);
  }

  public static ActivityColorPanelTextureCompareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityColorPanelTextureCompareBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityColorPanelTextureCompareBinding)bind(component, view, R.layout.activity_color_panel_texture_compare);
  }
}
