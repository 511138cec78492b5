/*
 * Binds a header row holding an avatar image and two text lines for a company name and a person's
 * name, all under a ConstraintLayout root. Each inflate call ends in bind, which finds the three
 * children in a fixed order and builds the binding only when every one exists. The fields are
 * final and public, so callers set images and text on them directly.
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

public final class ItemMyHomeAvatarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is spelled civAvater, the same as its view id R.id.civAvater, so renaming one
   * without the other breaks the lookup.
   */
  @NonNull
  public final ImageView civAvater;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvName;

  private ItemMyHomeAvatarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView civAvater, @NonNull TextView tvCompanyName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.civAvater = civAvater;
    this.tvCompanyName = tvCompanyName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyHomeAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyHomeAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached with addView only when attachToParent is true, and that path requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_my_home_avatar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyHomeAvatarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The order is civAvater, tvCompanyName, then tvName, and the first null ends the search, so a
    // row missing both text views reports tvCompanyName.
    missingId: {
      id = R.id.civAvater;
      ImageView civAvater = ViewBindings.findChildViewById(rootView, id);
      if (civAvater == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ItemMyHomeAvatarLayoutBinding((ConstraintLayout) rootView, civAvater,
          tvCompanyName, tvName);
    }
    // id here always holds the lookup that failed, never a later one, because the block is left at
    // the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
