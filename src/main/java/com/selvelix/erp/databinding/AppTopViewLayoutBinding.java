/*
 * Wraps the app_top_view_layout layout, which consists of a single ImageView. inflate builds it
 * and passes it to bind, and bind wraps that root without searching for children.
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

public final class AppTopViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private AppTopViewLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTopViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching goes through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_top_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTopViewLayoutBinding bind(@NonNull View rootView) {
    // A null view fails here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than ImageView fails this cast.
    return new AppTopViewLayoutBinding((ImageView) rootView);
  }
}
