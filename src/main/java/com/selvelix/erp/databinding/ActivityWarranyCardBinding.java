/*
 * Declares the typed view references and the one view-model variable of the activity_warrany_card
 * layout, and leaves the binding logic to a subclass that implements setWarranyCardViewModel. The
 * static inflate and bind methods go through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and data binding returns the concrete binding for that
 * layout. The overloads that take no component use DataBindingUtil.getDefaultComponent(). Views
 * arrive through the protected constructor and the final fields keep them fixed after that.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.spray.warraycard.WarrayCardViewModel;

public abstract class ActivityWarranyCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat containerHeader;

  @NonNull
  public final LinearLayoutCompat containerInfo;

  @NonNull
  public final LinearLayoutCompat containerParts;

  @NonNull
  public final LinearLayoutCompat containerRules;

  @NonNull
  public final LinearLayoutCompat containerSurfaces;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Not a plain view but the nested binding of the included toolbar layout, so its views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  @NonNull
  public final TextView tvParts;

  @NonNull
  public final TextView tvTenantName;

  @NonNull
  public final TextView tvUnWarrantyScope;

  @NonNull
  public final TextView tvVin;

  @NonNull
  public final TextView tvWarrantyProvider;

  @NonNull
  public final TextView tvWarrantyScope;

  @NonNull
  public final TextView tvWarrantyTime;

  @NonNull
  public final TextView tvWarrantyType;

  /**
   * Read by getWarranyCardViewModel and written only by the subclass setter, so it stays null
   * until that setter runs.
   */
  @Bindable
  protected WarrayCardViewModel mWarranyCardViewModel;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable fields the subclass
   * tracks; each view argument is stored in its field unchanged.
   */
  protected ActivityWarranyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat containerHeader, LinearLayoutCompat containerInfo,
      LinearLayoutCompat containerParts, LinearLayoutCompat containerRules,
      LinearLayoutCompat containerSurfaces, ConstraintLayout content, ImageView ivBottom,
      ImageView ivLogo, ImageView ivQrcode, ConstraintLayout main, ToolbarWhiteBinding toolbarLayout,
      TextView tvParts, TextView tvTenantName, TextView tvUnWarrantyScope, TextView tvVin,
      TextView tvWarrantyProvider, TextView tvWarrantyScope, TextView tvWarrantyTime,
      TextView tvWarrantyType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerHeader = containerHeader;
    this.containerInfo = containerInfo;
    this.containerParts = containerParts;
    this.containerRules = containerRules;
    this.containerSurfaces = containerSurfaces;
    this.content = content;
    this.ivBottom = ivBottom;
    this.ivLogo = ivLogo;
    this.ivQrcode = ivQrcode;
    this.main = main;
    this.toolbarLayout = toolbarLayout;
    this.tvParts = tvParts;
    this.tvTenantName = tvTenantName;
    this.tvUnWarrantyScope = tvUnWarrantyScope;
    this.tvVin = tvVin;
    this.tvWarrantyProvider = tvWarrantyProvider;
    this.tvWarrantyScope = tvWarrantyScope;
    this.tvWarrantyTime = tvWarrantyTime;
    this.tvWarrantyType = tvWarrantyType;
  }

  /**
   * Accepts null; the subclass implementation stores the value in mWarranyCardViewModel.
   */
  public abstract void setWarranyCardViewModel(@Nullable WarrayCardViewModel warranyCardViewModel);

  @Nullable
  public WarrayCardViewModel getWarranyCardViewModel() {
    return mWarranyCardViewModel;
  }

  @NonNull
  public static ActivityWarranyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot is handed to the inflater, which adds the layout
    // under root when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarranyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which creates the binding registered for
    // R.layout.activity_warrany_card; the explicit type argument fixes the return type.
    return ViewDataBinding.<ActivityWarranyCardBinding>inflateInternal(inflater, R.layout.activity_warrany_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWarranyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarranyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the root comes back
    // detached.
    return ViewDataBinding.<ActivityWarranyCardBinding>inflateInternal(inflater, R.layout.activity_warrany_card, null, false, component);
  }

  public static ActivityWarranyCardBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWarranyCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on data binding returning the binding class registered for this layout id.
    return (ActivityWarranyCardBinding)bind(component, view, R.layout.activity_warrany_card);
  }
}
