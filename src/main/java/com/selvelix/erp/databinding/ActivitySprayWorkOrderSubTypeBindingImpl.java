/*
 * Connects the spray work-order subtype screen's views to its binding, and no view attribute is
 * bound to data. The constructor maps four slots and stores them, and the dirty-flag methods only
 * track whether a pass is pending.
 */
package com.selvelix.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.order.subtype.SprayWorkOrderSubTypeViewModel;

public class ActivitySprayWorkOrderSubTypeBindingImpl extends ActivitySprayWorkOrderSubTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 come from these ids; slot 0 is the root, and the constructor reads it directly.
    sViewsWithIds.put(R.id.toolbar_layout, 1);
    sViewsWithIds.put(R.id.rvCoverTypes, 2);
    sViewsWithIds.put(R.id.rvFlow, 3);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySprayWorkOrderSubTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus the three ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivitySprayWorkOrderSubTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 because no observable is watched, so onFieldChange reports no change for
    // any slot.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (RecyclerView) bindings[2]
      , (RecyclerView) bindings[3]
      , (bindings[1] != null) ? ToolbarWhiteBinding.bind((View) bindings[1]) : null
      );
    this.main.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit this class sets; executeBindings clears it, and after that
        // hasPendingBindings returns false.
        mDirtyFlags = 0x2L;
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
    // Accepts only id 26; any other id returns false and leaves the binding unchanged.
    boolean variableSet = true;
    // 26: id of the subtypeViewModel variable
    if (26 == variableId) {
      setSubtypeViewModel((SprayWorkOrderSubTypeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubtypeViewModel(@Nullable SprayWorkOrderSubTypeViewModel SubtypeViewModel) {
    // Stores the reference only; it sets no dirty bit and requests no rebind.
    this.mSubtypeViewModel = SubtypeViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view reads the view model, so a pass only clears the pending flags.
      mDirtyFlags = 0;
    }
  }
}
