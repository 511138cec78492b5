/*
 * Pushes SprayViewModel state into the spray screen's views: the whole-car row's selected state
 * and label come from the view model's wholeCarSurface LiveData, and the maintenance-count text
 * comes from selectedMaintenanceCountText. Changes are kept as bits in mDirtyFlags:
 * setSprayViewModel sets 0x2, a LiveData change reported through onFieldChange sets 0x1, and
 * invalidateAll sets 0x4. Each of these requests a rebind, and executeBindings then takes and
 * clears the bits under the same lock and updates only the views whose inputs those bits cover.
 */
package com.selvelix.erp.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.selvelix.erp.R;
import com.selvelix.erp.bean.dto.MaintenanceDto;
import com.selvelix.erp.modules.spray.v2.SprayViewModel;
import com.selvelix.erp.view.OrientationToggleGroupView;
import com.selvelix.erp.view.SparyCarToggleTabView;
import com.selvelix.lib_base.binding.view.ViewAdapter;

public class ActivitySprayV2BindingImpl extends ActivitySprayV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps layout ids to slots 4 to 9 of the array that mapBindings fills; slots 0 to 3 hold the
    // root and the three views whose attributes are bound, and the constructor reads every slot by
    // a fixed index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_layout, 4);
    sViewsWithIds.put(R.id.toggleGroupView, 5);
    sViewsWithIds.put(R.id.viewPager2, 6);
    sViewsWithIds.put(R.id.llOTGContainer, 7);
    sViewsWithIds.put(R.id.llWholeCarSpray, 8);
    sViewsWithIds.put(R.id.carToggleView, 9);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows the flags to 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySprayV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivitySprayV2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (SparyCarToggleTabView) bindings[9]
      , (ImageView) bindings[2]
      , (LinearLayout) bindings[7]
      , (LinearLayout) bindings[8]
      , (ConstraintLayout) bindings[0]
      , (OrientationToggleGroupView) bindings[5]
      , (bindings[4] != null) ? ToolbarWhiteBinding.bind((View) bindings[4]) : null
      , (TextView) bindings[1]
      , (TextView) bindings[3]
      , (ViewPager2) bindings[6]
      );
    this.cbWholeCarSpray.setTag(null);
    this.main.setTag(null);
    this.tvMaintenanceCount.setTag(null);
    this.tvWholeCarSpray.setTag(null);
    setRootTag(root);
    // Schedules the first pass; if no view model has been set, that pass leaves the row unselected
    // and shows the fallback label.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x4 falls inside both the 0x7 and the 0x6 masks, so the next
        // pass refreshes every bound view.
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
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than 24 and leaves the binding unchanged; under id 24, an
    // object that is not a SprayViewModel fails the cast.
    boolean variableSet = true;
    // 24: id of the sprayViewModel variable
    if (24 == variableId) {
      setSprayViewModel((SprayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSprayViewModel(@Nullable SprayViewModel SprayViewModel) {
    this.mSprayViewModel = SprayViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSprayViewModelWholeCarSurface((MutableLiveData<MaintenanceDto>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSprayViewModelWholeCarSurface(MutableLiveData<MaintenanceDto> SprayViewModelWholeCarSurface, int fieldId) {
    // fieldId 0 means the LiveData value itself changed; bit 0x1 then re-runs only the whole-car
    // part, because the 0x6 mask that guards the count text does not include it.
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
      // Copies and clears the flags in one locked step, so a change that arrives during this pass
      // sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MutableLiveData<MaintenanceDto> sprayViewModelWholeCarSurface = null;
    MaintenanceDto sprayViewModelWholeCarSurfaceValue = null;
    java.lang.String sprayViewModelWholeCarSurfaceValueName = null;
    boolean sprayViewModelWholeCarSurfaceValueNameIsNull = false;
    boolean sprayViewModelWholeCarSurfaceValueIsNotNull = false;
    SpannableStringBuilder sprayViewModelSelectedMaintenanceCountText = null;
    java.lang.String tvWholeCarSprayText = null;
    SprayViewModel sprayViewModel = mSprayViewModel;

    if ((dirtyFlags & 0x7L) != 0) {

            // The count text depends only on the view model reference, so a change that touches
            // only the LiveData (0x1) skips re-reading it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (sprayViewModel != null) {
                    // read sprayViewModel.selectedMaintenanceCountText
                    sprayViewModelSelectedMaintenanceCountText = sprayViewModel.getSelectedMaintenanceCountText();
                }
            }

                if (sprayViewModel != null) {
                    // read sprayViewModel.wholeCarSurface
                    sprayViewModelWholeCarSurface = sprayViewModel.getWholeCarSurface();
                }
                // Runs on every pass so that slot 0 observes the LiveData of the current view
                // model; passing null when there is no view model stops observing the previous
                // one.
                updateLiveDataRegistration(0, sprayViewModelWholeCarSurface);

                if (sprayViewModelWholeCarSurface != null) {
                    // read sprayViewModel.wholeCarSurface.value
                    sprayViewModelWholeCarSurfaceValue = sprayViewModelWholeCarSurface.getValue();
                }

                if (sprayViewModelWholeCarSurfaceValue != null) {
                    // read sprayViewModel.wholeCarSurface.value.name
                    sprayViewModelWholeCarSurfaceValueName = sprayViewModelWholeCarSurfaceValue.getName();
                }
            // Example: a null value gives selected false and the fallback label; a value named "A"
            // gives selected true and the text "A"; a value whose name is null is selected but
            // still shows the fallback label.
            sprayViewModelWholeCarSurfaceValueIsNotNull = (sprayViewModelWholeCarSurfaceValue) != (null);
            sprayViewModelWholeCarSurfaceValueNameIsNull = (sprayViewModelWholeCarSurfaceValueName) == (null);

        if((dirtyFlags & 0x7L) != 0) {
            if(sprayViewModelWholeCarSurfaceValueNameIsNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    }

    if ((dirtyFlags & 0x7L) != 0) {
            // read sprayViewModel.wholeCarSurface.value.name == null ? "全车项目" : sprayViewModel.wholeCarSurface.value.name
            tvWholeCarSprayText = ((sprayViewModelWholeCarSurfaceValueNameIsNull) ? ("全车项目") : (sprayViewModelWholeCarSurfaceValueName));
    }
    if ((dirtyFlags & 0x7L) != 0) {
        ViewAdapter.isSelected(this.cbWholeCarSpray, sprayViewModelWholeCarSurfaceValueIsNotNull);
        TextViewBindingAdapter.setText(this.tvWholeCarSpray, tvWholeCarSprayText);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.tvMaintenanceCount, sprayViewModelSelectedMaintenanceCountText);
    }
  }
}
