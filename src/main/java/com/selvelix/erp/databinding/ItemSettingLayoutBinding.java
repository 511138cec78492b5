/*
 * Holds the views of one settings row layout: a ConstraintLayout root plus an image, three text
 * views, an inner ConstraintLayout and a plain View, each looked up by id. inflate creates the
 * view and passes it to bind, and bind can also be called on an existing view. bind checks the six
 * ids in a fixed order and either builds the holder or throws with the resource name of the first
 * id it could not resolve.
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

public final class ItemSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  /**
   * This is a ConstraintLayout nested inside the root, separate from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The field is declared as a plain View, so any view type carrying that id is accepted.
   */
  @NonNull
  public final View viewLine;

  private ItemSettingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRight,
      @NonNull ConstraintLayout llTop, @NonNull TextView tvRight, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llTop = llTop;
    this.tvRight = tvRight;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from
    // parent; attaching is left to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in the order ivRight, llTop, tvRight, tvSubtitle, tvTitle, view_line, so if both
    // tvRight and tvTitle are missing, only tvRight is reported.
    missingId: {
      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llTop;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The resource id is view_line, while the field is named viewLine.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException after all six
      // lookups have already succeeded.
      return new ItemSettingLayoutBinding((ConstraintLayout) rootView, ivRight, llTop, tvRight,
          tvSubtitle, tvTitle, viewLine);
    }
    // id holds whichever lookup failed last before the break; for example, a missing tvSubtitle
    // gives a message ending in ":id/tvSubtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
