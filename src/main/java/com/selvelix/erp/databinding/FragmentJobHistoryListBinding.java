/*
 * Declares the data-binding contract for fragment_job_history_list: a RecyclerView field and a
 * JobHistoryListViewModel variable whose setter a subclass supplies. Every inflate and bind
 * overload funnels into a ViewDataBinding helper keyed by R.layout.fragment_job_history_list. The
 * two-argument bind and the non-deprecated inflate overloads pass DataBindingUtil's default
 * component.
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
import com.selvelix.erp.modules.jobhistory.fragment.JobHistoryListViewModel;

/**
 * Binding for fragment_job_history_list.
 */
public abstract class FragmentJobHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stored in the base so getJobHistoryListViewModel reads it directly; anything setting it does
   * beyond storing is left to the subclass setter.
   */
  @Bindable
  protected JobHistoryListViewModel mJobHistoryListViewModel;

  protected FragmentJobHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setJobHistoryListViewModel(
      @Nullable JobHistoryListViewModel jobHistoryListViewModel);

  @Nullable
  public JobHistoryListViewModel getJobHistoryListViewModel() {
    return mJobHistoryListViewModel;
  }

  @NonNull
  public static FragmentJobHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJobHistoryListBinding>inflateInternal(inflater, R.layout.fragment_job_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJobHistoryListBinding>inflateInternal(inflater, R.layout.fragment_job_history_list, null, false, component);
  }

  public static FragmentJobHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJobHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from fragment_job_history_list, the layout ID the base bind is
    // given.
    return (FragmentJobHistoryListBinding)bind(component, view, R.layout.fragment_job_history_list);
  }
}
