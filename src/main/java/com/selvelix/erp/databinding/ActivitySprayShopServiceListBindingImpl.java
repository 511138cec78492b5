/*
 * Connects the service list views to the view model through a set of dirty bits: 0x1 marks the
 * keyword LiveData as changed, 0x2 a replaced view model and 0x4 a full refresh. Setters and
 * LiveData callbacks OR bits into mDirtyFlags under the instance lock and then request a rebind.
 * executeBindings later takes and clears the bits in one step and pushes only the affected values
 * to the views. The search field is two-way: keyword values are written into etSearch, and typed
 * text goes back into keyword through etSearchandroidTextAttrChanged. Two small listener classes
 * forward clicks to the model's clickSearch and clickNavigator.
 */
package com.selvelix.erp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.sprayflow.servicelist.SprayShopServiceListViewModel;
import com.selvelix.lib_base.binding.view.ViewAdapter;

public class ActivitySprayShopServiceListBindingImpl extends ActivitySprayShopServiceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no expressions to fixed slots 6–10 of the bindings array;
        // slots 0–5 are the tagged views found by mapBindings itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutEmptyView, 6);
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.search_container, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    private final FrameLayout mboundView5;
    // listeners
    private OnClickListenerImpl mServiceViewModelClickSearchAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created on first need and re-pointed at each new model in
     * executeBindings, so the views keep the same listener instances across rebinds.
     */
    private OnClickListenerImpl1 mServiceViewModelClickNavigatorAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in etSearch once executeBindings has installed it as the text
        // watcher; the text is copied into keyword only when both the model and its keyword
        // LiveData are non-null, and is otherwise dropped.
        @Override
        public void onChange() {
            // Inverse of serviceViewModel.keyword.getValue()
            //         is serviceViewModel.keyword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // serviceViewModel != null
            boolean serviceViewModelJavaLangObjectNull = false;
            // serviceViewModel
            SprayShopServiceListViewModel serviceViewModel = mServiceViewModel;
            // serviceViewModel.keyword != null
            boolean serviceViewModelKeywordJavaLangObjectNull = false;
            // serviceViewModel.keyword
            MutableLiveData<java.lang.String> serviceViewModelKeyword = null;

            serviceViewModelJavaLangObjectNull = (serviceViewModel) != (null);
            if (serviceViewModelJavaLangObjectNull) {

                serviceViewModelKeyword = serviceViewModel.getKeyword();

                serviceViewModelKeywordJavaLangObjectNull = (serviceViewModelKeyword) != (null);
                if (serviceViewModelKeywordJavaLangObjectNull) {

                    // The new value reaches the LiveData observer, which sets bit 0x1 and
                    // schedules a rebind that writes the same text back to etSearch.
                    serviceViewModelKeyword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySprayShopServiceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 11 slots, since the
        // highest slot in use is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySprayShopServiceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields (only keyword, field 0). Slot 6 is the
        // included empty layout, wrapped in its own binding, or null if that view is missing.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (AppCompatEditText) bindings[2]
            , (ImageView) bindings[3]
            , (bindings[6] != null) ? LayoutEmptyBinding.bind((View) bindings[6]) : null
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[10]
            , (LinearLayoutCompat) bindings[9]
            , (ImageView) bindings[1]
            , (LinearLayoutCompat) bindings[7]
            , (TextView) bindings[8]
            );
        // The tags on these views were only needed for mapBindings to locate them, so they are
        // cleared once the views are in fields.
        this.btnSearch.setTag(null);
        this.etSearch.setTag(null);
        this.ivClear.setTag(null);
        this.main.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so that the first executeBindings takes every branch, including installing
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough: 0x4 & 0x6, 0x4 & 0x7 and 0x4 & 0x4 are all
                // non-zero, so listeners, text, the clear icon and the watcher are all rebound.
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
        // 22 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding unchanged.
        if (22 == variableId) {
            setServiceViewModel((SprayShopServiceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setServiceViewModel(@Nullable SprayShopServiceListViewModel ServiceViewModel) {
        this.mServiceViewModel = ServiceViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-point both click listeners and re-read keyword from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the keyword LiveData registered in executeBindings; no other local
        // field is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeServiceViewModelKeyword((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServiceViewModelKeyword(MutableLiveData<java.lang.String> ServiceViewModelKeyword, int fieldId) {
        // Returning true tells the base class that something changed, and it then schedules a
        // rebind; bit 0x1 limits that pass to the text and the clear icon.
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
            // The bits are copied and cleared inside the lock, so a change that arrives while
            // binding sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serviceViewModelKeywordGetValue = null;
        SprayShopServiceListViewModel serviceViewModel = mServiceViewModel;
        boolean textUtilsIsEmptyServiceViewModelKeywordGetValue = false;
        MutableLiveData<java.lang.String> serviceViewModelKeyword = null;
        OnClickListenerImpl serviceViewModelClickSearchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 serviceViewModelClickNavigatorAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Listeners are touched only when the model was replaced or on a full refresh; with a
            // null model both locals stay null and the views' click listeners are cleared.
            if ((dirtyFlags & 0x6L) != 0 && serviceViewModel != null) {
                // read serviceViewModel::clickSearch
                if (mServiceViewModelClickSearchAndroidViewViewOnClickListener == null) {
                    mServiceViewModelClickSearchAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns null for a null model, so a listener that points at no model is
                // never attached.
                serviceViewModelClickSearchAndroidViewViewOnClickListener = mServiceViewModelClickSearchAndroidViewViewOnClickListener.setValue(serviceViewModel);
                // read serviceViewModel::clickNavigator
                if (mServiceViewModelClickNavigatorAndroidViewViewOnClickListener == null) {
                    mServiceViewModelClickNavigatorAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                serviceViewModelClickNavigatorAndroidViewViewOnClickListener = mServiceViewModelClickNavigatorAndroidViewViewOnClickListener.setValue(serviceViewModel);
            }

            if (serviceViewModel != null) {
                // read serviceViewModel.keyword
                serviceViewModelKeyword = serviceViewModel.getKeyword();
            }
            // Registers keyword as local field 0 and drops the observation of any earlier
            // LiveData, so a replaced model's keyword no longer triggers rebinds; null ends
            // observation.
            updateLiveDataRegistration(0, serviceViewModelKeyword);

            if (serviceViewModelKeyword != null) {
                // read serviceViewModel.keyword.getValue()
                serviceViewModelKeywordGetValue = serviceViewModelKeyword.getValue();
            }

            // read !android.text.TextUtils.isEmpty(serviceViewModel.keyword.getValue())
            textUtilsIsEmptyServiceViewModelKeywordGetValue = !TextUtils.isEmpty(serviceViewModelKeywordGetValue);
        }

            if ((dirtyFlags & 0x6L) != 0) {
                this.btnSearch.setOnClickListener(serviceViewModelClickSearchAndroidViewViewOnClickListener);
                    this.toolbarBack.setOnClickListener(serviceViewModelClickNavigatorAndroidViewViewOnClickListener);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // TextViewBindingAdapter.setText leaves the field alone when its text already
                // matches, so text that came from typing and returns through keyword does not
                // reset the field.
                TextViewBindingAdapter.setText(this.etSearch, serviceViewModelKeywordGetValue);
                    ViewAdapter.isVisible(this.ivClear, textUtilsIsEmptyServiceViewModelKeywordGetValue);
            }
            if ((dirtyFlags & 0x4L) != 0) {
                // The watcher is installed only on a full refresh, because
                // etSearchandroidTextAttrChanged is a fixed field and does not depend on the
                // model.
                TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private SprayShopServiceListViewModel value;
        public OnClickListenerImpl setValue(SprayShopServiceListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here whenever this listener is attached, since executeBindings
            // attaches it only after setValue with a non-null model.
            this.value.clickSearch(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private SprayShopServiceListViewModel value;
        public OnClickListenerImpl1 setValue(SprayShopServiceListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickNavigator(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serviceViewModel.keyword
        flag 1 (0x2L): serviceViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
