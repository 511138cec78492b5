/*
 * Concrete binding for fragment_base_recyclerview. The public constructor has mapBindings collect
 * six views into an array, and the private one hands them to the base class, clears binding tags
 * and schedules a first pass. Pending work is tracked in mDirtyFlags under the object's lock:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it. The single variable, baseRecyclerViewModel, is stored but read by no binding code
 * here.
 */
package com.selvelix.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvelix.erp.R;

public class FragmentBaseRecyclerviewBindingImpl extends FragmentBaseRecyclerviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1, the root and the frame
        // layout, are not in this table and are filled by mapBindings from their tags, which is
        // why those tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerEmptyAndError, 2);
        sViewsWithIds.put(R.id.headerContainer, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public FragmentBaseRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the frame layout and the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBaseRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is wrapped in the included layout's binding when present; the other slots are
        // cast to their view classes.
        super(bindingComponent, root, 0
            , bindings[2] != null ? com.selvelix.erp.databinding.ViewStubEmptyErrorBinding.bind((View) bindings[2]) : null
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        // Clearing the tags removes the markers used during mapping.
        this.framelayout.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending in hasPendingBindings; requestRebind then
                // schedules executeBindings.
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
        // 1 is the id of the baseRecyclerViewModel variable
        if (1 == variableId) {
            setBaseRecyclerViewModel((com.selvelix.erp.base.BaseRecyclerViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller knows this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseRecyclerViewModel(@Nullable com.selvelix.erp.base.BaseRecyclerViewModel BaseRecyclerViewModel) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.mBaseRecyclerViewModel = BaseRecyclerViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base was given a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to views, so a rebind just clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
