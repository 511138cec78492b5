/*
 * Declares the typed view fields and the JobDetailViewModel variable for
 * R.layout.activity_job_detail, and leaves the binding logic to a subclass such as
 * ActivityJobDetailBindingImpl. The static inflate and bind methods go through ViewDataBinding
 * with DataBindingUtil's default component, and the data binding framework picks the concrete
 * class by layout id. Callers inflate or bind first, then pass a model to setJobDetailViewModel,
 * after which getJobDetailViewModel returns it.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.job.JobDetailViewModel;
import com.selvelix.erp.view.NumberEditText;
import com.selvelix.erp.view.SprayServicePaintColorView;
import com.selvelix.erp.view.TabViewLayout;

/**
 * This class carries type information from layout files to their runtime views.
 * This class holds strong references to bound views, so bindings should be
 * set to null when they are no longer needed, such as in fragment
 * onDestroyView.
 */
public abstract class ActivityJobDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final TextView btnCompare;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView btnSendLabor;

  /**
   * Two-way text field: ActivityJobDetailBindingImpl writes estimateTotalWeight into it and copies
   * the user's edits back into that property.
   */
  @NonNull
  public final NumberEditText etTotalWeight;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final SprayServicePaintColorView paintColorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvLabor;

  @NonNull
  public final TabViewLayout tabView;

  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final TextView tvNoContentView;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final View viewLine;

  @Bindable
  protected JobDetailViewModel mJobDetailViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers;
   * ActivityJobDetailBindingImpl passes 6, one for each view model property it observes. The view
   * arguments come from that subclass's mapped bindings array.
   */
  protected ActivityJobDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnBack, TextView btnCompare, TextView btnLeft, TextView btnRight,
      TextView btnSendLabor, NumberEditText etTotalWeight, ImageView ivEmpty,
      SprayServicePaintColorView paintColorView, RecyclerView recyclerView, RecyclerView rvLabor,
      TabViewLayout tabView, LinearLayoutCompat toolbarLayout, TextView tvNoContentView,
      TextView tvToolbarTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCompare = btnCompare;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnSendLabor = btnSendLabor;
    this.etTotalWeight = etTotalWeight;
    this.ivEmpty = ivEmpty;
    this.paintColorView = paintColorView;
    this.recyclerView = recyclerView;
    this.rvLabor = rvLabor;
    this.tabView = tabView;
    this.toolbarLayout = toolbarLayout;
    this.tvNoContentView = tvNoContentView;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewLine = viewLine;
  }

  /**
   * Implementations store the model, flag it dirty and schedule a rebind; null is accepted and
   * leaves the bound views at their default values.
   */
  public abstract void setJobDetailViewModel(@Nullable JobDetailViewModel jobDetailViewModel);

  @Nullable
  public JobDetailViewModel getJobDetailViewModel() {
    return mJobDetailViewModel;
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; the four-argument form takes an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJobDetailBinding>inflateInternal(inflater, R.layout.activity_job_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is never attached, since no parent is passed.
    return ViewDataBinding.<ActivityJobDetailBinding>inflateInternal(inflater, R.layout.activity_job_detail, null, false, component);
  }

  public static ActivityJobDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJobDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's protected bind for the activity_job_detail layout and casts
    // its result to this type.
    return (ActivityJobDetailBinding)bind(component, view, R.layout.activity_job_detail);
  }
}
