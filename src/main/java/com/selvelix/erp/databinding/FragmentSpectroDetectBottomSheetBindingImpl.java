/*
 * Implements the spectro detect bottom sheet binding: it maps the layout's views into a fixed
 * array, stores the four bindable variables and keeps one long of dirty bits guarded by the
 * object's lock. Setters and observable callbacks set bits and request a rebind. executeBindings
 * takes and clears the bits, and when the measuring bit or the full-invalidate bit is set, it
 * reads measuring and passes the result to ViewAdapter.isVisible for progressBar. Of the four
 * variables, only measuring is registered for change callbacks and only measuring reaches a view.
 */
package com.selvelix.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvelix.erp.R;

public class FragmentSpectroDetectBottomSheetBindingImpl extends FragmentSpectroDetectBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0, the root, and slot 1, progressBar,
        // are not in this map and are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.btnRetryMeasure, 3);
        sViewsWithIds.put(R.id.buttonsContainer, 4);
        sViewsWithIds.put(R.id.btnCheck, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
        sViewsWithIds.put(R.id.tvDescription, 7);
        sViewsWithIds.put(R.id.loopView1, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSpectroDetectBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSpectroDetectBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields, matching cases 0 to 3 in onFieldChange,
        // and each array slot is cast to the type the parent constructor expects.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.selvelix.erp.view.SpectroCheckLoopView) bindings[8]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to find these two views while mapping.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Forces a first full bind even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 4, the full-invalidate bit, rather than OR-ing it
                // in; executeBindings treats this bit like a measuring change through its 0x12
                // mask.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including bits that executeBindings ignores, such as
            // 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids as assigned by the generated BR class
        boolean variableSet = true;
        // An unknown id leaves variableSet false, which tells the caller this layout has no such
        // variable; the call does not throw.
        if (20 == variableId) {
            setSecondGroupHistories((androidx.databinding.ObservableArrayList<com.selvelix.erp.bean.dto.SpectroVerifyHistoryDto>) variable);
        }
        else if (16 == variableId) {
            setMeasuring((androidx.databinding.ObservableBoolean) variable);
        }
        else if (17 == variableId) {
            setResult((androidx.databinding.ObservableBoolean) variable);
        }
        else if (9 == variableId) {
            setFirstGroupHistoies((androidx.databinding.ObservableArrayList<com.selvelix.erp.bean.dto.SpectroVerifyHistoryDto>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSecondGroupHistories(@Nullable androidx.databinding.ObservableArrayList<com.selvelix.erp.bean.dto.SpectroVerifyHistoryDto> SecondGroupHistories) {
        // Only stores the list: it is not registered for change callbacks and sets no dirty bit,
        // so no rebind follows.
        this.mSecondGroupHistories = SecondGroupHistories;
    }
    public void setMeasuring(@Nullable androidx.databinding.ObservableBoolean Measuring) {
        // Registers a listener on the new flag under local field 1, so later changes to that flag
        // reach onChangeMeasuring through onFieldChange.
        updateRegistration(1, Measuring);
        this.mMeasuring = Measuring;
        synchronized(this) {
            // Marks bit 1 so the next executeBindings refreshes progressBar.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners with id 16, the same id that setVariable routes to
        // setMeasuring.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setResult(@Nullable androidx.databinding.ObservableBoolean Result) {
        this.mResult = Result;
    }
    public void setFirstGroupHistoies(@Nullable androidx.databinding.ObservableArrayList<com.selvelix.erp.bean.dto.SpectroVerifyHistoryDto> FirstGroupHistoies) {
        this.mFirstGroupHistoies = FirstGroupHistoies;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSecondGroupHistories((androidx.databinding.ObservableArrayList<com.selvelix.erp.bean.dto.SpectroVerifyHistoryDto>) object, fieldId);
            case 1 :
                return onChangeMeasuring((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeResult((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFirstGroupHistoies((androidx.databinding.ObservableArrayList<com.selvelix.erp.bean.dto.SpectroVerifyHistoryDto>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecondGroupHistories(androidx.databinding.ObservableArrayList<com.selvelix.erp.bean.dto.SpectroVerifyHistoryDto> SecondGroupHistories, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeasuring(androidx.databinding.ObservableBoolean Measuring, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResult(androidx.databinding.ObservableBoolean Result, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstGroupHistoies(androidx.databinding.ObservableArrayList<com.selvelix.erp.bean.dto.SpectroVerifyHistoryDto> FirstGroupHistoies, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so a change that arrives while the
            // views update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean measuringGetValue = null;
        androidx.databinding.ObservableBoolean measuring = mMeasuring;
        boolean measuringGetValue_1 = false;

        // 0x12 is bit 4 or bit 1. After invalidateAll, dirtyFlags is 0x10, and 0x10 & 0x12 is
        // nonzero, so this block runs; a lone 0x4 gives 0, so nothing is read.
        if ((dirtyFlags & 0x12L) != 0) {

                // A null measuring leaves measuringGetValue null, and safeUnbox turns null into
                // false, so progressBar receives false.
                if (measuring != null) {
                    // read measuring.get()
                    measuringGetValue = measuring.get();
                }

                    // read measuring.get() ? true : false
                    measuringGetValue_1 = androidx.databinding.ViewDataBinding.safeUnbox(measuringGetValue) ? true : false;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            com.selvelix.lib_base.binding.view.ViewAdapter.isVisible(this.progressBar, measuringGetValue_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondGroupHistories
        flag 1 (0x2L): measuring
        flag 2 (0x4L): result
        flag 3 (0x8L): firstGroupHistoies
        flag 4 (0x10L): null
    flag mapping end*/
}
