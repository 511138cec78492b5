/*
 * Wraps the app_immersion_divider_layout_2 layout, whose whole tree is a single ImageView. inflate
 * builds it and passes it to bind, and bind wraps that view without any child lookup.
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

public final class AppImmersionDividerLayout2Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private AppImmersionDividerLayout2Binding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppImmersionDividerLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppImmersionDividerLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.app_immersion_divider_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppImmersionDividerLayout2Binding bind(@NonNull View rootView) {
    // A null view fails here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view to hold; anything other than an ImageView fails the cast.
    return new AppImmersionDividerLayout2Binding((ImageView) rootView);
  }
}
