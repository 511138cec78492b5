/*
 * Provides typed references for the version-two QR scan layout: a camera view, bottom navigation,
 * album and back buttons, and a toolbar container. inflate loads R.layout.activity_qrcode_scan_v2
 * and calls bind. bind checks five child ids in sequence and uses the root itself as main. All
 * seven fields are set once in the private constructor, so a binding can only be obtained through
 * bind.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.QRCodeBottomNavigationView;
import com.selvelix.erp.view.scan.ScanCameraView;

public final class ActivityQrcodeScanV2Binding implements ViewBinding {

  @NonNull public final QRCodeBottomNavigationView bottomNavigationView;

  @NonNull public final ImageView btnAlbum;

  @NonNull public final ImageView btnBack;

  /**
   * Same object as rootView; it is exposed publicly, while rootView is reached through getRoot.
   */
  @NonNull public final ConstraintLayout main;

  @NonNull public final ScanCameraView qrcodeScanCameraView;

  @NonNull private final ConstraintLayout rootView;

  /**
   * Held as a plain ConstraintLayout rather than a nested binding, so this class does not expose
   * the toolbar's children.
   */
  @NonNull public final ConstraintLayout toolbarLayout;

  private ActivityQrcodeScanV2Binding(
      @NonNull ConstraintLayout rootView,
      @NonNull QRCodeBottomNavigationView bottomNavigationView,
      @NonNull ImageView btnAlbum,
      @NonNull ImageView btnBack,
      @NonNull ConstraintLayout main,
      @NonNull ScanCameraView qrcodeScanCameraView,
      @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.btnAlbum = btnAlbum;
    this.btnBack = btnBack;
    this.main = main;
    this.qrcodeScanCameraView = qrcodeScanCameraView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScanV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScanV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. When attachToParent is true, the root is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_qrcode_scan_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScanV2Binding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in field order and id is updated before each search, so the message names the
    // first absent view. For example, it names btnAlbum when bottomNavigationView exists but
    // btnAlbum does not.
    missingId: {
      id = R.id.bottomNavigationView;
      QRCodeBottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.btnAlbum;
      ImageView btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root view itself is "main"
      ConstraintLayout main = (ConstraintLayout) rootView;

      // main is taken from the root just before this lookup, so a root of the wrong type fails
      // with ClassCastException before the camera view or toolbar is checked.
      id = R.id.qrcodeScanCameraView;
      ScanCameraView qrcodeScanCameraView = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeScanCameraView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // rootView is cast again here; this cast succeeds whenever the earlier cast to main did.
      return new ActivityQrcodeScanV2Binding((ConstraintLayout) rootView, bottomNavigationView,
          btnAlbum, btnBack, main, qrcodeScanCameraView, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
