/*
 * Binds fragment_business_statistics: a ConstraintLayout root with a time TextView, a
 * SlidingTabLayout and a ViewPager2. inflate turns the layout resource into a view tree and passes
 * its root to bind. bind finds the three children by id and either returns them together or throws
 * for the first one missing.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of fragment_business_statistics under a ConstraintLayout root.
 */
public final class FragmentBusinessStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTime;

  /**
   * A view class from com.selvelix.erp.view. The view found under this id must be of this class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout slideTabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentBusinessStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTime, @NonNull SlidingTabLayout slideTabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.slideTabLayout = slideTabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_business_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so the single exit after the block knows which view
    // was missing.
    missingId: {
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.slideTabLayout;
      SlidingTabLayout slideTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so every field of the new binding is
      // non-null.
      return new FragmentBusinessStatisticsBinding((ConstraintLayout) rootView, tvTime,
          slideTabLayout, viewPager2);
    }
    // Example: a layout with tvTime and slideTabLayout but no viewPager2 throws, and the message
    // names viewPager2's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
