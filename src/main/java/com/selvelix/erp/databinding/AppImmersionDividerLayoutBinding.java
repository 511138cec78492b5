/*
 * Wraps the app_immersion_divider_layout layout, whose whole tree is one ImageView. inflate builds
 * it and passes it to bind, and bind wraps that view with no child lookups.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvelix.erp.R;

public final class AppImmersionDividerLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private AppImmersionDividerLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppImmersionDividerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppImmersionDividerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_immersion_divider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppImmersionDividerLayoutBinding bind(@NonNull View rootView) {
    // A null view fails here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to find, so the cast of the root to ImageView is the only check.
    return new AppImmersionDividerLayoutBinding((ImageView) rootView);
  }
}
