/*
 * Gives typed access to the views of the qrcode_scan_camera_view layout: a CameraX PreviewView and
 * two ImageViews under a ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind resolves all three children before constructing, so a live binding has none of them null.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class QrcodeScanCameraViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivScanLine;

  /**
   * Backed by the ID view_finder; because it is typed as the CameraX PreviewView, the layout
   * element must be that class.
   */
  @NonNull
  public final PreviewView viewFinder;

  private QrcodeScanCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPreview, @NonNull ImageView ivScanLine,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.ivScanLine = ivScanLine;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeScanCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout_* attributes on the root are ignored and the caller must
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeScanCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.qrcode_scan_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeScanCameraViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break id holds the first absent ID in the order ivPreview, ivScanLine, view_finder, and
    // the exception message carries its resource name.
    missingId: {
      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivScanLine;
      ImageView ivScanLine = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLine == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after all three
      // children were found.
      return new QrcodeScanCameraViewBinding((ConstraintLayout) rootView, ivPreview, ivScanLine,
          viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
