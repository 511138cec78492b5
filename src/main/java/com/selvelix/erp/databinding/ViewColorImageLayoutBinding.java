/*
 * Holds typed references to a ConstraintLayout whose two required children are the
 * AppCompatImageView ivColor and the text view tvDisplay. inflate creates
 * R.layout.view_color_image_layout and hands its root to bind. bind looks up ivColor and then
 * tvDisplay, and builds the instance only if both exist.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ViewColorImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivColor;

  @NonNull
  public final TextView tvDisplay;

  private ViewColorImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivColor, @NonNull TextView tvDisplay) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.tvDisplay = tvDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColorImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColorImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; parent only supplies layout params
    // unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.view_color_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColorImageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // A break keeps id at the failing lookup: if ivColor is found but tvDisplay is not, id is
    // R.id.tvDisplay when the throw runs.
    missingId: {
      id = R.id.ivColor;
      AppCompatImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.tvDisplay;
      TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      // Reached only once both children are found; the root must be a ConstraintLayout for this
      // cast.
      return new ViewColorImageLayoutBinding((ConstraintLayout) rootView, ivColor, tvDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
