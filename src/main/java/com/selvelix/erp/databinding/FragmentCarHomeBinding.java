/*
 * Binds the car home layout: a ConstraintLayout root holding menu and search controls, a
 * SlidingTabLayout, a ViewPager2 and an included divider layout that is exposed as its own nested
 * binding. inflate builds the tree and passes it to bind. bind fetches each child by id in a fixed
 * order, wraps the included view, and only then builds the binding, so every public field is
 * non-null. The first id that is not found ends the lookups and is reported by name in a
 * NullPointerException.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CornerTextView;
import com.selvelix.erp.view.SlidingTabLayout;

public final class FragmentCarHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLeftMenu;

  /**
   * Typed as the app's CornerTextView rather than a platform widget, so callers need no cast.
   */
  @NonNull
  public final CornerTextView etSearch;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayoutCompat llSearch;

  @NonNull
  public final SlidingTabLayout slideTabLayout;

  /**
   * Holds the binding of the included layout rather than a plain View, so the included layout's
   * own children are reached through this field's fields.
   */
  @NonNull
  public final AppImmersionDividerLayoutBinding topView;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentCarHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLeftMenu, @NonNull CornerTextView etSearch, @NonNull ImageView ivMenu,
      @NonNull LinearLayoutCompat llSearch, @NonNull SlidingTabLayout slideTabLayout,
      @NonNull AppImmersionDividerLayoutBinding topView, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnLeftMenu = btnLeftMenu;
    this.etSearch = etSearch;
    this.ivMenu = ivMenu;
    this.llSearch = llSearch;
    this.slideTabLayout = slideTabLayout;
    this.topView = topView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without layout params supplied by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is handed to the inflater only to derive layout params; the addView below is what
    // attaches the view, and it runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_car_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btnLeftMenu;
      ImageView btnLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftMenu == null) {
        break missingId;
      }

      id = R.id.etSearch;
      CornerTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayoutCompat llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.slideTabLayout;
      SlidingTabLayout slideTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideTabLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      // Looked up as a plain View because the included layout's own binding does the typed lookups
      // inside it.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The wrapping happens before viewPager2 is checked, so the nested bind runs even if
      // viewPager2 later turns out to be missing.
      AppImmersionDividerLayoutBinding binding_topView = AppImmersionDividerLayoutBinding.bind(topView);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentCarHomeBinding((ConstraintLayout) rootView, btnLeftMenu, etSearch, ivMenu,
          llSearch, slideTabLayout, binding_topView, viewPager2);
    }
    // Because id was last set by the failing lookup, the message names that view: with
    // slideTabLayout absent it reads Missing required view with ID: followed by a name ending in
    // :id/slideTabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
