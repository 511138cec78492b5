/*
 * Implements the color panel sheet binding with a bitmask of dirty flags. Setters and callbacks
 * from observed values OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears the mask and recomputes only the button states whose bits
 * were set. Slot 0 observes the view model's refreshing LiveData and is registered during
 * executeBindings; slot 1 observes the measuring ObservableBoolean and is registered in
 * setMeasuring.
 */
package com.selvelix.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.bottomsheet.ble.colorpanel.ColorPanelListViewModel;

/**
 * Keeps the two action buttons in step with the sheet's state: btnRefresh is disabled while
 * colorPanelListViewModel.refreshing holds true, and btnMeasure while measuring holds true.
 */
public class FragmentBluetoothColorPanelListBottomSheetBindingImpl extends FragmentBluetoothColorPanelListBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its index in the array built by mapBindings. Index 0 is kept
        // for the root, which is read as bindings[0] below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDeviceName, 1);
        sViewsWithIds.put(R.id.btnRefresh, 2);
        sViewsWithIds.put(R.id.btnDiscount, 3);
        sViewsWithIds.put(R.id.rvColor, 4);
        sViewsWithIds.put(R.id.btnMeasure, 5);
        sViewsWithIds.put(R.id.tvFirmwareVersionAlert, 6);
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public FragmentBluetoothColorPanelListBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root plus the six mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBluetoothColorPanelListBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the view model's refreshing LiveData, 1 is measuring.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to find the root, then setRootTag links the root
        // view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full rebind, so both buttons get an enabled state before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. It replaces the all-ones starting value with only
                // bit 0x8, which both checks in executeBindings include.
                mDirtyFlags = 0x8L;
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
        // Variable id 4 goes to the view model setter and 16 to the measuring setter; any other id
        // changes nothing and returns false. The casts throw ClassCastException if the object has
        // another type.
        if (4 == variableId) {
            setColorPanelListViewModel((ColorPanelListViewModel) variable);
        }
        else if (16 == variableId) {
            setMeasuring((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorPanelListViewModel(@Nullable ColorPanelListViewModel ColorPanelListViewModel) {
        // No registration happens here. The new model's refreshing LiveData is only observed once
        // executeBindings reads it.
        this.mColorPanelListViewModel = ColorPanelListViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xd mask, so only btnRefresh is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setMeasuring(@Nullable ObservableBoolean Measuring) {
        // Moves slot 1 to the new ObservableBoolean before storing it, dropping the listener on
        // the previous one. Passing null leaves slot 1 unobserved.
        updateRegistration(1, Measuring);
        this.mMeasuring = Measuring;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers match the registration calls: 0 for refreshing, 1 for measuring. A true
            // return asks for a rebind.
            case 0 :
                return onChangeColorPanelListViewModelRefreshing((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMeasuring((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeColorPanelListViewModelRefreshing(MutableLiveData<java.lang.Boolean> ColorPanelListViewModelRefreshing, int fieldId) {
        // Only fieldId 0 sets the refreshing bit; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeasuring(ObservableBoolean Measuring, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copying and zeroing under the lock means a change that arrives during the view
            // updates below sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorPanelListViewModel colorPanelListViewModel = mColorPanelListViewModel;
        MutableLiveData<java.lang.Boolean> colorPanelListViewModelRefreshing = null;
        java.lang.Boolean colorPanelListViewModelRefreshingGetValue = null;
        boolean colorPanelListViewModelRefreshingGetValueNot = false;
        ObservableBoolean measuring = mMeasuring;
        boolean measuringGet = false;
        boolean measuringGetNot = false;

        // 0xd: refreshing (0x1), the view model (0x4) or a full invalidate (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (colorPanelListViewModel != null) {
                    // read colorPanelListViewModel.refreshing
                    colorPanelListViewModelRefreshing = colorPanelListViewModel.getRefreshing();
                }
                // Called even when the LiveData is null, which drops the observer on a previous
                // model's LiveData.
                updateLiveDataRegistration(0, colorPanelListViewModelRefreshing);

                if (colorPanelListViewModelRefreshing != null) {
                    // read colorPanelListViewModel.refreshing.getValue()
                    colorPanelListViewModelRefreshingGetValue = colorPanelListViewModelRefreshing.getValue();
                }

                // read !colorPanelListViewModel.refreshing.getValue()
                colorPanelListViewModelRefreshingGetValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(colorPanelListViewModelRefreshingGetValue);
        }
        // 0xa: measuring (0x2) or a full invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                // A null measuring keeps measuringGet false, so btnMeasure stays enabled. For
                // example, measuring.get() returning true gives measuringGetNot false and disables
                // the button.
                if (measuring != null) {
                    // read measuring.get()
                    measuringGet = measuring.get();
                }

                // read !measuring.get()
                measuringGetNot = !measuringGet;
        }
        // Each view is written only when its own bits were dirty. A change to measuring alone
        // (0x2) skips btnRefresh, because 0x2 & 0xd is 0.
        if ((dirtyFlags & 0xdL) != 0) {
            this.btnRefresh.setEnabled(colorPanelListViewModelRefreshingGetValueNot);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnMeasure.setEnabled(measuringGetNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorPanelListViewModel.refreshing
        flag 1 (0x2L): measuring
        flag 2 (0x4L): colorPanelListViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
