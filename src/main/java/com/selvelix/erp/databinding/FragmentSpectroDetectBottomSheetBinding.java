/*
 * Declares the data-bound form of the fragment_spectro_detect_bottom_sheet layout. It holds final
 * references to its buttons, progress bar, status texts and a SpectroCheckLoopView. It also holds
 * four bindable variables: two ObservableBoolean flags and two ObservableArrayList groups of
 * SpectroVerifyHistoryDto. The setters are abstract, so the implementing subclass decides which
 * variables drive the views; the getters here only return the stored fields. Every inflate and
 * bind overload ends in ViewDataBinding, and the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.selvelix.erp.R;
import com.selvelix.erp.bean.dto.SpectroVerifyHistoryDto;
import com.selvelix.erp.view.SpectroCheckLoopView;

public abstract class FragmentSpectroDetectBottomSheetBinding extends ViewDataBinding {
  /**
   * The subclass setters write these fields; each one is null until its setter is called.
   */
  @Bindable
  protected ObservableArrayList<SpectroVerifyHistoryDto> mFirstGroupHistoies;

  @Bindable
  protected ObservableBoolean mMeasuring;

  @Bindable
  protected ObservableBoolean mResult;

  @Bindable
  protected ObservableArrayList<SpectroVerifyHistoryDto> mSecondGroupHistories;

  @NonNull
  public final AppCompatImageView btnCheck;

  @NonNull
  public final TextView btnRetryMeasure;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final SpectroCheckLoopView loopView1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable variables the subclass can watch; the view
   * arguments arrive in this fixed order from the subclass's mapped bindings.
   */
  protected FragmentSpectroDetectBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnCheck, TextView btnRetryMeasure,
      ConstraintLayout buttonsContainer, SpectroCheckLoopView loopView1, ProgressBar progressBar,
      TextView tvDescription, TextView tvStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnRetryMeasure = btnRetryMeasure;
    this.buttonsContainer = buttonsContainer;
    this.loopView1 = loopView1;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract; whether a change to this list updates any view depends on the subclass's
   * implementation.
   */
  public abstract void setFirstGroupHistoies(
      @Nullable ObservableArrayList<SpectroVerifyHistoryDto> firstGroupHistoies);

  @Nullable
  public ObservableArrayList<SpectroVerifyHistoryDto> getFirstGroupHistoies() {
    return mFirstGroupHistoies;
  }

  public abstract void setSecondGroupHistories(
      @Nullable ObservableArrayList<SpectroVerifyHistoryDto> secondGroupHistories);

  @Nullable
  public ObservableArrayList<SpectroVerifyHistoryDto> getSecondGroupHistories() {
    return mSecondGroupHistories;
  }

  public abstract void setMeasuring(@Nullable ObservableBoolean measuring);

  @Nullable
  public ObservableBoolean getMeasuring() {
    return mMeasuring;
  }

  public abstract void setResult(@Nullable ObservableBoolean result);

  @Nullable
  public ObservableBoolean getResult() {
    return mResult;
  }

  @NonNull
  public static FragmentSpectroDetectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the deprecated two-argument form called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpectroDetectBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; inflateInternal returns the binding built for
    // this layout id, typed as this class.
    return ViewDataBinding.<FragmentSpectroDetectBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_spectro_detect_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentSpectroDetectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpectroDetectBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSpectroDetectBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_spectro_detect_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpectroDetectBottomSheetBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpectroDetectBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind builds the binding for this layout id; the cast relies on the view
    // having been inflated from this layout.
    return (FragmentSpectroDetectBottomSheetBinding)bind(component, view, R.layout.fragment_spectro_detect_bottom_sheet);
  }
}
