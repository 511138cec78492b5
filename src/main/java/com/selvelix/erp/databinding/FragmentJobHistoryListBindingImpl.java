/*
 * Concrete binding for fragment_job_history_list: the constructor resolves the root
 * LinearLayoutCompat and the RecyclerView, then sets the dirty flag and requests a rebind.
 * executeBindings only zeroes the flags, so a rebind updates no view, and the view model setter
 * just stores the value. Reads and writes of the dirty flags are synchronized on the instance.
 */
package com.selvelix.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.jobhistory.fragment.JobHistoryListViewModel;

/**
 * The variables are only stored: no view of fragment_job_history_list reads them.
 */
public class FragmentJobHistoryListBindingImpl extends FragmentJobHistoryListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView takes slot 1 of the bindings array and the root takes slot 0, so
    // mapBindings is asked for 2 slots.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  @NonNull
  private final LinearLayoutCompat mboundView0;

  public FragmentJobHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentJobHistoryListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (RecyclerView) bindings[1]
      );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last so the dirty flag and rebind request happen only after every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable ID 14 is accepted; other IDs return false and the value is ignored.
    if (14 == variableId) {
      setJobHistoryListViewModel((JobHistoryListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setJobHistoryListViewModel(
      @Nullable JobHistoryListViewModel JobHistoryListViewModel) {
    this.mJobHistoryListViewModel = JobHistoryListViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before the
   * binding is handed out.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
