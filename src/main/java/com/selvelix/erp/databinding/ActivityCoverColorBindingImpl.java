/*
 * Concrete data binding for activity_cover_color. A static table maps view ids to slots in the
 * array that mapBindings fills. The private constructor casts those slots into the parent's fields
 * and binds the toolbar kept in slot 1. Dirty flags are read and written under synchronized(this):
 * invalidateAll sets them and requests a rebind, and executeBindings clears them, so
 * hasPendingBindings turns false after each pass. No binding step reads the view model, so setting
 * it updates no view.
 */
package com.selvelix.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvelix.erp.R;

public class ActivityCoverColorBindingImpl extends ActivityCoverColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array; slots 0 and 1 are not in
        // this table, so it covers only 2 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clearEditText, 2);
        sViewsWithIds.put(R.id.btnSearch, 3);
        sViewsWithIds.put(R.id.slidingTabLayout, 4);
        sViewsWithIds.put(R.id.viewPager2, 5);
    }
    @Nullable
    private final com.selvelix.erp.databinding.ToolbarWhiteBinding mboundView1;

    public ActivityCoverColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, covering slots 0 through 5 cast in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCoverColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.selvelix.erp.view.SearchEditText) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.selvelix.erp.view.SlidingTabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.main.setTag(null);
        // Slot 1 may be empty; then mboundView1 stays null instead of throwing.
        this.mboundView1 = bindings[1] != null ? com.selvelix.erp.databinding.ToolbarWhiteBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flags are replaced by one nonzero value
                // and hasPendingBindings reports true until the next pass.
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
        // Only one variable id is accepted; any other id leaves the model alone and returns false,
        // so callers can tell it was ignored.
        if (5 == variableId) {
            setColorViewModel((com.selvelix.erp.modules.order.color.CoverColorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColorViewModel(@Nullable com.selvelix.erp.modules.order.color.CoverColorViewModel ColorViewModel) {
        // Stores the field only: it neither sets dirty flags nor requests a rebind.
        this.mColorViewModel = ColorViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so this reports no change for any field.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view takes a value from the model.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
