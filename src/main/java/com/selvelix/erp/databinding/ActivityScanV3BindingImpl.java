/*
 * Keeps the scan screen's views in step with ScanViewModel. It observes three LiveData fields
 * (selected tab, UI state, target type); each change sets a bit in mDirtyFlags and schedules
 * executeBindings, which takes and clears the flags, then recomputes only the outputs whose input
 * bits are set. The bits are 0x1 tab, 0x2 UI state, 0x4 target type, 0x8 view model and 0x10 full
 * invalidation; higher bits are set only inside executeBindings, to record which way a condition
 * went. Binding is two-way for the tab bar: an InverseBindingListener copies the user's tab choice
 * back into selectedTabType.
 */
package com.selvelix.erp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.scan.v3.ScanTargetType;
import com.selvelix.erp.modules.scan.v3.ScanType;
import com.selvelix.erp.modules.scan.v3.ScanUiState;
import com.selvelix.erp.modules.scan.v3.ScanViewModel;
import com.selvelix.erp.view.scan.button.ViewAdapter;
import com.selvelix.erp.view.scan.tabs.ViewBinding;

public class ActivityScanV3BindingImpl extends ActivityScanV3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are listed here so mapBindings can put
        // them in slots 8 and 9; the views in slots 0 to 7 are found by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanCameraView, 8);
        sViewsWithIds.put(R.id.toolbar_layout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl scanViewModelOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener scanTabLayoutselectedTabAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the tab selected in scanTabLayout back to scanViewModel.selectedTabType
            ScanType scanTabLayoutSelectedTabAttrValue = ViewBinding.getSelectedTab(scanTabLayout);
            // The view model is read when the event fires; if none is bound, or its
            // selectedTabType is null, the user's choice is dropped. Setting the value fires the
            // slot-0 observer, which sets bit 0x1 and rebinds, pushing the same tab back into the
            // view.
            ScanViewModel scanViewModel = mScanViewModel;

            if (scanViewModel != null) {
                MutableLiveData<ScanType> scanViewModelSelectedTabType = scanViewModel.getSelectedTabType();
                if (scanViewModelSelectedTabType != null) {
                    scanViewModelSelectedTabType.setValue(scanTabLayoutSelectedTabAttrValue);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityScanV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array: tagged views go into
        // their tag index, and the two views in sViewsWithIds go into slots 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityScanV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange; the
        // array indices place each view in its matching superclass field.
        super(bindingComponent, root, 3
            , (com.selvelix.erp.view.scan.button.ScanButtonView) bindings[2]
            , (com.selvelix.erp.view.scan.result.ScanResultView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.selvelix.erp.view.scan.ScanCameraView) bindings[8]
            , (com.selvelix.erp.view.scan.tabs.ScanBottomNavigationView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clears the binding tag that mapBindings used to find each view, freeing the view tags
        // for other uses.
        this.btn.setTag(null);
        this.contaierMiddle.setTag(null);
        this.ivAlbum.setTag(null);
        this.ivBack.setTag(null);
        this.ivRefresh.setTag(null);
        this.ivScanList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scanTabLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Forces a first complete binding pass, which also attaches the tab listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask used in executeBindings contains
                // 0x10, so no pending bit can be lost; 0x10 alone is what triggers the tab
                // listener setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id of the scanViewModel variable
        if (19 == variableId) {
            setScanViewModel((com.selvelix.erp.modules.scan.v3.ScanViewModel) variable);
        }
        else {
            // Any other variable id does not belong to this layout; returning false tells the
            // caller the variable was not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setScanViewModel(@Nullable com.selvelix.erp.modules.scan.v3.ScanViewModel ScanViewModel) {
        this.mScanViewModel = ScanViewModel;
        synchronized(this) {
            // Bit 0x8 appears in every input mask, so a new view model recomputes all outputs and
            // rebuilds the click listener; it does not reattach the tab listener, which only bit
            // 0x10 does.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's bindable property 19 that the variable has changed.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings;
        // returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeScanViewModelSelectedTabType((androidx.lifecycle.MutableLiveData<com.selvelix.erp.modules.scan.v3.ScanType>) object, fieldId);
            case 1 :
                return onChangeScanViewModelUiState((androidx.lifecycle.MutableLiveData<com.selvelix.erp.modules.scan.v3.ScanUiState>) object, fieldId);
            case 2 :
                return onChangeScanViewModelTargetType((androidx.lifecycle.MutableLiveData<com.selvelix.erp.modules.scan.v3.ScanTargetType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScanViewModelSelectedTabType(androidx.lifecycle.MutableLiveData<com.selvelix.erp.modules.scan.v3.ScanType> ScanViewModelSelectedTabType, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is not treated as a change of this
        // field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanViewModelUiState(androidx.lifecycle.MutableLiveData<com.selvelix.erp.modules.scan.v3.ScanUiState> ScanViewModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanViewModelTargetType(androidx.lifecycle.MutableLiveData<com.selvelix.erp.modules.scan.v3.ScanTargetType> ScanViewModelTargetType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags inside the lock, so changes that arrive while binding set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanViewModel scanViewModel = mScanViewModel;
        ScanType scanViewModelSelectedTabTypeGetValue = null;
        ScanUiState scanViewModelUiStateGetValue = null;
        View.OnClickListener scanViewModelOnClickView = null;
        boolean selectedTabIsVin = false;
        boolean selectedTabIsPlate = false;
        boolean selectedTabIsLicense = false;
        boolean selectedTabIsVinOrPlate = false;
        boolean selectedTabIsPlateOrLicense = false;
        boolean selectedTabIsVinPlateOrLicense = false;
        int ivAlbumVisibility = View.VISIBLE;
        boolean ivRefreshEnabled = false;
        boolean ivRefreshVisible = false;
        boolean ivScanListVisible = false;

        // 0x1f covers all five input bits, so the selected tab is read whenever any input has
        // changed, since almost every output depends on it.
        if ((dirtyFlags & 0x1fL) != 0) {
            MutableLiveData<ScanType> scanViewModelSelectedTabType = null;
            if (scanViewModel != null) {
                scanViewModelSelectedTabType = scanViewModel.getSelectedTabType();
            }
            // Observes whichever LiveData the current view model returns in slot 0, replacing any
            // earlier one; a null argument just drops the observation.
            updateLiveDataRegistration(0, scanViewModelSelectedTabType);
            if (scanViewModelSelectedTabType != null) {
                scanViewModelSelectedTabTypeGetValue = scanViewModelSelectedTabType.getValue();
            }

            // 0x1d (tab, target type, view model, invalidation) is the set of inputs that decides
            // whether the scan list icon is shown.
            if ((dirtyFlags & 0x1dL) != 0) {
                selectedTabIsVin = scanViewModelSelectedTabTypeGetValue == ScanType.TYPE_VIN;
                if (selectedTabIsVin) {
                        // 0x1000 records VIN as true and 0x800 as false; only 0x800 is tested
                        // later, because the plate check is needed only when the tab is not VIN.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // 0x19 (tab, view model, invalidation) gates the refresh icon and tab-bar outputs;
            // 0x20, meaning not plate, later feeds the license check.
            if ((dirtyFlags & 0x19L) != 0) {
                selectedTabIsPlate = scanViewModelSelectedTabTypeGetValue == ScanType.TYPE_PLATE;
                if (selectedTabIsPlate) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x18 means the view model itself changed or everything was invalidated; one
            // OnClickListenerImpl is reused and pointed at the new model.
            if ((dirtyFlags & 0x18L) != 0 && scanViewModel != null) {
                if (scanViewModelOnClickListener == null) {
                    scanViewModelOnClickListener = new OnClickListenerImpl();
                }
                // With a null view model, scanViewModelOnClickView stays null and the listeners on
                // ivBack and ivRefresh are cleared below.
                scanViewModelOnClickView = scanViewModelOnClickListener.setValue(scanViewModel);
            }
            // 0x1b (tab, UI state, view model, invalidation) covers the button and result views,
            // which take both the tab and the UI state.
            if ((dirtyFlags & 0x1bL) != 0) {
                MutableLiveData<ScanUiState> scanViewModelUiState = null;
                if (scanViewModel != null) {
                    scanViewModelUiState = scanViewModel.getUiState();
                }
                updateLiveDataRegistration(1, scanViewModelUiState);
                if (scanViewModelUiState != null) {
                    scanViewModelUiStateGetValue = scanViewModelUiState.getValue();
                }

                // For example, ocrScanning true hides the album icon (INVISIBLE) and disables
                // refresh; a null UI state counts as not scanning.
                if ((dirtyFlags & 0x1aL) != 0) {
                    boolean scanViewModelUiStateGetOcrScanning = false;
                    if (scanViewModelUiStateGetValue != null) {
                        scanViewModelUiStateGetOcrScanning = scanViewModelUiStateGetValue.getOcrScanning();
                    }
                    if (scanViewModelUiStateGetOcrScanning) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                    ivAlbumVisibility = scanViewModelUiStateGetOcrScanning ? View.INVISIBLE : View.VISIBLE;
                    ivRefreshEnabled = !scanViewModelUiStateGetOcrScanning;
                }
            }
        }
        // the plate check is also needed when the selected tab is not VIN
        if ((dirtyFlags & 0x800L) != 0) {
            selectedTabIsPlate = scanViewModelSelectedTabTypeGetValue == ScanType.TYPE_PLATE;
            // The plate bits are recorded only when an input that the 0x19 outputs use has
            // changed, not when only the target type changed.
            if ((dirtyFlags & 0x19L) != 0) {
                if (selectedTabIsPlate) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Example: tab TYPE_LICENSE gives VIN false (0x800) and plate false (0x20); the result
        // here is false, so 0x2000 is set and the license check below runs.
        if ((dirtyFlags & 0x1dL) != 0) {
            selectedTabIsVinOrPlate = selectedTabIsVin || selectedTabIsPlate;
            if (selectedTabIsVinOrPlate) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // 0x2020 means plate false or neither VIN nor plate; only then can the license comparison
        // change the combined results.
        if ((dirtyFlags & 0x2020L) != 0) {
            selectedTabIsLicense = scanViewModelSelectedTabTypeGetValue == ScanType.TYPE_LICENSE;
        }
        // Combined with selectedTabIsVin below, this gives the refresh icon's visibility.
        if ((dirtyFlags & 0x19L) != 0) {
            selectedTabIsPlateOrLicense = selectedTabIsPlate || selectedTabIsLicense;
            if (selectedTabIsPlateOrLicense) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x400 (true) is the only case that reads the target type; 0x200 records false.
            selectedTabIsVinPlateOrLicense = selectedTabIsVinOrPlate || selectedTabIsLicense;
            if (selectedTabIsVinPlateOrLicense) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The refresh icon shows on the VIN, plate and license tabs.
            ivRefreshVisible = selectedTabIsVin || selectedTabIsPlateOrLicense;
        }
        // The target type is read and observed only on the VIN, plate or license tabs; on other
        // tabs, slot 2's registration stays as it was during this pass.
        if ((dirtyFlags & 0x400L) != 0) {
            MutableLiveData<ScanTargetType> scanViewModelTargetType = null;
            if (scanViewModel != null) {
                scanViewModelTargetType = scanViewModel.getTargetType();
            }
            updateLiveDataRegistration(2, scanViewModelTargetType);
            ScanTargetType scanViewModelTargetTypeGetValue = null;
            if (scanViewModelTargetType != null) {
                scanViewModelTargetTypeGetValue = scanViewModelTargetType.getValue();
            }
            // Only an ORDER target shows the scan list icon.
            ivScanListVisible = scanViewModelTargetTypeGetValue == ScanTargetType.ORDER;
        }
        // the scan list is only shown for VIN, plate and license scans of an order
        if ((dirtyFlags & 0x1dL) == 0 || !selectedTabIsVinPlateOrLicense) {
            // When 0x1d is clear, the value is not applied below in any case.
            ivScanListVisible = false;
        }

        if ((dirtyFlags & 0x1bL) != 0) {
            // The button view and the result view each get the tab and the UI state through their
            // own static adapters, which share a class name, so the second one is fully qualified.
            ViewAdapter.setScanTypeAndUIState(this.btn, scanViewModelSelectedTabTypeGetValue, scanViewModelUiStateGetValue);
            com.selvelix.erp.view.scan.result.ViewAdapter.setScanTypeAndUIState(this.contaierMiddle, scanViewModelSelectedTabTypeGetValue, scanViewModelUiStateGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Applied only when the UI state, the view model or the whole binding changed.
            this.ivAlbum.setVisibility(ivAlbumVisibility);
            com.selvelix.lib_base.binding.view.ViewAdapter.isEnabled(this.ivRefresh, ivRefreshEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // One listener instance serves both icons; each click passes its view to onClickView,
            // which receives the view that was clicked.
            this.ivBack.setOnClickListener(scanViewModelOnClickView);
            this.ivRefresh.setOnClickListener(scanViewModelOnClickView);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.selvelix.lib_base.binding.view.ViewAdapter.isVisible(this.ivRefresh, ivRefreshVisible);
            // Pushes the view model's tab into the tab bar, so the tab bar matches the model after
            // each relevant change.
            ViewBinding.setSelectedTab(this.scanTabLayout, scanViewModelSelectedTabTypeGetValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            com.selvelix.lib_base.binding.view.ViewAdapter.isVisible(this.ivScanList, ivScanListVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full invalidation, meaning the first binding or a later
            // invalidateAll, so the inverse listener is attached just once in the normal flow.
            ViewBinding.setLisenters(this.scanTabLayout, scanTabLayoutselectedTabAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selvelix.erp.modules.scan.v3.ScanViewModel value;
        public OnClickListenerImpl setValue(com.selvelix.erp.modules.scan.v3.ScanViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller clears the listener instead of
            // installing one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model.
            this.value.onClickView(arg0); 
        }
    }
}
