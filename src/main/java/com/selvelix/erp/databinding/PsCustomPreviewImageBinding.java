/*
 * Gives typed access to the views of the ps_custom_preview_image layout: a PhotoView for the
 * image, a remark editor inside a RelativeLayout, and two text views, all under a
 * ControllFocusConstraintLayout root. inflate builds the tree and forwards it to bind. bind checks
 * that every ID resolves before constructing the binding, so fields are never null on a live
 * instance.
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

public final class PsCustomPreviewImageBinding implements ViewBinding {
  @NonNull
  private final ControllFocusConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etRemark;

  /**
   * Backed by the ID preview_image; the field name is its camel-case form.
   */
  @NonNull
  public final PhotoView previewImage;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView tvCreateTime;

  private PsCustomPreviewImageBinding(@NonNull ControllFocusConstraintLayout rootView,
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
  public static PsCustomPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout_* attributes on the root are not applied until the caller
    // places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsCustomPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; with attachToParent true
    // the parent must not be null.
    View root = inflater.inflate(R.layout.ps_custom_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsCustomPreviewImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the first ID that did not resolve, checked in the order below, and the
    // thrown message carries that resource name in the form package:id/entry.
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

      // The cast throws ClassCastException if the root is not a ControllFocusConstraintLayout.
      return new PsCustomPreviewImageBinding((ControllFocusConstraintLayout) rootView, etRemark,
          previewImage, rlRemark, tagView, tvCreateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
