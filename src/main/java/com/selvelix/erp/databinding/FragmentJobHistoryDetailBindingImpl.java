/*
 * Concrete binding for fragment_job_history_detail: the constructor resolves the root
 * LinearLayoutCompat, the title and the list from the view tree, then marks itself dirty and asks
 * for a rebind. executeBindings only clears the dirty flags, so a pending rebind finishes without
 * touching any view. hasPendingBindings reports true only between invalidateAll and that clear.
 * Every read and write of the dirty flags is synchronized on the instance.
 */
package com.selvelix.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.common.jobhistorydetail.JobHistoryDetailViewModel;

/**
 * The variables are only stored: no view of fragment_job_history_detail reads them.
 */
public class FragmentJobHistoryDetailBindingImpl extends FragmentJobHistoryDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each ID to its slot in the bindings array: slot 0 is the root, slot 1 tvTitle and slot
    // 2 recyclerView, which is why mapBindings is asked for 3 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  @NonNull
  private final LinearLayoutCompat mboundView0;

  public FragmentJobHistoryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentJobHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (RecyclerView) bindings[2]
      );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value makes hasPendingBindings return true until executeBindings resets the
      // flags.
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
    // Only variable ID 13 is accepted; any other ID returns false, so the caller learns the
    // variable isn't part of this layout.
    if (13 == variableId) {
      setJobHistoryDetailViewModel((JobHistoryDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setJobHistoryDetailViewModel(
      @Nullable JobHistoryDetailViewModel JobHistoryDetailViewModel) {
    this.mJobHistoryDetailViewModel = JobHistoryDetailViewModel;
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

  private long mDirtyFlags = 0xffffffffffffffffL;
}
