/*
 * Pushes state from a formula detail view model into the fragment's views. It sets the
 * request-cloud button's visibility, the Use button's enablement and background, and the OA
 * formula flag's visibility, and it gives three buttons one shared click command. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears those bits under the lock, reads the view model and its three LiveData
 * values, and writes only the views whose inputs changed. Bits above 0x10 are set only inside
 * executeBindings to record which branch each condition took, so dependent values are read only
 * when that branch needs them.
 */
package com.selvelix.erp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.selvelix.common.binding.command.BindingCommand;
import com.selvelix.erp.R;
import com.selvelix.erp.bean.dto.ReferenceFormulaDto;
import com.selvelix.erp.bean.dto.SprayCloudFormulaDto;
import com.selvelix.erp.modules.common.formuladetail.FormulaDetailViewModel;
import com.selvelix.lib_base.binding.view.ViewAdapter;

public class FragmentFormulaDetailBindingImpl extends FragmentFormulaDetailBinding {

    /**
     * Null because the layout includes no other binding layouts; mapBindings receives it
     * unchanged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to slots 5 to 8 of the bindings
        // array. These come after the tagged views in slots 0 to 4, so mapBindings can also place
        // tvTitle, barrier, recyclerView and tvDescription.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.tvDescription, 8);
    }
    /**
     * Root ConstraintLayout taken from slot 0; it is held only so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFormulaDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root, the four tagged views and the four id-only views mapped in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFormulaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the three cases in onFieldChange.
        // Each cast reads the slot mapBindings assigned and must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.selvelix.erp.view.CornerTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags the layout put on the bound views, now that mapBindings has used them to
        // find those views.
        this.btnRequestCloud.setTag(null);
        this.btnRotate.setTag(null);
        this.btnUse.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOAFormulaFlag.setTag(null);
        // Links the root view to this binding; invalidateAll then schedules the first full
        // evaluation.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x10 rather than ORing it in. Every mask tested in executeBindings
                // (0x1f, 0x18, 0x1c) contains that bit, so the next pass recomputes and writes
                // every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the dirty bits are checked, because this layout includes no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the formulaDetailViewModel variable; any other id is left unset and
        // reported as false.
        if (11 == variableId) {
            setFormulaDetailViewModel((com.selvelix.erp.modules.common.formuladetail.FormulaDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormulaDetailViewModel(@Nullable com.selvelix.erp.modules.common.formuladetail.FormulaDetailViewModel FormulaDetailViewModel) {
        // Bit 0x8 lies in the 0x18 and 0x1c masks. A new view model therefore refreshes the click
        // commands and the formula-dependent views as well as the cloud button.
        mFormulaDetailViewModel = FormulaDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // isCloudRequesting, 1 is adjustFormula and 2 is formula. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFormulaDetailViewModelIsCloudRequesting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFormulaDetailViewModelAdjustFormula((androidx.lifecycle.MutableLiveData<com.selvelix.erp.bean.dto.SprayCloudFormulaDto>) object, fieldId);
            case 2 :
                return onChangeFormulaDetailViewModelFormula((androidx.lifecycle.MutableLiveData<com.selvelix.erp.bean.dto.ReferenceFormulaDto>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormulaDetailViewModelIsCloudRequesting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FormulaDetailViewModelIsCloudRequesting, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks bit 0x1; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormulaDetailViewModelAdjustFormula(androidx.lifecycle.MutableLiveData<com.selvelix.erp.bean.dto.SprayCloudFormulaDto> FormulaDetailViewModelAdjustFormula, int fieldId) {
        // Bit 0x2 falls only under the 0x1f mask. An adjustFormula change therefore recomputes the
        // cloud button's visibility but not the Use button or the OA flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormulaDetailViewModelFormula(androidx.lifecycle.MutableLiveData<com.selvelix.erp.bean.dto.ReferenceFormulaDto> FormulaDetailViewModelFormula, int fieldId) {
        // Bit 0x4 lies in 0x1c, so a formula change also refreshes the Use button's state and
        // background and the OA flag.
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
        // Snapshots and clears the flags under the lock. Changes that arrive while the views are
        // being written then set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormulaDetailViewModel formulaDetailViewModel = mFormulaDetailViewModel;
        BindingCommand<Integer> formulaDetailViewModelClickCommand = null;
        MutableLiveData<SprayCloudFormulaDto> formulaDetailViewModelAdjustFormula = null;
        SprayCloudFormulaDto formulaDetailViewModelAdjustFormulaGetValue = null;
        boolean formulaDetailViewModelAdjustFormulaNull = false;
        boolean formulaDetailViewModelAdjustFormulaGetValueAgainCloudRequest = false;
        boolean needCloudRequest = false;
        MutableLiveData<ReferenceFormulaDto> formulaDetailViewModelFormula = null;
        ReferenceFormulaDto formulaDetailViewModelFormulaGetValue = null;
        boolean formulaDetailViewModelFormulaIsOAFormula = false;
        boolean formulaDetailViewModelFormulaUsed = false;
        boolean formulaDetailViewModelFormulaNotUsed = false;
        Drawable btnUseBackground = null;
        boolean formulaDetailViewModelFormulaIsAlgorithmicColorFormula = false;
        boolean formulaDetailViewModelFormulaIsPaintSampleAdjustFormula = false;
        boolean algorithmicOrPaintSampleAdjustFormula = false;
        boolean showRequestCloud = false;
        MutableLiveData<Boolean> formulaDetailViewModelIsCloudRequesting = null;
        Boolean formulaDetailViewModelIsCloudRequestingGetValue = null;
        boolean notCloudRequesting = false;
        boolean btnRequestCloudVisible = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // The click command is not LiveData, so it is reread only when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {
                if (formulaDetailViewModel != null) {
                    // read formulaDetailViewModel.clickCommand
                    formulaDetailViewModelClickCommand = formulaDetailViewModel.getClickCommand();
                }
            }

            if (formulaDetailViewModel != null) {
                // read formulaDetailViewModel.adjustFormula
                formulaDetailViewModelAdjustFormula = formulaDetailViewModel.getAdjustFormula();
            }
            // Registered on every pass through this block. After a view model swap, changes to the
            // new adjustFormula therefore reach onFieldChange as slot 1.
            updateLiveDataRegistration(1, formulaDetailViewModelAdjustFormula);

            if (formulaDetailViewModelAdjustFormula != null) {
                // read formulaDetailViewModel.adjustFormula.getValue()
                formulaDetailViewModelAdjustFormulaGetValue = formulaDetailViewModelAdjustFormula.getValue();
            }

            // read (formulaDetailViewModel.adjustFormula.getValue()) == (null)
            formulaDetailViewModelAdjustFormulaNull = (formulaDetailViewModelAdjustFormulaGetValue) == (null);
            // Bits 0x1000 and 0x800 are local to this pass and record the branch taken. Only
            // 0x800, meaning an adjusted formula value is present, leads to reading
            // againCloudRequest below.
            if (formulaDetailViewModelAdjustFormulaNull) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }

            // The formula is read here only after a formula, view model or full change. A change
            // to isCloudRequesting or adjustFormula alone skips this block and leaves the Use
            // button and OA flag untouched.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (formulaDetailViewModel != null) {
                    // read formulaDetailViewModel.formula
                    formulaDetailViewModelFormula = formulaDetailViewModel.getFormula();
                }
                updateLiveDataRegistration(2, formulaDetailViewModelFormula);

                if (formulaDetailViewModelFormula != null) {
                    // read formulaDetailViewModel.formula.getValue()
                    formulaDetailViewModelFormulaGetValue = formulaDetailViewModelFormula.getValue();
                }

                // With no formula value both flags stay false, so the OA flag is hidden and the
                // Use button is enabled with the 5968cd background.
                if (formulaDetailViewModelFormulaGetValue != null) {
                    // read formulaDetailViewModel.formula.getValue().isOAFormula
                    formulaDetailViewModelFormulaIsOAFormula = formulaDetailViewModelFormulaGetValue.isOAFormula();
                    // read formulaDetailViewModel.formula.getValue().used
                    formulaDetailViewModelFormulaUsed = formulaDetailViewModelFormulaGetValue.getUsed();
                }
                // Bits 0x40 and 0x20 record the used branch; nothing later in this method tests
                // them.
                if (formulaDetailViewModelFormulaUsed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                formulaDetailViewModelFormulaNotUsed = !formulaDetailViewModelFormulaUsed;
                // Example: used true gives the dddddd drawable and, through
                // formulaDetailViewModelFormulaNotUsed, a disabled button; used false gives 5968cd
                // and an enabled button.
                btnUseBackground = AppCompatResources.getDrawable(btnUse.getContext(),
                        formulaDetailViewModelFormulaUsed ? R.drawable.app_bg_dddddd_radius_4 : R.drawable.app_bg_5968cd_radius_4);
            }
        }
        // Runs only when an adjusted formula value was found above.
        if ((dirtyFlags & 0x800L) != 0) {
            if (formulaDetailViewModelAdjustFormulaGetValue != null) {
                // read formulaDetailViewModel.adjustFormula.getValue().againCloudRequest
                formulaDetailViewModelAdjustFormulaGetValueAgainCloudRequest = formulaDetailViewModelAdjustFormulaGetValue.getAgainCloudRequest();
            }
        }
        // Bits 0x400 and 0x200 record whether a cloud request is needed; only 0x400 leads to
        // checking the formula type.
        if ((dirtyFlags & 0x1fL) != 0) {
            // a missing adjusted formula always allows a cloud request
            needCloudRequest = formulaDetailViewModelAdjustFormulaNull ? true : formulaDetailViewModelAdjustFormulaGetValueAgainCloudRequest;
            if (needCloudRequest) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // The formula may be fetched and registered a second time in the same pass. This is needed
        // because the 0x1c block above does not run when only isCloudRequesting or adjustFormula
        // changed.
        if ((dirtyFlags & 0x400L) != 0) {
            if (formulaDetailViewModel != null) {
                // read formulaDetailViewModel.formula
                formulaDetailViewModelFormula = formulaDetailViewModel.getFormula();
            }
            updateLiveDataRegistration(2, formulaDetailViewModelFormula);

            if (formulaDetailViewModelFormula != null) {
                // read formulaDetailViewModel.formula.getValue()
                formulaDetailViewModelFormulaGetValue = formulaDetailViewModelFormula.getValue();
            }

            if (formulaDetailViewModelFormulaGetValue != null) {
                // read formulaDetailViewModel.formula.getValue().isAlgorithmicColorFormula
                formulaDetailViewModelFormulaIsAlgorithmicColorFormula = formulaDetailViewModelFormulaGetValue.isAlgorithmicColorFormula();
            }
            // Bit 0x2000 means the formula is not algorithmic, and only then is
            // isPaintSampleAdjustFormula read, which makes this a short-circuit OR.
            if (formulaDetailViewModelFormulaIsAlgorithmicColorFormula) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            if (formulaDetailViewModelFormulaGetValue != null) {
                // read formulaDetailViewModel.formula.getValue().isPaintSampleAdjustFormula
                formulaDetailViewModelFormulaIsPaintSampleAdjustFormula = formulaDetailViewModelFormulaGetValue.isPaintSampleAdjustFormula();
            }
        }
        // Stays false when no cloud request is needed, since the formula type is not read in that
        // case.
        if ((dirtyFlags & 0x400L) != 0) {
            algorithmicOrPaintSampleAdjustFormula = formulaDetailViewModelFormulaIsAlgorithmicColorFormula ? true : formulaDetailViewModelFormulaIsPaintSampleAdjustFormula;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a null adjustFormula value makes needCloudRequest true, and a paint-sample
            // adjust formula then gives showRequestCloud true and sets bit 0x100. An adjusted
            // formula with againCloudRequest false gives false whatever the formula type.
            showRequestCloud = needCloudRequest ? algorithmicOrPaintSampleAdjustFormula : false;
            if (showRequestCloud) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // isCloudRequesting is read and registered at slot 0 only when the button could be shown.
        if ((dirtyFlags & 0x100L) != 0) {
            if (formulaDetailViewModel != null) {
                // read formulaDetailViewModel.isCloudRequesting
                formulaDetailViewModelIsCloudRequesting = formulaDetailViewModel.isCloudRequesting();
            }
            updateLiveDataRegistration(0, formulaDetailViewModelIsCloudRequesting);

            if (formulaDetailViewModelIsCloudRequesting != null) {
                // read formulaDetailViewModel.isCloudRequesting.getValue()
                formulaDetailViewModelIsCloudRequestingGetValue = formulaDetailViewModelIsCloudRequesting.getValue();
            }

            // safeUnbox turns a null value into false, so an unset isCloudRequesting counts as not
            // requesting.
            notCloudRequesting = !ViewDataBinding.safeUnbox(formulaDetailViewModelIsCloudRequestingGetValue);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: showRequestCloud true and isCloudRequesting true give false, hiding the
            // button while a request runs; showRequestCloud false hides it regardless.
            btnRequestCloudVisible = showRequestCloud ? notCloudRequesting : false;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Visibility is written on any source change, because it depends on all three LiveData
            // values.
            com.selvelix.lib_base.binding.view.ViewAdapter.isVisible(this.btnRequestCloud, btnRequestCloudVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // All three buttons share one command from the view model, passed with a null third
            // argument. They are rebound only when the view model changes or everything is
            // invalidated.
            ViewAdapter.onClickCommand(this.btnRequestCloud, formulaDetailViewModelClickCommand, null);
            ViewAdapter.onClickCommand(this.btnRotate, formulaDetailViewModelClickCommand, null);
            ViewAdapter.onClickCommand(this.btnUse, formulaDetailViewModelClickCommand, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Enablement is the inverse of used; these three writes run only when the formula or
            // the view model changed.
            com.selvelix.lib_base.binding.view.ViewAdapter.isEnabled(this.btnUse, formulaDetailViewModelFormulaNotUsed);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnUse, btnUseBackground);
            com.selvelix.lib_base.binding.view.ViewAdapter.isVisible(this.tvOAFormulaFlag, formulaDetailViewModelFormulaIsOAFormula);
        }
    }
    // bits 0-2: isCloudRequesting, adjustFormula, formula; bit 3: view model; bit 4: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
