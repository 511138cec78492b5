/*
 * Holds typed references to the views of the scan layout: a camera PreviewView, overlay and
 * scan-change views, a scan-line image, several icon buttons, result and tag text views, and a
 * toolbar container. inflate loads R.layout.activity_scan and forwards its root to bind, which
 * looks up fourteen ids in a fixed order. The private constructor stores them only when all are
 * found, so every public field is set and non-null once a binding exists. Otherwise bind throws,
 * naming the first missing id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.OverlayerView;
import com.selvelix.erp.view.ScanChangeView;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView btn;

  /**
   * Looked up under the id contaier_middle; the field name is that id converted to camel case.
   */
  @NonNull public final LinearLayoutCompat contaierMiddle;

  @NonNull public final ImageView ivAlbum;

  @NonNull public final ImageView ivBack;

  @NonNull public final ImageView ivPreview;

  @NonNull public final ImageView ivRefresh;

  @NonNull public final ImageView ivScanLine;

  @NonNull public final ImageView ivScanList;

  @NonNull public final OverlayerView overlayerView;

  @NonNull public final ScanChangeView scanChangeView;

  /**
   * A plain LinearLayout here rather than a nested binding, so this class does not expose the
   * toolbar's children.
   */
  @NonNull public final LinearLayout toolbarLayout;

  @NonNull public final TextView tvResult;

  @NonNull public final TextView tvTagNewVehicle;

  /**
   * CameraX preview surface, looked up last under the id view_finder.
   */
  @NonNull public final PreviewView viewFinder;

  /**
   * Fourteen of the fifteen parameters are children found by bind. Nine of them are ImageView or
   * TextView, so a swapped argument still compiles but binds the wrong view.
   */
  private ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull LinearLayoutCompat contaierMiddle, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivBack, @NonNull ImageView ivPreview, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivScanLine, @NonNull ImageView ivScanList,
      @NonNull OverlayerView overlayerView, @NonNull ScanChangeView scanChangeView,
      @NonNull LinearLayout toolbarLayout, @NonNull TextView tvResult,
      @NonNull TextView tvTagNewVehicle, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btn = btn;
    this.contaierMiddle = contaierMiddle;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivPreview = ivPreview;
    this.ivRefresh = ivRefresh;
    this.ivScanLine = ivScanLine;
    this.ivScanList = ivScanList;
    this.overlayerView = overlayerView;
    this.scanChangeView = scanChangeView;
    this.toolbarLayout = toolbarLayout;
    this.tvResult = tvResult;
    this.tvTagNewVehicle = tvTagNewVehicle;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: nothing is attached, and the root's layout params are not generated against a
   * container.
   */
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root; attachToParent then adds it manually
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor order and set id first, so the first null exits the block with id
    // naming that view. For example, if everything is present except ivRefresh, the five earlier
    // lookups succeed and the message names ivRefresh.
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.contaier_middle;
      LinearLayoutCompat contaierMiddle = ViewBindings.findChildViewById(rootView, id);
      if (contaierMiddle == null) {
        break missingId;
      }

      id = R.id.ivAlbum;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivScanLine;
      ImageView ivScanLine = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLine == null) {
        break missingId;
      }

      id = R.id.ivScanList;
      ImageView ivScanList = ViewBindings.findChildViewById(rootView, id);
      if (ivScanList == null) {
        break missingId;
      }

      id = R.id.overlayerView;
      OverlayerView overlayerView = ViewBindings.findChildViewById(rootView, id);
      if (overlayerView == null) {
        break missingId;
      }

      id = R.id.scanChangeView;
      ScanChangeView scanChangeView = ViewBindings.findChildViewById(rootView, id);
      if (scanChangeView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTagNewVehicle;
      TextView tvTagNewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNewVehicle == null) {
        break missingId;
      }

      // Checked last, so a missing preview surface is reported only when all thirteen earlier ids
      // were present.
      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of the missing-view message.
      return new ActivityScanBinding((ConstraintLayout) rootView, btn, contaierMiddle, ivAlbum,
          ivBack, ivPreview, ivRefresh, ivScanLine, ivScanList, overlayerView, scanChangeView,
          toolbarLayout, tvResult, tvTagNewVehicle, viewFinder);
    }
    // Resolves the failing numeric id to its resource name for the message; no binding is returned
    // on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
