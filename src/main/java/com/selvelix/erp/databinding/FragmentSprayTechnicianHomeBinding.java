/*
 * Holds direct references to the views of the fragment_spray_technician_home layout: a
 * ConstraintLayout root with a SlidingTabLayout and a ViewPager2. Both inflate overloads inflate
 * the layout and end in bind. bind looks the two children up by id in order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvelix.erp.R;
import com.selvelix.erp.view.SlidingTabLayout;

/**
 * A view binding class for the layout named {@code R.layout.fragment_spray_technician_home}.
 */
public final class FragmentSprayTechnicianHomeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SlidingTabLayout slideTabLayout;

  public final ViewPager2 viewPager2;

  private FragmentSprayTechnicianHomeBinding(ConstraintLayout rootView,
      SlidingTabLayout slideTabLayout, ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.slideTabLayout = slideTabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSprayTechnicianHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSprayTechnicianHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_spray_technician_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSprayTechnicianHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.slideTabLayout;
      // findChildViewById searches the views under rootView, not rootView itself; if the tab
      // layout is missing, the message names slideTabLayout even when the pager is missing too.
      SlidingTabLayout slideTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSprayTechnicianHomeBinding((ConstraintLayout) rootView, slideTabLayout,
          viewPager2);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
