/*
 * Ties the activity_scan_list layout to typed view references: inflate loads the layout,
 * optionally adds it to a parent, then hands the new root to bind. bind looks up the back image,
 * the SlideRecyclerView and the toolbar ConstraintLayout by id and wraps them, with the root
 * itself, in one immutable object. If any of the three is absent, bind throws a
 * NullPointerException that names the first missing id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.SlideRecyclerView;

public final class ActivityScanListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SlideRecyclerView slideRecyclerView;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  private ActivityScanListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull SlideRecyclerView slideRecyclerView, @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.slideRecyclerView = slideRecyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the view by
    // hand below; attaching here would make inflate return the parent, and bind would then search
    // from the wrong root.
    View root = inflater.inflate(R.layout.activity_scan_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the error message can name the
    // view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null and skips the return, so the
    // constructor runs only when all three views were found.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.slideRecyclerView;
      SlideRecyclerView slideRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (slideRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root type fails this cast
      // with a ClassCastException.
      return new ActivityScanListBinding((ConstraintLayout) rootView, ivBack, slideRecyclerView,
          toolbarLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
