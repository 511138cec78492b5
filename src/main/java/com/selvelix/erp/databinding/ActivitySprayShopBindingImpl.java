/*
 * Implements the activity_spray_shop binding. Its views are found once through an id-to-slot
 * table, and a dirty-flag word is kept for the base class to consult. Construction maps the root
 * and seven ids into an eight-slot array, passes the slots to the base constructor, tags the root
 * and requests a first rebind. setSprayShopViewModel stores its value without touching the flags,
 * and executeBindings only clears them, so no view is ever updated from the view model.
 */
package com.selvelix.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvelix.erp.R;
import com.selvelix.erp.modules.sprayflow.board.SprayFlowHomeViewModel;

/**
 * The variables are only stored: no view of activity_spray_shop reads them.
 */
public class ActivitySprayShopBindingImpl extends ActivitySprayShopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers index the array that mapBindings fills. Slot 0 is the root, so the array size
    // passed below must be one more than the highest slot: 7 + 1 = 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_back, 1);
    sViewsWithIds.put(R.id.toolbarTitle, 2);
    sViewsWithIds.put(R.id.etSearch, 3);
    sViewsWithIds.put(R.id.right_icon, 4);
    sViewsWithIds.put(R.id.viewPager2, 5);
    sViewsWithIds.put(R.id.emptyContainer, 6);
    sViewsWithIds.put(R.id.bottomNavigationView, 7);
  }

  @NonNull
  private final LinearLayoutCompat mboundView0;

  public ActivitySprayShopBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivitySprayShopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields are tracked (count 0). If no emptyContainer view was mapped, that field
    // is left null instead of failing.
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      , (ImageView) bindings[4]
      , (ViewPager2) bindings[5]
      , (bindings[6] != null) ? LayoutEmptyBinding.bind((View) bindings[6]) : null
      , (BottomNavigationView) bindings[7]
      );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full rebind as pending. hasPendingBindings returns true until executeBindings
      // sets the word back to 0.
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
    // 23 is the only variable id accepted. A value of the wrong type throws ClassCastException,
    // and null is stored as is. Any other id returns false and stores nothing.
    if (23 == variableId) {
      setSprayShopViewModel((SprayFlowHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSprayShopViewModel(@Nullable SprayFlowHomeViewModel SprayShopViewModel) {
    // No dirty bit is set here. Once the flags are 0 they stay 0, and hasPendingBindings keeps
    // returning false after this call.
    this.mSprayShopViewModel = SprayShopViewModel;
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
   * This initializer runs right after the base constructor returns and before the rest of the
   * constructor body, so invalidateAll then replaces the all-ones value with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
