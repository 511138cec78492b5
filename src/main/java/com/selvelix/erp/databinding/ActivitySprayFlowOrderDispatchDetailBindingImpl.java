/*
 * Implements the spray-flow dispatch detail binding: it maps the layout's views into slots, hands
 * them to the base constructor, and tracks pending work with a dirty-flag field. Construction runs
 * mapBindings, wraps slot 1 as a toolbar binding, tags the root with this binding and marks
 * everything dirty. The next rebind clears the flags and updates no view. setVariable accepts one
 * variable id and only stores the model.
 */
package com.selvelix.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvelix.erp.R;
import com.selvelix.erp.modules.sprayflow.dispatchdetail.SprayFlowOrderDispatchDetailViewModel;
import com.selvelix.erp.view.TabViewLayout;

/**
 * The variables are only stored: no view of activity_spray_flow_order_dispatch_detail reads them.
 */
public class ActivitySprayFlowOrderDispatchDetailBindingImpl extends ActivitySprayFlowOrderDispatchDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each child's view id to its slot in the bindings array. Slot 0 holds the root, and
    // slots 1 to 7 feed the base constructor arguments in the same order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_layout, 1);
    sViewsWithIds.put(R.id.tabView, 2);
    sViewsWithIds.put(R.id.llAllQuery, 3);
    sViewsWithIds.put(R.id.ivAllSelect, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.btnSave, 6);
    sViewsWithIds.put(R.id.btnDispatcher, 7);
  }

  @NonNull
  private final LinearLayoutCompat mboundView0;

  public ActivitySprayFlowOrderDispatchDetailBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot count 8 covers root slot 0 plus the seven ids registered above. A new bound view needs
    // both a new entry and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivitySprayFlowOrderDispatchDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 0 passed as local field count means no observable fields are tracked, which matches
    // onFieldChange always returning false. Slot 1 is wrapped in a ToolbarWhiteBinding only when
    // mapBindings found it; otherwise null is passed.
    super(bindingComponent, root, 0
      , (bindings[1] != null) ? ToolbarWhiteBinding.bind((View) bindings[1]) : null
      , (TabViewLayout) bindings[2]
      , (LinearLayout) bindings[3]
      , (ImageView) bindings[4]
      , (RecyclerView) bindings[5]
      , (TextView) bindings[6]
      , (TextView) bindings[7]
      );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    // Clears any tag on the root container before setRootTag stores this binding on root, so a
    // later bind on that view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so it replaces the all-ones start value with 0x2 and
    // schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings report true until executeBindings resets it to
      // 0.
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
    // Only id 8 is accepted. For example, setVariable(8, model) stores it and returns true, while
    // any other id leaves the binding unchanged and returns false.
    if (8 == variableId) {
      setDispatchViewModel((SprayFlowOrderDispatchDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDispatchViewModel(
      @Nullable SprayFlowOrderDispatchDetailViewModel DispatchViewModel) {
    // Stores the reference without setting dirty flags or requesting a rebind, so assigning a
    // model alone schedules no binding pass.
    this.mDispatchViewModel = DispatchViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass: it ends the pending state without writing to any
      // view.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
