/*
 * Declares the typed data-binding API for fragment_spray_manager_home: one bindable manager view
 * model and the binding of one included layout, layoutDetails. FragmentSprayManagerHomeBindingImpl
 * extends it and implements setManagerViewModel. Every inflate and bind overload hands this
 * layout's id to ViewDataBinding. The overloads without a component argument pass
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

import com.selvelix.erp.R;
import com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel;

/**
 * Data binding for {@code fragment_spray_manager_home.xml}.
 * Data variable: {@code managerViewModel} → {@link com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel}
 */
public abstract class FragmentSprayManagerHomeBinding extends ViewDataBinding {
  /**
   * Binding for the included layout_manager_board_vehicles_count layout, supplied by the subclass
   * from its bindings array, so callers can reach the include's views and variables directly.
   */
  @NonNull
  public final LayoutManagerBoardVehiclesCountBinding layoutDetails;

  /**
   * Observable property; the subclass setter assigns it, then notifies property id 15 and requests
   * a rebind.
   */
  @Bindable
  protected SprayManagerHomeViewModel mManagerViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks;
   * FragmentSprayManagerHomeBindingImpl passes 2.
   */
  protected FragmentSprayManagerHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutManagerBoardVehiclesCountBinding layoutDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDetails = layoutDetails;
  }

  /**
   * Accepts null; in the subclass a null view model leads to null statistics being pushed into the
   * includes.
   */
  public abstract void setManagerViewModel(@Nullable SprayManagerHomeViewModel managerViewModel);

  @Nullable
  public SprayManagerHomeViewModel getManagerViewModel() {
    return mManagerViewModel;
  }

  @NonNull
  public static FragmentSprayManagerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSprayManagerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal's result type is unchecked, so the layout id given here must be the one this
    // class describes.
    return ViewDataBinding.<FragmentSprayManagerHomeBinding>inflateInternal(inflater, R.layout.fragment_spray_manager_home, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentSprayManagerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSprayManagerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The root is fixed to null and attach to false, so the result is never attached to a parent.
    return ViewDataBinding.<FragmentSprayManagerHomeBinding>inflateInternal(inflater, R.layout.fragment_spray_manager_home, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentSprayManagerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSprayManagerHomeBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast holds only if the view was inflated from fragment_spray_manager_home, since
    // ViewDataBinding.bind selects the binding class by the given layout id.
    return (FragmentSprayManagerHomeBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_spray_manager_home);
  }
}
