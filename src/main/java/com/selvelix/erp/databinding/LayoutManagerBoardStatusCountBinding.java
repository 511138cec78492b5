/*
 * Data-binding entry point for layout_manager_board_status_count, holding four LinearLayoutCompat
 * views and a SprayManagerHomeViewModel. This class is abstract. Each inflate and bind overload
 * delegates to the data binding library with this layout's id, and the library returns a concrete
 * subclass. The overloads without a component argument use DataBindingUtil.getDefaultComponent().
 * The view model starts as null and is provided through the abstract setViewModel, while
 * getViewModel only reads the protected field.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel;

public abstract class LayoutManagerBoardStatusCountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llBack;

  @NonNull
  public final LinearLayoutCompat llLateDelivery;

  @NonNull
  public final LinearLayoutCompat llPauseWork;

  @NonNull
  public final LinearLayoutCompat llTimeoutWarning;

  @Bindable
  protected SprayManagerHomeViewModel mViewModel;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, which does
   * the binding bookkeeping. Subclasses supply the four views.
   */
  protected LayoutManagerBoardStatusCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llBack, LinearLayoutCompat llLateDelivery,
      LinearLayoutCompat llPauseWork, LinearLayoutCompat llTimeoutWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llLateDelivery = llLateDelivery;
    this.llPauseWork = llPauseWork;
    this.llTimeoutWarning = llTimeoutWarning;
  }

  /**
   * Abstract, so the concrete subclass decides how a new view model is stored and when the bound
   * views are refreshed.
   */
  public abstract void setViewModel(@Nullable SprayManagerHomeViewModel viewModel);

  @Nullable
  public SprayManagerHomeViewModel getViewModel() {
    // Returns the field as last stored. The result is null before any setViewModel call or after
    // setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static LayoutManagerBoardStatusCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers without their own component avoid
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManagerBoardStatusCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and produces the matching binding instance.
    // root and attachToRoot are passed through unchanged.
    return ViewDataBinding.<LayoutManagerBoardStatusCountBinding>inflateInternal(inflater, R.layout.layout_manager_board_status_count, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManagerBoardStatusCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManagerBoardStatusCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attaching, so the resulting root view is detached.
    return ViewDataBinding.<LayoutManagerBoardStatusCountBinding>inflateInternal(inflater, R.layout.layout_manager_board_status_count, null, false, component);
  }

  public static LayoutManagerBoardStatusCountBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component. Unlike the inflate overloads,
    // this method is not annotated @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManagerBoardStatusCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view for this layout id through ViewDataBinding, then casts the result to this
    // type.
    return (LayoutManagerBoardStatusCountBinding)bind(component, view, R.layout.layout_manager_board_status_count);
  }
}
