/*
 * Wraps the root ConstraintLayout of R.layout.activity_init_password in a ViewBinding that exposes
 * only that root. Both inflate overloads end in bind, which rejects null and casts the view, so
 * the layout's root must be a ConstraintLayout.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvelix.erp.R;

public final class ActivityInitPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityInitPasswordBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_init_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitPasswordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityInitPasswordBinding((ConstraintLayout) rootView);
  }
}
