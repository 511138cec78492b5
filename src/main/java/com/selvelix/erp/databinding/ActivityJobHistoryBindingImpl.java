/*
 * Binds a layout that has no variables. The constructor maps three views by index: 0 is the root,
 * 1 is the fragment container, and 2 is the included white toolbar, whose binding is created from
 * that view. The rebind cycle only clears the dirty flag, since nothing is bound.
 */
package com.selvelix.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvelix.erp.R;

/**
 * activity_job_history has no variables; its views are found by id.
 */
public class ActivityJobHistoryBindingImpl extends ActivityJobHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array: fragment_container to 1, toolbar_layout to 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 1);
    sViewsWithIds.put(R.id.toolbar_layout, 2);
  }

  @NonNull
  private final LinearLayoutCompat mboundView0;

  public ActivityJobHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the size of the bindings array, one slot each for the root and the two id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityJobHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[1]
      , (bindings[2] != null) ? ToolbarWhiteBinding.bind((View) bindings[2]) : null
      );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    // Clears the layout tag on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 1 marks a rebind as pending until executeBindings runs.
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // No variable is accepted, so every id returns false.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind; there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, so bindings count as pending until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
