/*
 * Concrete binding for the total-count layout that writes three fixed titles and their counts from
 * a StatisticDto into three square count views. setStatistic stores the DTO, sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits and passes each title and
 * count to SquareCountViewAdapter. Nothing is observed, so changes inside the DTO reach the views
 * only through another setStatistic call or invalidateAll.
 */
package com.selvelix.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutManagerBoardTotalCountBindingImpl extends LayoutManagerBoardTotalCountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every bound view is tagged in the layout, so no id-only lookup table is needed.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutManagerBoardTotalCountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root at 0 and the three count views at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutManagerBoardTotalCountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are no observed local fields, which is why onFieldChange returns false for any input.
    // Slots 3 and 2 are passed in the superclass parameter order, with llRepairing before
    // llWaitingRepair.
    super(bindingComponent, root, 0
        , (com.selvelix.erp.view.sprayshop.HorizontalSquareCountView) bindings[1]
        , (com.selvelix.erp.view.sprayshop.VerticalSquareCountView) bindings[3]
        , (com.selvelix.erp.view.sprayshop.VerticalSquareCountView) bindings[2]
        );

    this.llInner.setTag(null);
    this.llRepairing.setTag(null);
    this.llWaitingRepair.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 requests a full refresh. Together with bit 0x1 for statistic, this gives the 0x3
        // mask used in executeBindings.
        mDirtyFlags = 0x2L;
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
    // Only id 25 is accepted, and setStatistic passes the same id to notifyPropertyChanged.
    if (25 == variableId) {
      setStatistic((com.selvelix.erp.bean.dto.sprayflow.StatisticDto) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStatistic(@Nullable com.selvelix.erp.bean.dto.sprayflow.StatisticDto Statistic) {
    this.mStatistic = Statistic;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps a setStatistic that lands during binding from
    // being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.selvelix.erp.bean.dto.sprayflow.StatisticDto statistic = mStatistic;
    java.lang.Integer statisticDoingCount = null;
    java.lang.Integer statisticWaitCount = null;
    java.lang.Integer statisticInFactoryCount = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // With a null statistic all three counts stay null and are still passed to the
            // adapter, so the views are updated rather than left at their old values.
            if (statistic != null) {
                // read statistic.doingCount
                statisticDoingCount = statistic.getDoingCount();
                // read statistic.waitCount
                statisticWaitCount = statistic.getWaitCount();
                // read statistic.inFactoryCount
                statisticInFactoryCount = statistic.getInFactoryCount();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Each view gets a fixed title string with its count: llInner takes inFactoryCount,
      // llRepairing takes doingCount and llWaitingRepair takes waitCount.
      com.selvelix.erp.binding.sprayShop.SquareCountViewAdapter.setSquareViewTitleAndCount(this.llInner, "在厂", statisticInFactoryCount);
      com.selvelix.erp.binding.sprayShop.SquareCountViewAdapter.setSquareViewTitleAndCount(this.llRepairing, "施工", statisticDoingCount);
      com.selvelix.erp.binding.sprayShop.SquareCountViewAdapter.setSquareViewTitleAndCount(this.llWaitingRepair, "待修", statisticWaitCount);
    }
  }
  /* flag mapping
      flag 0 (0x1L): statistic
      flag 1 (0x2L): null
  flag mapping end*/
}
