/*
 * Concrete binding for the color panel texture compare layout. Its static table maps the toolbar
 * include, group and recyclerView ids to slots 1 to 3 of the bindings array, with slot 0 holding
 * the root ConstraintLayout. mapBindings fills the four slots, and the constructor passes them to
 * the parent. A dirty-flag long tracks pending work: the constructor sets it through
 * invalidateAll, and executeBindings clears it without touching any view.
 */
package com.selvelix.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvelix.erp.BR;
import com.selvelix.erp.R;

public class ActivityColorPanelTextureCompareBindingImpl extends ActivityColorPanelTextureCompareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.group, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityColorPanelTextureCompareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityColorPanelTextureCompareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selvelix.erp.widget.ScaleDragViewGroup) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (bindings[1] != null) ? com.selvelix.erp.databinding.ToolbarWhiteBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a nonzero value, so hasPendingBindings reports true until executeBindings
                // clears it.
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
        // Only colorpanelCompareViewModel, id 6, is accepted; any other id returns false and
        // changes nothing.
        if (BR.colorpanelCompareViewModel == variableId) {
            setColorpanelCompareViewModel((com.selvelix.erp.modules.colorpanelcompare.ColorPanelTextureCompareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColorpanelCompareViewModel(@Nullable com.selvelix.erp.modules.colorpanelcompare.ColorPanelTextureCompareViewModel ColorpanelCompareViewModel) {
        // This only stores the reference; the dirty flags are left unchanged.
        this.mColorpanelCompareViewModel = ColorpanelCompareViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count passed up is 0, so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
