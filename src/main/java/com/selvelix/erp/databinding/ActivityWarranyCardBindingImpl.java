/*
 * Concrete binding for activity_warrany_card. The constructor gathers every view in one pass over
 * the tree and hands them to the abstract parent. The rest keeps a word of dirty flags that
 * decides when a binding pass is pending. executeBindings writes nothing to the views and only
 * clears those flags, and setting the view model stores it without changing them.
 */
package com.selvelix.erp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvelix.erp.R;

public class ActivityWarranyCardBindingImpl extends ActivityWarranyCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so these slots run from 1 to 18 and the array needs 19 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.container_header, 3);
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.tvWarrantyType, 5);
        sViewsWithIds.put(R.id.container_parts, 6);
        sViewsWithIds.put(R.id.tvParts, 7);
        sViewsWithIds.put(R.id.container_surfaces, 8);
        sViewsWithIds.put(R.id.container_info, 9);
        sViewsWithIds.put(R.id.tvVin, 10);
        sViewsWithIds.put(R.id.tvWarrantyTime, 11);
        sViewsWithIds.put(R.id.tvTenantName, 12);
        sViewsWithIds.put(R.id.tvWarrantyProvider, 13);
        sViewsWithIds.put(R.id.container_rules, 14);
        sViewsWithIds.put(R.id.tvWarrantyScope, 15);
        sViewsWithIds.put(R.id.tvUnWarrantyScope, 16);
        sViewsWithIds.put(R.id.ivQrcode, 17);
        sViewsWithIds.put(R.id.ivBottom, 18);
    }

    public ActivityWarranyCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and puts each view in the slot that sViewsWithIds
        // gives its id. sIncludes is null, so the included toolbar arrives as a plain view in slot
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityWarranyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match sViewsWithIds: tvVin is put at 10 above, so bindings[10] is
        // cast to TextView. Slot 1 is wrapped by ToolbarWhiteBinding.bind, or passed as null when
        // no view was found there.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindings[1] != null ? ToolbarWhiteBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on the root view (slot 0); setRootTag then attaches this binding to root
        // so it can be found from the view later.
        this.main.setTag(null);
        setRootTag(root);
        // Sets a pending flag and asks for a rebind, so the first pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 29 is the only variable id accepted; any other id leaves variableSet false to tell the
        // caller nothing was set.
        if (29 == variableId) {
            setWarranyCardViewModel((com.selvelix.erp.modules.spray.warraycard.WarrayCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWarranyCardViewModel(@Nullable com.selvelix.erp.modules.spray.warraycard.WarrayCardViewModel WarranyCardViewModel) {
        this.mWarranyCardViewModel = WarranyCardViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a change to an observed field never triggers a rebind here.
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
