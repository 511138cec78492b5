/*
 * Declares the data-binding base for fragment_base_recyclerview. It holds the layout's refresh
 * layout, list, header, frame and the nested empty/error binding, plus one bindable model
 * variable. Its static inflate and bind methods delegate to ViewDataBinding, which creates the
 * concrete binding for the layout, and the subclass supplies setBaseRecyclerViewModel. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), while the
 * deprecated ones take the component explicitly.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.base.BaseRecyclerViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBaseRecyclerviewBinding extends ViewDataBinding {
  /**
   * A binding of its own for the included empty/error layout rather than a plain view, so its
   * children are reached through it.
   */
  @NonNull
  public final ViewStubEmptyErrorBinding containerEmptyAndError;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected BaseRecyclerViewModel mBaseRecyclerViewModel;

  /**
   * Takes views already located by the subclass; _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected FragmentBaseRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubEmptyErrorBinding containerEmptyAndError, FrameLayout framelayout,
      ConstraintLayout headerContainer, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerEmptyAndError = containerEmptyAndError;
    this.framelayout = framelayout;
    this.headerContainer = headerContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract so the subclass decides what storing the model does; getBaseRecyclerViewModel returns
   * whatever was last stored, or null before any call.
   */
  public abstract void setBaseRecyclerViewModel(@Nullable BaseRecyclerViewModel baseRecyclerViewModel);

  @Nullable
  public BaseRecyclerViewModel getBaseRecyclerViewModel() {
    return mBaseRecyclerViewModel;
  }

  @NonNull
  public static FragmentBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns its binding, attaching
    // to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentBaseRecyclerviewBinding>inflateInternal(inflater, R.layout.fragment_base_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseRecyclerviewBinding>inflateInternal(inflater, R.layout.fragment_base_recyclerview, null, false, component);
  }

  public static FragmentBaseRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind maps an already inflated view to its binding; the cast relies on
    // the layout id being fixed to fragment_base_recyclerview.
    return (FragmentBaseRecyclerviewBinding) bind(component, view, R.layout.fragment_base_recyclerview);
  }
}
