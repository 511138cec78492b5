/*
 * Wraps the empty_scan_device_layout layout, a FrameLayout root holding an empty-state container,
 * an error text and a progress bar. inflate creates the tree and passes its root to bind, which
 * finds the three views by id and keeps them in final fields. A binding exists only when all three
 * views are found. Otherwise bind throws, naming the first id that was missing.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

/**
 * Holds the views of empty_scan_device_layout under a FrameLayout root.
 */
public final class EmptyScanDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final ProgressBar loadingProgress;

  private EmptyScanDeviceLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull TextView tvErrorMessage,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tvErrorMessage = tvErrorMessage;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and stays detached.
   */
  @NonNull
  public static EmptyScanDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyScanDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root layout parameters. When attachToParent is true a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.empty_scan_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyScanDeviceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id. The checks
    // run in the order empty view, error text, progress bar.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new EmptyScanDeviceLayoutBinding((FrameLayout) rootView, emptyView, tvErrorMessage,
          loadingProgress);
    }
    // Reached only after a break. For example, a missing progress bar produces a message ending in
    // the resource name of loadingProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
