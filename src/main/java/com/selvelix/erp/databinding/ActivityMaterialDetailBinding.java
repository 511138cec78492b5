/*
 * Ties the material detail layout's ConstraintLayout root to six child views: a toolbar back icon
 * and title, a text line, a sliding tab strip, a ViewPager2 and a button. Callers get an instance
 * from inflate, which inflates the layout and delegates to bind, or from bind on an existing view.
 * bind resolves the children one by one and fails on the first missing id, so a constructed
 * binding never has an empty field.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvelix.erp.R;
import com.selvelix.erp.view.SlidingTabLayout;

/**
 * Holds the views of activity_material_detail under a ConstraintLayout root.
 */
public final class ActivityMaterialDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvServiceNoAndPlateno;

  /**
   * Uses the app's own tab view class. The view found under slideTabLayout must be that class, or
   * the assignment in bind throws.
   */
  @NonNull
  public final SlidingTabLayout slideTabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final TextView btn;

  private ActivityMaterialDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle,
      @NonNull TextView tvServiceNoAndPlateno, @NonNull SlidingTabLayout slideTabLayout,
      @NonNull ViewPager2 viewPager2, @NonNull TextView btn) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvServiceNoAndPlateno = tvServiceNoAndPlateno;
    this.slideTabLayout = slideTabLayout;
    this.viewPager2 = viewPager2;
    this.btn = btn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the optional manual addView keeps the inflated root, not
    // the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.activity_material_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The toolbar ids use underscored resource names while the fields use camel case, so
      // renaming either side means editing this lookup as well.
      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvServiceNoAndPlateno;
      TextView tvServiceNoAndPlateno = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNoAndPlateno == null) {
        break missingId;
      }

      id = R.id.slideTabLayout;
      SlidingTabLayout slideTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideTabLayout == null) {
        break missingId;
      }

      // A ViewPager2 found here is only stored. Adapters and tab wiring are left to the code
      // holding the binding.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The root cast runs last, after every child is found, so a wrong root type surfaces as a
      // ClassCastException only when all six ids are present.
      return new ActivityMaterialDetailBinding((ConstraintLayout) rootView, toolbarBack,
          toolbarTitle, tvServiceNoAndPlateno, slideTabLayout, viewPager2, btn);
    }
    // getResourceName turns the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
