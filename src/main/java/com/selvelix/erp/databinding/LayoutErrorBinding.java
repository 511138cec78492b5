/*
 * Binds the layout_error layout under a LinearLayout root, exposing a refresh control, an image
 * and a message text as typed fields. inflate creates the views and passes the root to bind. bind
 * resolves the three children by id in a fixed order and either returns the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view with id btnRefresh must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final ImageView ivErrorType;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * The constructor is private, so bind is the only route in, and it passes only views it has
   * already found.
   */
  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRefresh,
      @NonNull ImageView ivErrorType, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.ivErrorType = ivErrorType;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent.
    // attachToParent true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is btnRefresh, ivErrorType, tvErrorMessage. The block exits on the first null, so
    // if only tvErrorMessage is absent, id ends as R.id.tvErrorMessage after the two earlier
    // lookups succeed.
    missingId: {
      id = R.id.btnRefresh;
      // The lookup result is cast to TextView at this assignment, so a view of an unrelated type
      // under this id throws ClassCastException here.
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.ivErrorType;
      ImageView ivErrorType = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorType == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new LayoutErrorBinding((LinearLayout) rootView, btnRefresh, ivErrorType,
          tvErrorMessage);
    }
    // Converts the id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
