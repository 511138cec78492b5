/*
 * Keeps the procedure counts layout in step with a StatisticDto and sends clicks on the first
 * count view to the view model. Each setter stores its value, sets a bit in mDirtyFlags under a
 * lock and requests a rebind. executeBindings later takes and clears those bits and redraws only
 * what they cover. Bit 0x1 follows statistic, 0x2 viewModel and 0x4 a full invalidation, and 0x4
 * is the only bit that installs the click listener. The view model is never pushed into the views;
 * it is read at click time instead, so changing it needs no redraw.
 */
package com.selvelix.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutProceduresCountBindingImpl extends LayoutProceduresCountBinding implements com.selvelix.erp.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views mapped by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single listener with source id 1, routed to _internalCallbackOnClick and attached only to
     * tvProcedure11.
     */
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x4 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutProceduresCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at index 0 plus the ten count views at 1 to 10, in the order the
        // super constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutProceduresCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange handles no case.
        super(bindingComponent, root, 0
            , (com.selvelix.erp.view.sprayshop.ProcedureCountView) bindings[1]
            , (com.selvelix.erp.view.sprayshop.ProcedureCountView) bindings[2]
            , (com.selvelix.erp.view.sprayshop.ProcedureCountView) bindings[3]
            , (com.selvelix.erp.view.sprayshop.ProcedureCountView) bindings[4]
            , (com.selvelix.erp.view.sprayshop.ProcedureCountView) bindings[5]
            , (com.selvelix.erp.view.sprayshop.ProcedureCountView) bindings[6]
            , (com.selvelix.erp.view.sprayshop.ProcedureCountView) bindings[7]
            , (com.selvelix.erp.view.sprayshop.ProcedureCountView) bindings[8]
            , (com.selvelix.erp.view.sprayshop.ProcedureCountView) bindings[9]
            , (com.selvelix.erp.view.sprayshop.ProcedureCountView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and on every count view once each is held in a field.
        this.mboundView0.setTag(null);
        this.tvProcedure11.setTag(null);
        this.tvProcedure12.setTag(null);
        this.tvProcedure13.setTag(null);
        this.tvProcedure21.setTag(null);
        this.tvProcedure22.setTag(null);
        this.tvProcedure23.setTag(null);
        this.tvProcedure31.setTag(null);
        this.tvProcedure32.setTag(null);
        this.tvProcedure33.setTag(null);
        this.tvProcedure41.setTag(null);
        // Links the root back to this binding so the binding can be found from the view.
        setRootTag(root);
        // Created before invalidateAll, so the first pass, which sees bit 0x4, has a listener to
        // attach.
        mCallback1 = new com.selvelix.erp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops bits 0x1 and 0x2; bit 0x4 alone already
                // enters every branch of executeBindings that either of them could.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // call until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException at the cast.
        if (25 == variableId) {
            setStatistic((com.selvelix.erp.bean.dto.sprayflow.StatisticDto) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatistic(@Nullable com.selvelix.erp.bean.dto.sprayflow.StatisticDto Statistic) {
        this.mStatistic = Statistic;
        synchronized(this) {
            // Notifies with the same id 25 that setVariable maps to this setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x2, which no branch of executeBindings tests, so the rebind requested
            // below leaves the views as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored and returns
        // false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter that runs during this pass sets
        // new bits for the next pass and its change is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every count stays null when statistic is null, and that null is what each view receives.
        java.lang.Integer statisticPolishingWaitCount = null;
        java.lang.Integer statisticSprayWaitCount = null;
        java.lang.Integer statisticPlateWaitCount = null;
        java.lang.Integer statisticDoneCount = null;
        com.selvelix.erp.bean.dto.sprayflow.StatisticDto statistic = mStatistic;
        java.lang.Integer statisticCheckWaitCount = null;
        java.lang.Integer statisticSprayDoingCount = null;
        java.lang.Integer statisticMetalWaitCount = null;
        java.lang.Integer statisticBaseDoingCount = null;
        java.lang.Integer statisticCleanDoingCount = null;
        java.lang.Integer statisticPlateDoingCount = null;
        java.lang.Integer statisticMetalDoingCount = null;
        java.lang.Integer statisticPolishingDoingCount = null;
        java.lang.Integer statisticFrontCheckWaitCount = null;
        java.lang.Integer statisticWaitCount = null;
        java.lang.Integer statisticCleanWaitCount = null;
        java.lang.Integer statisticBaseWaitCount = null;
        java.lang.Integer statisticCheckDoingCount = null;
        java.lang.Integer statisticFrontCheckDoingCount = null;
        com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel viewModel = mViewModel;

        // 0x5 combines the statistic bit with the full invalidation bit: flags 0x1 after
        // setStatistic enter here, while 0x2 from setViewModel alone does not.
        if ((dirtyFlags & 0x5L) != 0) {



                if (statistic != null) {
                    // read statistic.polishingWaitCount
                    statisticPolishingWaitCount = statistic.getPolishingWaitCount();
                    // read statistic.sprayWaitCount
                    statisticSprayWaitCount = statistic.getSprayWaitCount();
                    // read statistic.plateWaitCount
                    statisticPlateWaitCount = statistic.getPlateWaitCount();
                    // read statistic.doneCount
                    statisticDoneCount = statistic.getDoneCount();
                    // read statistic.checkWaitCount
                    statisticCheckWaitCount = statistic.getCheckWaitCount();
                    // read statistic.sprayDoingCount
                    statisticSprayDoingCount = statistic.getSprayDoingCount();
                    // read statistic.metalWaitCount
                    statisticMetalWaitCount = statistic.getMetalWaitCount();
                    // read statistic.baseDoingCount
                    statisticBaseDoingCount = statistic.getBaseDoingCount();
                    // read statistic.cleanDoingCount
                    statisticCleanDoingCount = statistic.getCleanDoingCount();
                    // read statistic.plateDoingCount
                    statisticPlateDoingCount = statistic.getPlateDoingCount();
                    // read statistic.metalDoingCount
                    statisticMetalDoingCount = statistic.getMetalDoingCount();
                    // read statistic.polishingDoingCount
                    statisticPolishingDoingCount = statistic.getPolishingDoingCount();
                    // read statistic.frontCheckWaitCount
                    statisticFrontCheckWaitCount = statistic.getFrontCheckWaitCount();
                    // read statistic.waitCount
                    statisticWaitCount = statistic.getWaitCount();
                    // read statistic.cleanWaitCount
                    statisticCleanWaitCount = statistic.getCleanWaitCount();
                    // read statistic.baseWaitCount
                    statisticBaseWaitCount = statistic.getBaseWaitCount();
                    // read statistic.checkDoingCount
                    statisticCheckDoingCount = statistic.getCheckDoingCount();
                    // read statistic.frontCheckDoingCount
                    statisticFrontCheckDoingCount = statistic.getFrontCheckDoingCount();
                }
        }
        // Only a full invalidation attaches the listener, so a later pass with flags 0x1 leaves
        // the existing listener in place without setting it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvProcedure11.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Each view gets a wait and a doing count as a pair; tvProcedure11 and tvProcedure41
            // get null for the first value and only waitCount or doneCount for the second.
            com.selvelix.erp.binding.sprayShop.ProcedureCountViewAdapter.setProcessColorAndCount(this.tvProcedure11, (java.lang.Integer) null, statisticWaitCount);
            com.selvelix.erp.binding.sprayShop.ProcedureCountViewAdapter.setProcessColorAndCount(this.tvProcedure12, statisticMetalWaitCount, statisticMetalDoingCount);
            com.selvelix.erp.binding.sprayShop.ProcedureCountViewAdapter.setProcessColorAndCount(this.tvProcedure13, statisticBaseWaitCount, statisticBaseDoingCount);
            com.selvelix.erp.binding.sprayShop.ProcedureCountViewAdapter.setProcessColorAndCount(this.tvProcedure21, statisticSprayWaitCount, statisticSprayDoingCount);
            com.selvelix.erp.binding.sprayShop.ProcedureCountViewAdapter.setProcessColorAndCount(this.tvProcedure22, statisticPlateWaitCount, statisticPlateDoingCount);
            com.selvelix.erp.binding.sprayShop.ProcedureCountViewAdapter.setProcessColorAndCount(this.tvProcedure23, statisticPolishingWaitCount, statisticPolishingDoingCount);
            com.selvelix.erp.binding.sprayShop.ProcedureCountViewAdapter.setProcessColorAndCount(this.tvProcedure31, statisticCleanWaitCount, statisticCleanDoingCount);
            com.selvelix.erp.binding.sprayShop.ProcedureCountViewAdapter.setProcessColorAndCount(this.tvProcedure32, statisticCheckWaitCount, statisticCheckDoingCount);
            com.selvelix.erp.binding.sprayShop.ProcedureCountViewAdapter.setProcessColorAndCount(this.tvProcedure33, statisticFrontCheckWaitCount, statisticFrontCheckDoingCount);
            com.selvelix.erp.binding.sprayShop.ProcedureCountViewAdapter.setProcessColorAndCount(this.tvProcedure41, (java.lang.Integer) null, statisticDoneCount);
        }
    }
    /**
     * sourceId goes unchecked because mCallback1, with id 1, is the only callback created.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel viewModel = mViewModel;



        // The check reads the local copy, so a viewModel cleared at the same moment cannot break
        // the call below; with no view model set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.jumpToServiceListPage(("wait"));
        }
    }
    /* flag mapping
        flag 0 (0x1L): statistic
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
