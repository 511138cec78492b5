/*
 * Exposes the views of a row with a LinearLayoutCompat root, four CommonImageView slots named for
 * before and after, actual and reference, and a surface TextView. inflate builds the tree from the
 * layout resource and hands the root to bind. bind checks the five children in order and only then
 * calls the private constructor, so no instance exists with a missing view. The holder keeps
 * references only and sets no content on the views.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CommonImageView;

public final class ItemSprayCoverImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonImageView ivSprayAfterActual;

  @NonNull
  public final CommonImageView ivSprayAfterReference;

  @NonNull
  public final CommonImageView ivSprayBeforeActual;

  @NonNull
  public final CommonImageView ivSprayBeforeReference;

  @NonNull
  public final TextView tvSurface;

  /**
   * Private, so the only path to an instance is bind, which has already checked every argument
   * against null.
   */
  private ItemSprayCoverImageLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonImageView ivSprayAfterActual,
      @NonNull CommonImageView ivSprayAfterReference,
      @NonNull CommonImageView ivSprayBeforeActual,
      @NonNull CommonImageView ivSprayBeforeReference, @NonNull TextView tvSurface) {
    this.rootView = rootView;
    this.ivSprayAfterActual = ivSprayAfterActual;
    this.ivSprayAfterReference = ivSprayAfterReference;
    this.ivSprayBeforeActual = ivSprayBeforeActual;
    this.ivSprayBeforeReference = ivSprayBeforeReference;
    this.tvSurface = tvSurface;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprayCoverImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprayCoverImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spray_cover_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprayCoverImageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break leaves it naming the view not found; if
      // ivSprayBeforeActual is missing, the first two lookups succeed, id becomes
      // R.id.ivSprayBeforeActual, and the last two are never tried.
      id = R.id.ivSprayAfterActual;
      CommonImageView ivSprayAfterActual = ViewBindings.findChildViewById(rootView, id);
      if (ivSprayAfterActual == null) {
        break missingId;
      }

      id = R.id.ivSprayAfterReference;
      CommonImageView ivSprayAfterReference = ViewBindings.findChildViewById(rootView, id);
      if (ivSprayAfterReference == null) {
        break missingId;
      }

      id = R.id.ivSprayBeforeActual;
      CommonImageView ivSprayBeforeActual = ViewBindings.findChildViewById(rootView, id);
      if (ivSprayBeforeActual == null) {
        break missingId;
      }

      id = R.id.ivSprayBeforeReference;
      CommonImageView ivSprayBeforeReference = ViewBindings.findChildViewById(rootView, id);
      if (ivSprayBeforeReference == null) {
        break missingId;
      }

      id = R.id.tvSurface;
      TextView tvSurface = ViewBindings.findChildViewById(rootView, id);
      if (tvSurface == null) {
        break missingId;
      }

      return new ItemSprayCoverImageLayoutBinding((LinearLayoutCompat) rootView, ivSprayAfterActual,
          ivSprayAfterReference, ivSprayBeforeActual, ivSprayBeforeReference, tvSurface);
    }
    // getResourceName throws Resources.NotFoundException instead of reaching the
    // NullPointerException below if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
