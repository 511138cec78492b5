/*
 * Pushes one SprayManagerHomeViewModel and the current value of its statistic LiveData into two
 * included layouts, layoutDetails and mboundView3. Setters and onFieldChange record changes as
 * bits in mDirtyFlags: 0x1 for a statistic value, 0x2 for layoutDetails, 0x4 for the view model
 * and 0x8 for a full invalidation. executeBindings later snapshots and clears those bits and runs
 * only the steps whose masks they hit. The constructor calls invalidateAll, so the first pass
 * writes everything. Every read and write of the flags happens under synchronized(this).
 */
package com.selvelix.erp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvelix.erp.R;

public class FragmentSprayManagerHomeBindingImpl extends FragmentSprayManagerHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; setIncludes states that the view in slot 1 contains the two
        // includes, which land in slots 2 and 3 in the order of the layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_manager_board_vehicles_count", "layout_procedures_count"},
            new int[] {2, 3},
            new int[] {R.layout.layout_manager_board_vehicles_count,
                R.layout.layout_procedures_count});
        // With no id-only views to collect, the bindings array holds just the root, the container
        // and the two includes.
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8 straight
     * away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final com.selvelix.erp.databinding.LayoutProceduresCountBinding mboundView3;

    public FragmentSprayManagerHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-element array from the view tree: index 0 the ScrollView root,
        // 1 the LinearLayoutCompat, 2 and 3 the included bindings, matching the casts in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSprayManagerHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the statistic LiveData and 1 is layoutDetails, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.selvelix.erp.databinding.LayoutManagerBoardVehiclesCountBinding) bindings[2]
            );
        // Marks the include as contained by this binding, so rebind requests from the include go
        // through this one.
        setContainedBinding(this.layoutDetails);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.selvelix.erp.databinding.LayoutProceduresCountBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        // Tags the root with this binding, so a later ViewDataBinding lookup on the same view
        // finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: earlier bits add nothing, because 0x8 alone passes
                // both masks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Each include keeps its own flags, so each one is invalidated separately.
        layoutDetails.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include also counts, because executeBindings drives both includes through
        // executeBindingsOn.
        if (layoutDetails.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15: id of the managerViewModel variable
        if (15 == variableId) {
            setManagerViewModel((com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel) variable);
        }
        else {
            // An unknown id leaves variableSet false, so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setManagerViewModel(@Nullable com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel ManagerViewModel) {
        // The field is assigned before the flag is set and the rebind is requested, so the next
        // pass reads the new value.
        this.mManagerViewModel = ManagerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets both includes observe their own LiveData with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutDetails.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding a rebind is needed; any other field id returns
        // false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeManagerViewModelStatisticLiveData((androidx.lifecycle.MutableLiveData<com.selvelix.erp.bean.dto.sprayflow.StatisticDto>) object, fieldId);
            case 1 :
                return onChangeLayoutDetails((com.selvelix.erp.databinding.LayoutManagerBoardVehiclesCountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManagerViewModelStatisticLiveData(androidx.lifecycle.MutableLiveData<com.selvelix.erp.bean.dto.sprayflow.StatisticDto> ManagerViewModelStatisticLiveData, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-value change of the LiveData is recorded; the bit makes the
                    // next pass re-read getValue().
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDetails(com.selvelix.erp.databinding.LayoutManagerBoardVehiclesCountBinding LayoutDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is outside both masks used in executeBindings, so a change reported by
                    // layoutDetails alone leads only to the executeBindingsOn calls at the end.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by changes that arrive during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel managerViewModel = mManagerViewModel;
        com.selvelix.erp.bean.dto.sprayflow.StatisticDto statisticDtoManagerViewModelStatisticLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.selvelix.erp.bean.dto.sprayflow.StatisticDto> managerViewModelStatisticLiveData = null;

        // 0xd is 0x8|0x4|0x1, so a full invalidation, a new view model or a new statistic value
        // each re-read the LiveData.
        if ((dirtyFlags & 0xdL) != 0) {

                if (managerViewModel != null) {
                    // read managerViewModel.statisticLiveData
                    managerViewModelStatisticLiveData = managerViewModel.getStatisticLiveData();
                }
                // Registers the current LiveData as local field 0 and drops any earlier
                // registration; with a null view model it passes null and observation stops.
                updateLiveDataRegistration(0, managerViewModelStatisticLiveData);

                if (managerViewModelStatisticLiveData != null) {
                    // read managerViewModel.statisticLiveData.getValue()
                    statisticDtoManagerViewModelStatisticLiveDataGetValue = managerViewModelStatisticLiveData.getValue();
                }
        }
        // 0xc is 0x8|0x4, so the view model is pushed only when it was replaced or everything was
        // invalidated. Example: after a statistic emission alone the flags are 0x1, and 0x1 & 0xc
        // is 0, so only setStatistic runs below.
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutDetails.setViewModel(managerViewModel);
            this.mboundView3.setViewModel(managerViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model, or a LiveData without a value, sends null statistics to both
            // includes.
            this.layoutDetails.setStatistic(statisticDtoManagerViewModelStatisticLiveDataGetValue);
            this.mboundView3.setStatistic(statisticDtoManagerViewModelStatisticLiveDataGetValue);
        }
        // Runs the includes' pending bindings now, so they show the values set in this pass.
        executeBindingsOn(layoutDetails);
        executeBindingsOn(mboundView3);
    }
}
