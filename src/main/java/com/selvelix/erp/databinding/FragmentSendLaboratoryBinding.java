/*
 * Extends ViewDataBinding, unlike the plain view bindings, so layout inflation and view lookup go
 * through the data binding library, and every instance is a concrete subclass. Besides three views
 * it carries a SendLaborViewModel reference: callers set it through the abstract setter and read
 * it back with getSendLaborViewModel. Each non-deprecated overload forwards to a deprecated one,
 * passing DataBindingUtil.getDefaultComponent().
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
import com.selvelix.erp.modules.common.labor.SendLaborViewModel;

public abstract class FragmentSendLaboratoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSendLabor;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SendLaborViewModel mSendLaborViewModel;

  protected FragmentSendLaboratoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSendLabor, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendLabor = btnSendLabor;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the concrete subclass decides how the model is stored.
   */
  public abstract void setSendLaborViewModel(@Nullable SendLaborViewModel sendLaborViewModel);

  @Nullable
  public SendLaborViewModel getSendLaborViewModel() {
    return mSendLaborViewModel;
  }

  @NonNull
  public static FragmentSendLaboratoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot goes straight to the library, unlike the manual addView used by the plain view
    // bindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendLaboratoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_laboratory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendLaboratoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendLaboratoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_laboratory, null, false, component);
  }

  public static FragmentSendLaboratoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendLaboratoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns a ViewDataBinding, so the result is cast to this type.
    return (FragmentSendLaboratoryBinding)bind(component, view, R.layout.fragment_send_laboratory);
  }
}
