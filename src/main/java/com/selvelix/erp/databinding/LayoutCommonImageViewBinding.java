/*
 * Wraps the views of layout_common_image_view in one object that holds typed references to six of
 * them, so callers need no findViewById calls. Instances come only from the static factories. Each
 * inflate call turns the layout resource into views and passes the root to bind. bind looks up
 * every required child by id and builds the binding, or throws a NullPointerException naming the
 * first id it could not find. The root must be a ConstraintLayout, because bind casts it without a
 * check.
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

import com.selvelix.erp.R;

public final class LayoutCommonImageViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddImages;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout llImages;

  @NonNull
  public final ConstraintLayout placeholder;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final TextView tvImageTitle;

  /**
   * The constructor is private, so bind is the only way in, and bind calls it only after every
   * lookup has returned non-null.
   */
  private LayoutCommonImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddImages, @NonNull ImageView ivImage,
      @NonNull ConstraintLayout llImages, @NonNull ConstraintLayout placeholder,
      @NonNull TextView tvHintTitle, @NonNull TextView tvImageTitle) {
    this.rootView = rootView;
    this.ivAddImages = ivAddImages;
    this.ivImage = ivImage;
    this.llImages = llImages;
    this.placeholder = placeholder;
    this.tvHintTitle = tvHintTitle;
    this.tvImageTitle = tvImageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller gets a detached root with no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching is done by hand just
    // after this, so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_common_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonImageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id naming
    // exactly the view that failed. For example, if ivAddImages and ivImage are found but llImages
    // is not, the block exits with id = R.id.llImages and the last three lookups never run.
    missingId: {
      id = R.id.ivAddImages;
      ImageView ivAddImages = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImages == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llImages;
      ConstraintLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ConstraintLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tvHintTitle;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.tvImageTitle;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutCommonImageViewBinding((ConstraintLayout) rootView, ivAddImages, ivImage,
          llImages, placeholder, tvHintTitle, tvImageTitle);
    }
    // Resolves the numeric id to its full resource name, so the message identifies the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
