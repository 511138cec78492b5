/*
 * Declares the typed data-binding API for fragment_spray_technician_board with a single bindable
 * variable, a SprayTechnicianBoardViewModel. Unlike the manager home binding, it exposes no
 * included layouts or view fields. Every inflate and bind overload passes this layout's id to
 * ViewDataBinding. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass must implement setBoardViewModel.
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
import com.selvelix.erp.modules.sprayflow.board.technician.board.SprayTechnicianBoardViewModel;

/**
 * Data binding for {@code fragment_spray_technician_board.xml}.
 * Data variable: {@code boardViewModel} → {@link com.selvelix.erp.modules.sprayflow.board.technician.board.SprayTechnicianBoardViewModel}
 */
public abstract class FragmentSprayTechnicianBoardBinding extends ViewDataBinding {
  /**
   * Observable backing field read by getBoardViewModel; it stays null until a subclass's
   * setBoardViewModel assigns it.
   */
  @Bindable
  protected SprayTechnicianBoardViewModel mBoardViewModel;

  /**
   * _localFieldCount is forwarded unchanged; the concrete subclass decides how many observable
   * sources it tracks.
   */
  protected FragmentSprayTechnicianBoardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null, so layout expressions that read this variable must tolerate an absent view
   * model.
   */
  public abstract void setBoardViewModel(@Nullable SprayTechnicianBoardViewModel boardViewModel);

  @Nullable
  public SprayTechnicianBoardViewModel getBoardViewModel() {
    return mBoardViewModel;
  }

  @NonNull
  public static FragmentSprayTechnicianBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, the non-deprecated way to inflate with a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSprayTechnicianBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal's result type is unchecked, so this layout id must be the one this class
    // describes.
    return ViewDataBinding.<FragmentSprayTechnicianBoardBinding>inflateInternal(inflater, R.layout.fragment_spray_technician_board, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentSprayTechnicianBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSprayTechnicianBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Root is null and attach is false, so the inflated view is never attached to a parent.
    return ViewDataBinding.<FragmentSprayTechnicianBoardBinding>inflateInternal(inflater, R.layout.fragment_spray_technician_board, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentSprayTechnicianBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSprayTechnicianBoardBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast holds only if the view came from fragment_spray_technician_board, since
    // ViewDataBinding.bind picks the binding by the given layout id.
    return (FragmentSprayTechnicianBoardBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_spray_technician_board);
  }
}
