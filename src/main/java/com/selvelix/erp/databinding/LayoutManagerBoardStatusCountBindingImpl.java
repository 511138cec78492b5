/*
 * Binds a manager-board layout so that three TextViews show counts read from the view model's
 * statistic LiveData. Setting the view model, or a LiveData change, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, re-reads the LiveData value
 * and writes each count as text. The LiveData is observed at local field 0, so onFieldChange
 * routes its changes back into the dirty bits. Four more layout views are found only by id and
 * handed to the superclass.
 */
package com.selvelix.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvelix.erp.R;

public class LayoutManagerBoardStatusCountBindingImpl extends LayoutManagerBoardStatusCountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The four ids below put views that have no binding
        // expression into slots 4 to 7 of the bindings array, after the root and the three
        // TextViews in slots 0 to 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTimeoutWarning, 4);
        sViewsWithIds.put(R.id.llLateDelivery, 5);
        sViewsWithIds.put(R.id.llBack, 6);
        sViewsWithIds.put(R.id.llPauseWork, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    private long mDirtyFlags = -1L;
    public LayoutManagerBoardStatusCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the four tagged views plus the four id-only views mapped in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutManagerBoardStatusCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData registered at
        // id 0 in executeBindings. The id-only views are passed by position, so their slot order
        // here must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tag removes the layout's binding tag once the view has been captured in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Every constructed binding starts with a pending full refresh, so the first
        // executeBindings fills all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit and it replaces any pending bits. Since executeBindings
            // masks with 0x7, this bit alone makes every text be rewritten.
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
        // Only variable id 28 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller learns the variable is not part of this layout.
        if (28 == variableId) {
            setViewModel((com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed. In executeBindings this re-reads
            // statisticLiveData and moves the observer to whatever LiveData the new model returns.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatisticLiveData((androidx.lifecycle.MutableLiveData<com.selvelix.erp.bean.dto.sprayflow.StatisticDto>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatisticLiveData(androidx.lifecycle.MutableLiveData<com.selvelix.erp.bean.dto.sprayflow.StatisticDto> ViewModelStatisticLiveData, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1 and returns true, which tells the
        // base class a rebind is needed. Other ids return false and leave the texts as they are.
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
        // The bits are copied and cleared under the lock. A change that arrives while binding runs
        // then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer javaLangIntegerViewModelStatisticLiveDataValueDeliveryTimeoutCount = null;
        com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.selvelix.erp.bean.dto.sprayflow.StatisticDto> viewModelStatisticLiveData = null;
        int javaLangInteger1 = 0;
        com.selvelix.erp.bean.dto.sprayflow.StatisticDto viewModelStatisticLiveDataValue = null;
        java.lang.Integer viewModelStatisticLiveDataValueBackCount = null;
        java.lang.Integer viewModelStatisticLiveDataValueTimeOutWarningCount = null;
        int javaLangInteger2 = 0;
        int javaLangInteger1A = 0;

        // Mask 0x7 accepts any of the three bits. For example, after setViewModel alone dirtyFlags
        // is 0x2, and the whole read chain below still runs.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.statisticLiveData
                    viewModelStatisticLiveData = viewModel.getStatisticLiveData();
                }
                // This call is made even when the LiveData is null, so a null view model drops the
                // observation at slot 0 rather than leaving the previous LiveData observed.
                updateLiveDataRegistration(0, viewModelStatisticLiveData);


                if (viewModelStatisticLiveData != null) {
                    // read viewModel.statisticLiveData.getValue()
                    viewModelStatisticLiveDataValue = viewModelStatisticLiveData.getValue();
                }


                // A null StatisticDto leaves all three counts null. safeUnbox then turns each null
                // into 0, so with no view model or no value every text reads "0".
                if (viewModelStatisticLiveDataValue != null) {
                    // read viewModel.statisticLiveData.value.deliveryTimeoutCount
                    javaLangIntegerViewModelStatisticLiveDataValueDeliveryTimeoutCount = viewModelStatisticLiveDataValue.getDeliveryTimeoutCount();
                    // read viewModel.statisticLiveData.value.backCount
                    viewModelStatisticLiveDataValueBackCount = viewModelStatisticLiveDataValue.getBackCount();
                    // read viewModel.statisticLiveData.value.timeOutWarningCount
                    viewModelStatisticLiveDataValueTimeOutWarningCount = viewModelStatisticLiveDataValue.getTimeOutWarningCount();
                }


                // read safeUnbox(viewModel.statisticLiveData.value.deliveryTimeoutCount)
                javaLangInteger1 = androidx.databinding.ViewDataBinding.safeUnbox(javaLangIntegerViewModelStatisticLiveDataValueDeliveryTimeoutCount);
                // read safeUnbox(viewModel.statisticLiveData.value.backCount)
                javaLangInteger2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatisticLiveDataValueBackCount);
                // read safeUnbox(viewModel.statisticLiveData.value.timeOutWarningCount)
                javaLangInteger1A = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatisticLiveDataValueTimeOutWarningCount);
        }
        // Each text gets the decimal form of its count: timeOutWarningCount goes to mboundView1,
        // deliveryTimeoutCount to mboundView2 and backCount to mboundView3. A count of 3 shows
        // "3".
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setText(java.lang.String.valueOf(javaLangInteger1A));
            this.mboundView2.setText(java.lang.String.valueOf(javaLangInteger1));
            this.mboundView3.setText(java.lang.String.valueOf(javaLangInteger2));
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.statisticLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
