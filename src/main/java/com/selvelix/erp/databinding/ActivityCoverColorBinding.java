/*
 * Declares the data-binding holder for the activity_cover_color layout: its view fields, a
 * bindable CoverColorViewModel slot, and static inflate and bind entry points. Every entry point
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, passing this layout id and a
 * binding component. That component defaults to DataBindingUtil.getDefaultComponent(). The library
 * then returns the concrete subclass that implements setColorViewModel. Callers set the view model
 * after inflating, and getColorViewModel reads back whatever was last set.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.order.color.CoverColorViewModel;
import com.selvelix.erp.view.SearchEditText;
import com.selvelix.erp.view.SlidingTabLayout;

public abstract class ActivityCoverColorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final SearchEditText clearEditText;

  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Protected so the subclass setter can write it; it stays null until setColorViewModel is
   * called.
   */
  @Bindable
  protected CoverColorViewModel mColorViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding, while each view
   * field is assigned exactly once here.
   */
  protected ActivityCoverColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSearch, SearchEditText clearEditText, LinearLayoutCompat main,
      SlidingTabLayout slidingTabLayout, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.clearEditText = clearEditText;
    this.main = main;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager2 = viewPager2;
  }

  /**
   * Abstract, so the concrete subclass decides what else setting the model does besides storing
   * it.
   */
  public abstract void setColorViewModel(@Nullable CoverColorViewModel colorViewModel);

  @Nullable
  public CoverColorViewModel getColorViewModel() {
    return mColorViewModel;
  }

  @NonNull
  public static ActivityCoverColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoverColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument supplies the cast. The object returned is whatever binding class
    // the data-binding library maps to this layout id.
    return ViewDataBinding.<ActivityCoverColorBinding>inflateInternal(inflater, R.layout.activity_cover_color, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoverColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoverColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false, so the root is left detached.
    return ViewDataBinding.<ActivityCoverColorBinding>inflateInternal(inflater, R.layout.activity_cover_color, null, false, component);
  }

  @NonNull
  public static ActivityCoverColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoverColorBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class for this layout id, and the cast narrows the
    // result to this type.
    return (ActivityCoverColorBinding)bind(component, view, R.layout.activity_cover_color);
  }
}
