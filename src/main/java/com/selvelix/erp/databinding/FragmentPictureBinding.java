/*
 * Ties the fragment_picture layout, rooted in a ControllFocusConstraintLayout, to typed fields for
 * a remark edit box, a PhotoView preview, the rlRemark RelativeLayout, a tag label and a
 * creation-time label. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds the five children by id in a fixed order and returns a binding only when all are found;
 * otherwise it throws with the first missing id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.lib_base.widget.ControllFocusConstraintLayout;
import com.luck.picture.lib.photoview.PhotoView;

public final class FragmentPictureBinding implements ViewBinding {
  @NonNull
  private final ControllFocusConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etRemark;

  @NonNull
  public final PhotoView previewImage;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView tvCreateTime;

  /**
   * Private, so callers get instances only through bind, and every argument has already been
   * null-checked.
   */
  private FragmentPictureBinding(@NonNull ControllFocusConstraintLayout rootView,
      @NonNull AppCompatEditText etRemark, @NonNull PhotoView previewImage,
      @NonNull RelativeLayout rlRemark, @NonNull TextView tagView,
      @NonNull TextView tvCreateTime) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.previewImage = previewImage;
    this.rlRemark = rlRemark;
    this.tagView = tagView;
    this.tvCreateTime = tvCreateTime;
  }

  @Override
  @NonNull
  public ControllFocusConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind casts.
    // The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_picture, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and stop at the first null, with id still holding that view's id,
    // so later views are not searched.
    missingId: {
      id = R.id.etRemark;
      AppCompatEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.preview_image;
      PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.rlRemark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ControllFocusConstraintLayout; any other root type
      // would throw ClassCastException here instead of the missing-view exception.
      return new FragmentPictureBinding((ControllFocusConstraintLayout) rootView, etRemark,
          previewImage, rlRemark, tagView, tvCreateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
