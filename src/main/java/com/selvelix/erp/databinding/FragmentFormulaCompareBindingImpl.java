/*
 * Concrete formula compare binding that keeps the ExcelView's visibility in step with the view
 * model's isChanged LiveData. Setting the model or a change to the LiveData sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits,
 * re-registers the observed LiveData and passes its unboxed Boolean to ViewAdapter.isVisible.
 * mDirtyFlags is shared between setter threads and the binding pass, so every read or write of it
 * is synchronized.
 */
package com.selvelix.erp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvelix.erp.R;

public class FragmentFormulaCompareBindingImpl extends FragmentFormulaCompareBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views with no binding expression to their slots in the bindings array.
        // tvTitle goes to 2 and tvCount to 3, while slot 0 holds the root and slot 1 holds
        // excelView, which is found without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvCount, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFormulaCompareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots, one for each view the binding references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFormulaCompareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observed value, the isChanged LiveData,
        // registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.selvelix.lib_base.view.excel.ExcelView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to locate views during mapping, now that the references are held
        // directly.
        this.excelView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 from the mapping below. Any nonzero value passes the 0x7 mask in
                // executeBindings, so the next pass recomputes everything.
                mDirtyFlags = 0x4L;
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
        // 10 is the only variable id accepted here, the same id notifyPropertyChanged uses for the
        // view model. Any other id returns false to show nothing was set.
        if (10 == variableId) {
            setFormulaCompareViewModel((com.selvelix.erp.modules.common.formulaCompare.FormulaCompareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormulaCompareViewModel(@Nullable com.selvelix.erp.modules.common.formulaCompare.FormulaCompareViewModel FormulaCompareViewModel) {
        this.mFormulaCompareViewModel = FormulaCompareViewModel;
        synchronized(this) {
            // Flag 1 marks the model itself as changed. For example, 0x2 & 0x7 = 2, which is
            // nonzero, so the next pass reads isChanged again from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isChanged LiveData registered in executeBindings. No other
                // field is registered, so other ids return false.
                return onChangeFormulaCompareViewModelIsChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormulaCompareViewModelIsChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FormulaCompareViewModelIsChanged, int fieldId) {
        // fieldId 0 is a change to the value as a whole. It sets flag 0 and returns true so a
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes made during this pass set
            // fresh bits and lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvelix.erp.modules.common.formulaCompare.FormulaCompareViewModel formulaCompareViewModel = mFormulaCompareViewModel;
        boolean formulaCompareViewModelIsChangedGetValueViewVisibleBooleanFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> formulaCompareViewModelIsChanged = null;
        java.lang.Boolean formulaCompareViewModelIsChangedGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (formulaCompareViewModel != null) {
                    // read FormulaCompareViewModel.isChanged
                    formulaCompareViewModelIsChanged = formulaCompareViewModel.isChanged();
                }
                // Registers the current LiveData as field 0 and stops observing any earlier one.
                // With a null model, null is passed and nothing stays observed.
                updateLiveDataRegistration(0, formulaCompareViewModelIsChanged);


                if (formulaCompareViewModelIsChanged != null) {
                    // read FormulaCompareViewModel.isChanged.getValue()
                    formulaCompareViewModelIsChangedGetValue = formulaCompareViewModelIsChanged.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(FormulaCompareViewModel.isChanged.getValue())
                formulaCompareViewModelIsChangedGetValueViewVisibleBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(formulaCompareViewModelIsChangedGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.selvelix.lib_base.binding.view.ViewAdapter.isVisible(this.excelView, formulaCompareViewModelIsChangedGetValueViewVisibleBooleanFalse);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x4. 0x1
     * tracks isChanged, 0x2 tracks the model and 0x4 forces a full rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formulaCompareViewModel.isChanged
        flag 1 (0x2L): formulaCompareViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
