/*
 * Declares the typed views for R.layout.activity_job_history: a FrameLayout container and an
 * included toolbar that has its own ToolbarWhiteBinding. It has no binding variables, and its
 * static inflate and bind methods go through ViewDataBinding with DataBindingUtil's default
 * component unless one is given.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvelix.erp.R;

/**
 * This class carries type information from layout files to their runtime views.
 * This class holds strong references to bound views, so bindings should be
 * set to null when they are no longer needed, such as in fragment
 * onDestroyView.
 */
public abstract class ActivityJobHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Nested binding for the included toolbar layout; the toolbar's views are reached through it.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  /**
   * _localFieldCount is the number of observable slots the concrete binding registers.
   */
  protected ActivityJobHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ToolbarWhiteBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityJobHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; passing the default component
    // gives the same result as the three-argument form.
    return ViewDataBinding.<ActivityJobHistoryBinding>inflateInternal(inflater, R.layout.activity_job_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJobHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view, since no parent is passed.
    return ViewDataBinding.<ActivityJobHistoryBinding>inflateInternal(inflater, R.layout.activity_job_history, null, false, component);
  }

  public static ActivityJobHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJobHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for the activity_job_history layout.
    return (ActivityJobHistoryBinding)bind(component, view, R.layout.activity_job_history);
  }
}
