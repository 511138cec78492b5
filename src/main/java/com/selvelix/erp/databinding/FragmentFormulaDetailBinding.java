/*
 * Base binding for the formula detail layout, holding a Barrier, text buttons for requesting from
 * the cloud and for use, a rotate ImageView, a RecyclerView, a description, a CornerTextView flag
 * and a title, along with a formula detail view model as a bindable variable. Every static inflate
 * and bind overload goes through ViewDataBinding with this layout's id and casts the result to
 * this type. Storing the model and reacting to it are left to the subclass that implements the
 * abstract setter.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.common.formuladetail.FormulaDetailViewModel;
import com.selvelix.erp.view.CornerTextView;

public abstract class FragmentFormulaDetailBinding extends ViewDataBinding {
  /**
   * A constraint layout Barrier is a helper that positions other views and draws nothing. It is
   * kept as a field like the other views with ids.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnRequestCloud;

  @NonNull
  public final ImageView btnRotate;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final CornerTextView tvOAFormulaFlag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass setter and read back through getFormulaDetailViewModel. It stays null
   * until a model is set.
   */
  @Bindable
  protected FormulaDetailViewModel mFormulaDetailViewModel;

  /**
   * The view arguments are assigned in order to the public final fields. _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected FragmentFormulaDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, TextView btnRequestCloud, ImageView btnRotate,
      TextView btnUse, RecyclerView recyclerView, TextView tvDescription,
      CornerTextView tvOAFormulaFlag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnRequestCloud = btnRequestCloud;
    this.btnRotate = btnRotate;
    this.btnUse = btnUse;
    this.recyclerView = recyclerView;
    this.tvDescription = tvDescription;
    this.tvOAFormulaFlag = tvOAFormulaFlag;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses store the model and schedule a rebind of the views that depend on it. null is
   * allowed.
   */
  public abstract void setFormulaDetailViewModel(@Nullable FormulaDetailViewModel formulaDetailViewModel);

  @Nullable
  public FormulaDetailViewModel getFormulaDetailViewModel() {
    return mFormulaDetailViewModel;
  }

  @NonNull
  public static FragmentFormulaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormulaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFormulaDetailBinding>inflateInternal(inflater, R.layout.fragment_formula_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFormulaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormulaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller has to add the root to a container.
    return ViewDataBinding.<FragmentFormulaDetailBinding>inflateInternal(inflater, R.layout.fragment_formula_detail, null, false, component);
  }

  public static FragmentFormulaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFormulaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding resolves the binding for this view using this layout's id. The cast assumes
    // the view came from fragment_formula_detail.
    return (FragmentFormulaDetailBinding)bind(component, view, R.layout.fragment_formula_detail);
  }
}
