/*
 * Binds a screen whose root LinearLayoutCompat holds one included statistic-detail layout, and
 * hands the board view model on to that included binding. Setting the model or calling
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, passes the model to the include when either bit is set, and
 * then runs the include's own pending bindings. The constructor assigns both views before it calls
 * invalidateAll last, because invalidateAll reaches into the included binding.
 */
package com.selvelix.erp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvelix.erp.R;

public class FragmentSprayTechnicianBoardBindingImpl extends FragmentSprayTechnicianBoardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the two mapped slots: the include sits under slot 0, the root, and its binding
        // is placed in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_technician_statistic_detail"},
            new int[] {1},
            new int[] {R.layout.layout_technician_statistic_detail});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final com.selvelix.erp.databinding.LayoutTechnicianStatisticDetailBinding mboundView01;

    /**
     * mapBindings fills a two-slot array from the inflated root, with slot 0 holding the root
     * LinearLayoutCompat and slot 1 holding the included binding.
     */
    public FragmentSprayTechnicianBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSprayTechnicianBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.selvelix.erp.databinding.LayoutTechnicianStatisticDetailBinding) bindings[1];
        // Registers the include as a child of this binding so that the two are rebound together.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone is enough when executeBindings
                // tests both bits together.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so this returns true even when this binding's
        // own flags are zero.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable accepted, and it matches the id sent by notifyPropertyChanged
        // below; any other id returns false without touching state.
        if (2 == variableId) {
            setBoardViewModel((com.selvelix.erp.modules.sprayflow.board.technician.board.SprayTechnicianBoardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoardViewModel(@Nullable com.selvelix.erp.modules.sprayflow.board.technician.board.SprayTechnicianBoardViewModel BoardViewModel) {
        this.mBoardViewModel = BoardViewModel;
        synchronized(this) {
            // The OR keeps a 0x2 still pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any lifecycle-aware values it observes follow this
        // screen.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so that a setBoardViewModel call made during
            // binding sets bit 0x1 again for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvelix.erp.modules.sprayflow.board.technician.board.SprayTechnicianBoardViewModel boardViewModel = mBoardViewModel;

        // Mask 0x3: after setBoardViewModel the flags are 0x1 and after invalidateAll they are
        // 0x2, and either value pushes the model; a null model is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView01.setViewModel(boardViewModel);
        }
        // Runs the include's pending bindings now, even on a pass where this binding's flags were
        // zero.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): boardViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
