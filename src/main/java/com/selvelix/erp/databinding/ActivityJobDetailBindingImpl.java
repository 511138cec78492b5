/*
 * Keeps the job detail screen's views in step with a JobDetailViewModel: six of its observable
 * properties are registered as slots, and each change sets one bit in mDirtyFlags. requestRebind
 * later runs executeBindings, which takes and clears the bits, reads only the properties whose
 * masks are hit, and applies visibility, text and click commands to the affected views.
 * Conditional reads add derived bits above 0x80 during the same pass, so formulas and
 * finishedPaint are read only in the branch that needs them. The total weight field also flows
 * back: user edits are written into estimateTotalWeight by an inverse listener.
 */
package com.selvelix.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.common.binding.command.BindingCommand;
import com.selvelix.erp.R;
import com.selvelix.erp.bean.dto.ColorPanelDto;
import com.selvelix.erp.bean.dto.SprayIssueLabDto;
import com.selvelix.erp.bean.dto.WorkOrderDto;
import com.selvelix.erp.bean.entity.RecommandFormulaEntity;
import com.selvelix.erp.modules.job.JobDetailViewModel;
import com.selvelix.erp.view.NumberEditText;
import com.selvelix.erp.view.SprayServicePaintColorView;
import com.selvelix.erp.view.TabViewLayout;
import com.selvelix.lib_base.binding.view.ViewAdapter;

public class ActivityJobDetailBindingImpl extends ActivityJobDetailBinding {

    /**
     * There are no included layouts; sViewsWithIds maps views that have ids but no binding
     * expressions to their index in the 20-slot bindings array (12 to 19), while indices 0 to 11
     * are found through binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 12);
        sViewsWithIds.put(R.id.tvToolbarTitle, 13);
        sViewsWithIds.put(R.id.viewLine, 14);
        sViewsWithIds.put(R.id.paintColorView, 15);
        sViewsWithIds.put(R.id.tabView, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.ivEmpty, 18);
        sViewsWithIds.put(R.id.tvNoContentView, 19);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;
    /**
     * Bound views with no public field: mboundView4 and mboundView6 follow the work order's colour
     * panel, mboundView5 follows requestAlgorithmicing, and mboundView11 shows the empty formula
     * state.
     */
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final LinearLayoutCompat mboundView4;
    @NonNull
    private final ProgressBar mboundView5;
    @NonNull
    private final LinearLayoutCompat mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener etTotalWeightandroidTextAttrChanged = new InverseBindingListener() {
        // Two-way path for etTotalWeight: executeBindings installs this listener as a text watcher
        // once, and each text change copies the current text into estimateTotalWeight.
        @Override
        public void onChange() {
            // Inverse of jobDetailViewModel.estimateTotalWeight.getValue()
            //         is jobDetailViewModel.estimateTotalWeight.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etTotalWeight);
            // localize variables for thread safety
            // jobDetailViewModel.estimateTotalWeight
            MutableLiveData<String> jobDetailViewModelEstimateTotalWeight = null;
            // jobDetailViewModel != null
            boolean jobDetailViewModelJavaLangObjectNull = false;
            // jobDetailViewModel.estimateTotalWeight != null
            boolean jobDetailViewModelEstimateTotalWeightJavaLangObjectNull = false;
            // jobDetailViewModel
            JobDetailViewModel jobDetailViewModel = mJobDetailViewModel;

            // The edit is dropped when no view model is bound or its estimateTotalWeight is null.
            // Setting the value marks bit 0x10, which writes the same text back;
            // TextViewBindingAdapter.setText leaves unchanged text alone, so this does not loop.
            jobDetailViewModelJavaLangObjectNull = (jobDetailViewModel) != (null);
            if (jobDetailViewModelJavaLangObjectNull) {

                jobDetailViewModelEstimateTotalWeight = jobDetailViewModel.getEstimateTotalWeight();

                jobDetailViewModelEstimateTotalWeightJavaLangObjectNull = (jobDetailViewModelEstimateTotalWeight) != (null);
                if (jobDetailViewModelEstimateTotalWeightJavaLangObjectNull) {

                    jobDetailViewModelEstimateTotalWeight.setValue(((String) callbackArg_0));
                }
            }
        }
    };

    public ActivityJobDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 20-slot array, using the binding tags and the
        // sViewsWithIds table to place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityJobDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (AppCompatImageButton) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (NumberEditText) bindings[7]
            , (ImageView) bindings[18]
            , (SprayServicePaintColorView) bindings[15]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[9]
            , (TabViewLayout) bindings[16]
            , (LinearLayoutCompat) bindings[12]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (View) bindings[14]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.btnBack.setTag(null);
        this.btnCompare.setTag(null);
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.btnSendLabor.setTag(null);
        this.etTotalWeight.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayoutCompat) bindings[6];
        this.mboundView6.setTag(null);
        this.rvLabor.setTag(null);
        // setRootTag ties the root to this binding so DataBindingUtil.getBinding can find it from
        // the root; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every property mask in executeBindings, so on its own it
                // forces all reads and view updates, and it is the only bit that installs the text
                // watcher.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a single observed property.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the binding id of jobDetailViewModel
        if (12 == variableId) {
            setJobDetailViewModel((JobDetailViewModel) variable);
        }
        else {
            // Other ids are ignored and reported as not set, which tells the caller the variable
            // does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setJobDetailViewModel(@Nullable JobDetailViewModel JobDetailViewModel) {
        this.mJobDetailViewModel = JobDetailViewModel;
        synchronized(this) {
            // Bit 0x40 is in every property mask, so a new model re-reads and re-registers all six
            // properties. A null model is allowed, and every read then falls back to null, false
            // or 0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration, and
        // each case sets the matching bit from 0x1 to 0x20. Returning true makes the framework
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeJobDetailViewModelLaborFormulas((ObservableArrayList<RecommandFormulaEntity>) object, fieldId);
            case 1 :
                return onChangeJobDetailViewModelRequestAlgorithmicing((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeJobDetailViewModelFormulas((ObservableArrayList<RecommandFormulaEntity>) object, fieldId);
            case 3 :
                return onChangeJobDetailViewModelTabIndex((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeJobDetailViewModelEstimateTotalWeight((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeJobDetailViewModelEnosprayWorkOrderDto((MutableLiveData<WorkOrderDto>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeJobDetailViewModelLaborFormulas(ObservableArrayList<RecommandFormulaEntity> JobDetailViewModelLaborFormulas, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks the slot dirty; any other
        // property id returns false and triggers nothing. The same check repeats for every slot
        // below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeJobDetailViewModelRequestAlgorithmicing(MutableLiveData<Boolean> JobDetailViewModelRequestAlgorithmicing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeJobDetailViewModelFormulas(ObservableArrayList<RecommandFormulaEntity> JobDetailViewModelFormulas, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeJobDetailViewModelTabIndex(MutableLiveData<Integer> JobDetailViewModelTabIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeJobDetailViewModelEstimateTotalWeight(MutableLiveData<String> JobDetailViewModelEstimateTotalWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeJobDetailViewModelEnosprayWorkOrderDto(MutableLiveData<WorkOrderDto> JobDetailViewModelEnosprayWorkOrderDto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        JobDetailViewModel jobDetailViewModel = mJobDetailViewModel;
        // Starts true because a present colour panel leaves it untouched below, which keeps
        // mboundView4 visible.
        boolean mboundView4Visible = true;
        boolean jobDetailViewModelRequestAlgorithmicingGetValue;
        boolean jobDetailViewModelRequestAlgorithmicingGetValue1;
        BindingCommand<Integer> clickCommand;
        boolean jobDetailViewModelTabIndexGetValueInt01;
        String jobDetailViewModelEstimateTotalWeightGetValue;
        WorkOrderDto enosprayWorkOrderDtoValue;
        String btnSendLaborText;
        boolean enosprayWorkOrderDtoColorPanelJavaLangObjectNull;
        boolean enosprayWorkOrderDtoShowManual;
        boolean jobDetailViewModelLaborFormulasSizeInt01;

        // 0xff covers the six property bits, the view model bit and the full-refresh bit; the
        // derived bits above it are only added inside this block.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 means laborFormulas, the view model or a full refresh. The list is
            // re-registered on slot 0 so later changes set 0x1, and a null or empty list gives
            // false, which hides rvLabor, while three entries give true.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read jobDetailViewModel.laborFormulas
                ObservableArrayList<RecommandFormulaEntity> jobDetailViewModelLaborFormulas = null;
                if (jobDetailViewModel != null) {
                    jobDetailViewModelLaborFormulas = jobDetailViewModel.getLaborFormulas();
                }
                updateRegistration(0, jobDetailViewModelLaborFormulas);

                // read jobDetailViewModel.laborFormulas.size() > 0
                jobDetailViewModelLaborFormulasSizeInt01 = jobDetailViewModelLaborFormulas != null && jobDetailViewModelLaborFormulas.size() > 0;
            }
            else {
                jobDetailViewModelLaborFormulasSizeInt01 = false;
            }

            // 0xc6 also includes the formulas bit 0x4, because formulas are read only when
            // requestAlgorithmicing is false, so a formulas change has to re-evaluate this branch
            // first.
            long requestAlgorithmicingFlags = dirtyFlags & 0xc6L;
            if (requestAlgorithmicingFlags != 0) {
                // read jobDetailViewModel.requestAlgorithmicing
                MutableLiveData<Boolean> jobDetailViewModelRequestAlgorithmicing = null;
                if (jobDetailViewModel != null) {
                    jobDetailViewModelRequestAlgorithmicing = jobDetailViewModel.getRequestAlgorithmicing();
                }
                updateLiveDataRegistration(1, jobDetailViewModelRequestAlgorithmicing);

                // read jobDetailViewModel.requestAlgorithmicing.getValue()
                jobDetailViewModelRequestAlgorithmicingGetValue = ViewDataBinding.safeUnbox(jobDetailViewModelRequestAlgorithmicing != null ? jobDetailViewModelRequestAlgorithmicing.getValue() : null);
                // read !jobDetailViewModel.requestAlgorithmicing.getValue()
                jobDetailViewModelRequestAlgorithmicingGetValue1 = !(jobDetailViewModelRequestAlgorithmicingGetValue);
                // Records one derived bit: 0x2000 when requestAlgorithmicing is false or null,
                // which enables the formulas read further down, otherwise 0x1000.
                if (requestAlgorithmicingFlags != 0) {
                    if (jobDetailViewModelRequestAlgorithmicingGetValue1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            else {
                jobDetailViewModelRequestAlgorithmicingGetValue = false;
                jobDetailViewModelRequestAlgorithmicingGetValue1 = false;
            }

            // The click command is not observed; it is re-read only when the model is replaced or
            // on a full refresh.
            if ((dirtyFlags & 0xc0L) != 0 && jobDetailViewModel != null) {
                // read jobDetailViewModel.clickCommand
                clickCommand = jobDetailViewModel.getClickCommand();
            }
            else {
                clickCommand = null;
            }

            // tabIndex is observed on slot 3, and safeUnbox turns a null value into 0, so with no
            // model or no value btnCompare stays visible, while a tab index of 1 hides it.
            if ((dirtyFlags & 0xc8L) != 0) {
                // read jobDetailViewModel.tabIndex
                MutableLiveData<Integer> jobDetailViewModelTabIndex = null;
                if (jobDetailViewModel != null) {
                    jobDetailViewModelTabIndex = jobDetailViewModel.getTabIndex();
                }
                updateLiveDataRegistration(3, jobDetailViewModelTabIndex);

                // read jobDetailViewModel.tabIndex.getValue() == 0
                jobDetailViewModelTabIndexGetValueInt01 = ViewDataBinding.safeUnbox(jobDetailViewModelTabIndex != null ? jobDetailViewModelTabIndex.getValue() : null) == 0;
            }
            else {
                jobDetailViewModelTabIndexGetValueInt01 = false;
            }

            // Reads estimateTotalWeight on slot 4 for the model-to-view half of the two-way text
            // binding.
            if ((dirtyFlags & 0xd0L) != 0) {
                // read jobDetailViewModel.estimateTotalWeight
                MutableLiveData<String> jobDetailViewModelEstimateTotalWeight = null;
                if (jobDetailViewModel != null) {
                    jobDetailViewModelEstimateTotalWeight = jobDetailViewModel.getEstimateTotalWeight();
                }
                updateLiveDataRegistration(4, jobDetailViewModelEstimateTotalWeight);

                // read jobDetailViewModel.estimateTotalWeight.getValue()
                jobDetailViewModelEstimateTotalWeightGetValue = jobDetailViewModelEstimateTotalWeight != null ? jobDetailViewModelEstimateTotalWeight.getValue() : null;
            }
            else {
                jobDetailViewModelEstimateTotalWeightGetValue = null;
            }

            // 0xe0 means the work order, the model or a full refresh; the DTO is observed on slot
            // 5 and its lab, colorPanel and showManual are read once here.
            long enosprayWorkOrderDtoFlags = dirtyFlags & 0xe0L;
            if (enosprayWorkOrderDtoFlags != 0) {
                // read jobDetailViewModel.enosprayWorkOrderDto
                MutableLiveData<WorkOrderDto> jobDetailViewModelEnosprayWorkOrderDto = null;
                if (jobDetailViewModel != null) {
                    jobDetailViewModelEnosprayWorkOrderDto = jobDetailViewModel.getEnosprayWorkOrderDto();
                }
                updateLiveDataRegistration(5, jobDetailViewModelEnosprayWorkOrderDto);

                // read jobDetailViewModel.enosprayWorkOrderDto.getValue()
                enosprayWorkOrderDtoValue = jobDetailViewModelEnosprayWorkOrderDto != null ? jobDetailViewModelEnosprayWorkOrderDto.getValue() : null;

                SprayIssueLabDto enosprayWorkOrderDtoLab;
                ColorPanelDto enosprayWorkOrderDtoColorPanel;
                // A null DTO gives a null lab and panel and showManual false, so btnSendLabor is
                // hidden and the first of the two labels is chosen.
                if (enosprayWorkOrderDtoValue != null) {
                    // read jobDetailViewModel.enosprayWorkOrderDto.getValue().lab
                    enosprayWorkOrderDtoLab = enosprayWorkOrderDtoValue.getLab();
                    // read jobDetailViewModel.enosprayWorkOrderDto.getValue().colorPanel
                    enosprayWorkOrderDtoColorPanel = enosprayWorkOrderDtoValue.getColorPanel();
                    // read jobDetailViewModel.enosprayWorkOrderDto.getValue().showManual
                    enosprayWorkOrderDtoShowManual = enosprayWorkOrderDtoValue.isShowManual();
                }
                else {
                    enosprayWorkOrderDtoLab = null;
                    enosprayWorkOrderDtoColorPanel = null;
                    enosprayWorkOrderDtoShowManual = false;
                }

                // read jobDetailViewModel.enosprayWorkOrderDto.getValue().lab == null
                boolean enosprayWorkOrderDtoLabNull = (enosprayWorkOrderDtoLab) == (null);
                // read jobDetailViewModel.enosprayWorkOrderDto.getValue().colorPanel != null
                enosprayWorkOrderDtoColorPanelJavaLangObjectNull = (enosprayWorkOrderDtoColorPanel) != (null);
                // Records which side of the lab and colour panel tests was taken, as bits 0x400 or
                // 0x800 and 0x100 or 0x200; only 0x100 is read later, to gate the finishedPaint
                // read.
                if (enosprayWorkOrderDtoFlags != 0) {
                    if (enosprayWorkOrderDtoLabNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (enosprayWorkOrderDtoColorPanelJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The button text is one of two fixed strings, chosen by whether the DTO has a lab
                // value.
                if (enosprayWorkOrderDtoLabNull) {
                        btnSendLaborText = "\u8bf7\u6c42\u7b97\u6cd5";
                }
                else {
                        btnSendLaborText = "\u91cd\u65b0\u53d1\u9001";
                }
            }
            else {
                // Without a work order change these keep their defaults, but the views that use
                // them are left alone, since the same 0xe0 test guards their updates.
                enosprayWorkOrderDtoValue = null;
                btnSendLaborText = null;
                enosprayWorkOrderDtoColorPanelJavaLangObjectNull = false;
                enosprayWorkOrderDtoShowManual = false;
            }
        }
        else {
            // None of the watched inputs changed, so every value keeps its default and none of the
            // view updates below run.
            jobDetailViewModelLaborFormulasSizeInt01 = false;
            clickCommand = null;
            jobDetailViewModelRequestAlgorithmicingGetValue = false;
            jobDetailViewModelTabIndexGetValueInt01 = false;
            jobDetailViewModelEstimateTotalWeightGetValue = null;
            enosprayWorkOrderDtoValue = null;
            btnSendLaborText = null;
            enosprayWorkOrderDtoColorPanelJavaLangObjectNull = false;
            enosprayWorkOrderDtoShowManual = false;
            jobDetailViewModelRequestAlgorithmicingGetValue1 = false;
        }

        boolean jobDetailViewModelFormulasSizeInt02;
        // formulas are read and registered on slot 2 only while requestAlgorithmicing is false; a
        // null or empty list gives true, which shows mboundView11.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read jobDetailViewModel.formulas
            ObservableArrayList<RecommandFormulaEntity> jobDetailViewModelFormulas = null;
            if (jobDetailViewModel != null) {
                jobDetailViewModelFormulas = jobDetailViewModel.getFormulas();
            }
            updateRegistration(2, jobDetailViewModelFormulas);

            // read jobDetailViewModel.formulas.size() < 1
            jobDetailViewModelFormulasSizeInt02 = jobDetailViewModelFormulas == null || jobDetailViewModelFormulas.size() < 1;
        }
        else {
            jobDetailViewModelFormulasSizeInt02 = false;
        }

        // read !jobDetailViewModel.enosprayWorkOrderDto.getValue().finishedPaint, only needed without a colour panel
        boolean enosprayWorkOrderDtoNotFinishedPaint = (dirtyFlags & 0x100L) != 0 ? !(enosprayWorkOrderDtoValue != null ? enosprayWorkOrderDtoValue.isFinishedPaint() : false) : false;
        long enosprayWorkOrderDtoFlags = dirtyFlags & 0xe0L;
        // mboundView4 is shown when a colour panel exists, or when there is none and the paint is
        // not finished; for example, a null panel with finishedPaint true hides it, and a present
        // panel shows it either way.
        if (enosprayWorkOrderDtoFlags != 0) {
            if (!enosprayWorkOrderDtoColorPanelJavaLangObjectNull) {
                mboundView4Visible = enosprayWorkOrderDtoNotFinishedPaint;
            }
        }
        else {
            mboundView4Visible = false;
        }

        // While requestAlgorithmicing is true the formulas check is forced to false, so
        // mboundView11 stays hidden during a request even if the list is empty.
        long requestAlgorithmicingFlags = dirtyFlags & 0xc6L;
        if (requestAlgorithmicingFlags == 0 || !jobDetailViewModelRequestAlgorithmicingGetValue1) {
            jobDetailViewModelFormulasSizeInt02 = false;
        }

        // btnBack, btnLeft and btnRight share one command, which is null when no model is bound.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewAdapter.onClickCommand(this.btnBack, clickCommand, null);
            ViewAdapter.onClickCommand(this.btnLeft, clickCommand, null);
            ViewAdapter.onClickCommand(this.btnRight, clickCommand, null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewAdapter.isVisible(this.btnCompare, jobDetailViewModelTabIndexGetValueInt01);
        }
        // The work order drives the send button's visibility and label and the two panels;
        // mboundView6 is shown exactly when a colour panel exists.
        if (enosprayWorkOrderDtoFlags != 0) {
            ViewAdapter.isVisible(this.btnSendLabor, enosprayWorkOrderDtoShowManual);
            TextViewBindingAdapter.setText(this.btnSendLabor, btnSendLaborText);
            ViewAdapter.isVisible(this.mboundView4, mboundView4Visible);
            ViewAdapter.isVisible(this.mboundView6, enosprayWorkOrderDtoColorPanelJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.etTotalWeight, jobDetailViewModelEstimateTotalWeightGetValue);
        }
        // Only a full refresh installs the inverse listener, so it is added once rather than on
        // every text change.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etTotalWeight, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etTotalWeightandroidTextAttrChanged);
        }
        if (requestAlgorithmicingFlags != 0) {
            ViewAdapter.isVisible(this.mboundView11, jobDetailViewModelFormulasSizeInt02);
        }
        // 0xc2: the progress bar mboundView5 follows requestAlgorithmicing directly, with null
        // counting as false.
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewAdapter.isVisible(this.mboundView5, jobDetailViewModelRequestAlgorithmicingGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewAdapter.isVisible(this.rvLabor, jobDetailViewModelLaborFormulasSizeInt01);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): jobDetailViewModel.laborFormulas
        flag 1 (0x2L): jobDetailViewModel.requestAlgorithmicing
        flag 2 (0x4L): jobDetailViewModel.formulas
        flag 3 (0x8L): jobDetailViewModel.tabIndex
        flag 4 (0x10L): jobDetailViewModel.estimateTotalWeight
        flag 5 (0x20L): jobDetailViewModel.enosprayWorkOrderDto
        flag 6 (0x40L): jobDetailViewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): jobDetailViewModel.enosprayWorkOrderDto.getValue().colorPanel == null
        flag 9 (0x200L): jobDetailViewModel.enosprayWorkOrderDto.getValue().colorPanel != null
        flag 10 (0x400L): jobDetailViewModel.enosprayWorkOrderDto.getValue().lab != null
        flag 11 (0x800L): jobDetailViewModel.enosprayWorkOrderDto.getValue().lab == null
        flag 12 (0x1000L): jobDetailViewModel.requestAlgorithmicing.getValue()
        flag 13 (0x2000L): !jobDetailViewModel.requestAlgorithmicing.getValue()
    flag mapping end*/
}
