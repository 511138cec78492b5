/*
 * Declares the data-binding contract for fragment_job_history_detail: the title TextView and
 * RecyclerView fields, plus a JobHistoryDetailViewModel variable whose setter a subclass supplies.
 * Every inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.fragment_job_history_detail. The non-deprecated overloads pass DataBindingUtil's
 * default component. The concrete instance comes back through those helpers and is cast to this
 * type.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.common.jobhistorydetail.JobHistoryDetailViewModel;

/**
 * Binding for fragment_job_history_detail.
 */
public abstract class FragmentJobHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held here so the getter works for every subclass; the abstract setter decides whether setting
   * it does anything beyond storing.
   */
  @Bindable
  protected JobHistoryDetailViewModel mJobHistoryDetailViewModel;

  /**
   * The view arguments arrive already resolved from the layout, and _localFieldCount tells the
   * base class how many observable fields the subclass tracks.
   */
  protected FragmentJobHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.recyclerView = recyclerView;
  }

  public abstract void setJobHistoryDetailViewModel(
      @Nullable JobHistoryDetailViewModel jobHistoryDetailViewModel);

  @Nullable
  public JobHistoryDetailViewModel getJobHistoryDetailViewModel() {
    return mJobHistoryDetailViewModel;
  }

  @NonNull
  public static FragmentJobHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; going through the helper
    // makes the result the binding tied to this layout.
    return ViewDataBinding.<FragmentJobHistoryDetailBinding>inflateInternal(inflater, R.layout.fragment_job_history_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJobHistoryDetailBinding>inflateInternal(inflater, R.layout.fragment_job_history_detail, null, false, component);
  }

  public static FragmentJobHistoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJobHistoryDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_job_history_detail, the layout ID the base
    // bind is given.
    return (FragmentJobHistoryDetailBinding)bind(component, view,
        R.layout.fragment_job_history_detail);
  }
}
