/*
 * Fills the technician statistic detail layout from a SprayTechnicianBoardViewModel: four count
 * views show fields of the model's statistic LiveData, and two views forward clicks to the model.
 * setViewModel, invalidateAll and the LiveData callback record changes as bits in mDirtyFlags and
 * ask for a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views they concern. The LiveData is observed in slot 0, so a new statistic value
 * rewrites the texts without touching the click listeners.
 */
package com.selvelix.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvelix.erp.R;
import com.selvelix.erp.base.SingleLiveEvent;
import com.selvelix.erp.bean.dto.sprayflow.MyStatisticsDto;
import com.selvelix.erp.modules.sprayflow.board.technician.board.SprayTechnicianBoardViewModel;

public class LayoutTechnicianStatisticDetailBindingImpl extends LayoutTechnicianStatisticDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that carry an id but no binding expression are found by id and put at these fixed
    // indices of the bindings array. Indices 1 to 5 hold the views with expressions and index 0
    // holds the root, for 11 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_left, 6);
    sViewsWithIds.put(R.id.tvMonthDoneTitle, 7);
    sViewsWithIds.put(R.id.tvTodayDoneTitle, 8);
    sViewsWithIds.put(R.id.container_right, 9);
    sViewsWithIds.put(R.id.tvMonthReturnTitle, 10);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * Reused across rebinds, so a new view model only swaps the listener's target instead of
   * allocating a new listener.
   */
  private OnClickListenerImpl surfaceClickListener;
  // dirty flags: 0x1 statisticLiveData, 0x2 viewModel, 0x4 full rebind
  private long mDirtyFlags = -1;

  public LayoutTechnicianStatisticDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private LayoutTechnicianStatisticDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (ConstraintLayout) bindings[6]
      , (ConstraintLayout) bindings[9]
      , (TextView) bindings[1]
      , (TextView) bindings[4]
      , (TextView) bindings[3]
      , (TextView) bindings[7]
      , (TextView) bindings[5]
      , (TextView) bindings[10]
      , (TextView) bindings[2]
      , (TextView) bindings[8]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The tags on these views were only needed so mapBindings could locate them; they are cleared
    // once the views are found.
    this.rootLayout.setTag(null);
    this.tvMonthDoneCount.setTag(null);
    this.tvMonthDonePartCount.setTag(null);
    this.tvMonthDonePartTitle.setTag(null);
    this.tvMonthReturnCount.setTag(null);
    this.tvTodayDoneCount.setTag(null);
    setRootTag(root);
    // Marks a full bind, so the first executeBindings fills every view even before a view model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits with the full-rebind bit 0x4. Every
        // mask in executeBindings includes that bit.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 28 is the generated id of the viewModel variable
    if (28 == variableId) {
      setViewModel((SprayTechnicianBoardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SprayTechnicianBoardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that the view-model property changed, then schedules the
    // rebind that will act on bit 0x2.
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the statistic LiveData registered in executeBindings; no other slot is used, so
    // any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelStatisticLiveData((SingleLiveEvent<MyStatisticsDto>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelStatisticLiveData(SingleLiveEvent<MyStatisticsDto> ViewModelStatisticLiveData, int fieldId) {
    // A field id of 0 means the whole value changed. Setting 0x1 and returning true lets the base
    // class schedule a rebind that refreshes only the texts.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change recorded while this method runs sets
    // fresh bits and gets its own rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SprayTechnicianBoardViewModel viewModel = mViewModel;
    SingleLiveEvent<MyStatisticsDto> viewModelStatisticLiveData = null;
    MyStatisticsDto viewModelStatisticLiveDataGetValue = null;
    Integer monthPlateCount = null;
    Integer monthCount = null;
    Integer monthBackCount = null;
    Integer toDayCount = null;
    String monthPlateCountText = null;
    String monthCountText = null;
    String monthBackCountText = null;
    String toDayCountText = null;
    OnClickListenerImpl viewModelOnClickSurfaceView = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            viewModelStatisticLiveData = viewModel.getStatisticLiveData();
        }
        // Slot 0 is re-registered on every pass, so switching view models moves the observer to
        // the new LiveData, and a null model drops it.
        updateLiveDataRegistration(0, viewModelStatisticLiveData);

        if (viewModelStatisticLiveData != null) {
            viewModelStatisticLiveDataGetValue = viewModelStatisticLiveData.getValue();
        }

        if (viewModelStatisticLiveDataGetValue != null) {
            monthPlateCount = viewModelStatisticLiveDataGetValue.getMonthPlateCount();
            monthCount = viewModelStatisticLiveDataGetValue.getMonthCount();
            monthBackCount = viewModelStatisticLiveDataGetValue.getMonthBackCount();
            toDayCount = viewModelStatisticLiveDataGetValue.getToDayCount();
        }

        // Concatenation turns each Integer into text. For example, a month count of 12 shows "12",
        // while a missing statistic value leaves the Integer null and the view shows "null".
        monthPlateCountText = ("") + (monthPlateCount);
        monthCountText = ("") + (monthCount);
        monthBackCountText = ("") + (monthBackCount);
        toDayCountText = ("") + (toDayCount);
        // The listener depends only on the view model, so it is rebuilt for bit 0x2 or 0x4 but not
        // for a LiveData-only change (0x1).
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                if (surfaceClickListener == null) {
                    surfaceClickListener = new OnClickListenerImpl();
                }
                // When viewModel is null this stays null, and the two views below have their click
                // listener cleared.
                viewModelOnClickSurfaceView = surfaceClickListener.setValue(viewModel);
            }
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.tvMonthDoneCount, monthCountText);
        TextViewBindingAdapter.setText(this.tvMonthDonePartCount, monthPlateCountText);
        TextViewBindingAdapter.setText(this.tvMonthReturnCount, monthBackCountText);
        TextViewBindingAdapter.setText(this.tvTodayDoneCount, toDayCountText);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.tvMonthDonePartCount.setOnClickListener(viewModelOnClickSurfaceView);
        this.tvMonthDonePartTitle.setOnClickListener(viewModelOnClickSurfaceView);
    }
  }
  /**
   * Holds the current view model and passes each click, together with the clicked view, to its
   * onClickSurfaceView.
   */
  public static class OnClickListenerImpl implements View.OnClickListener{
    private SprayTechnicianBoardViewModel value;
    public OnClickListenerImpl setValue(SprayTechnicianBoardViewModel value) {
      this.value = value;
      // Returning null for a null value lets a caller clear a listener rather than install one
      // with no target.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onClickSurfaceView(arg0);
    }
  }
}
