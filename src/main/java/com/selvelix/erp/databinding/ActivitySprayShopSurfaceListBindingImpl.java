/*
 * Maps the surface list layout's views into the fields of its abstract parent and keeps a
 * reference to the view model without binding it to any view. The dirty flag logic is present, but
 * executeBindings only clears the flags and onFieldChange never reports a change. As a result, the
 * only observable effect of invalidation is that hasPendingBindings returns true until the next
 * binding pass.
 */
package com.selvelix.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.sprayflow.surfacelist.SprayShopSurfaceViewModel;

public class ActivitySprayShopSurfaceListBindingImpl extends ActivitySprayShopSurfaceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its tag, and these ids fill slots 1–6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.llPartCount, 2);
        sViewsWithIds.put(R.id.tvTotalCount, 3);
        sViewsWithIds.put(R.id.llSurfaceCount, 4);
        sViewsWithIds.put(R.id.tvTotalSquare, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySprayShopSurfaceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed because the highest slot used is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySprayShopSurfaceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. Slot 1 is wrapped in a ToolbarWhiteBinding, or is null if
        // the toolbar view is missing.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[2]
            , (LinearLayoutCompat) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (bindings[1] != null) ? ToolbarWhiteBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // The root's tag was only needed for mapping, so it is cleared.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag; it marks a pending refresh, which executeBindings clears
                // without touching any view.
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
        // 27 is the only variable id accepted; any other id returns false and changes nothing.
        if (27 == variableId) {
            setSurfaceViewModel((SprayShopSurfaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSurfaceViewModel(@Nullable SprayShopSurfaceViewModel SurfaceViewModel) {
        // Stores the reference only: no flag is set and no rebind is requested.
        this.mSurfaceViewModel = SurfaceViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since no expression in the layout depends on data.
            mDirtyFlags = 0;
        }
    }
}
