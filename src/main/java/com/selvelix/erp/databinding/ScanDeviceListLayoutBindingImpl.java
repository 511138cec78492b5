/*
 * Implements the scan-device-list binding. The static table gives the three child ids slots 1 to
 * 3, mapBindings fills a four-slot array with the root in slot 0, and the constructor turns those
 * slots into fields, binding the included button layout through its own class. One long of dirty
 * flags, guarded by the object lock, records pending work: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.bottomsheet.ble.scan.ScanDeviceViewModel;

public class ScanDeviceListLayoutBindingImpl extends ScanDeviceListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomButtons, 1);
        sViewsWithIds.put(R.id.rvDevices, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ScanDeviceListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers slot 0 for the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScanDeviceListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , bindings[1] != null ? DeviceConnectBottomButtonLayoutBinding.bind((View) bindings[1]) : null
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so later lookups by view can find it, and
        // invalidateAll schedules the first binding pass.
        setRootTag(root);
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
        // Only this variable id goes to the view-model setter; any other id leaves the binding
        // unchanged and returns false.
        if (18 == variableId) {
            setScanDeviceViewModel((ScanDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScanDeviceViewModel(@Nullable ScanDeviceViewModel scanDeviceViewModel) {
        this.mScanDeviceViewModel = scanDeviceViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock ends the pass; no view property is written, and
        // hasPendingBindings reports false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This initializer runs after the super constructor but before the constructor body, so
     * invalidateAll then replaces the all-ones value with 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
