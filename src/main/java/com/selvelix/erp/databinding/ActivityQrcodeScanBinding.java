/*
 * Holds typed references to the views of the activity_qrcode_scan layout, either by inflating that
 * layout or by wrapping a root that is already inflated. Both inflate overloads end in bind, which
 * looks up five required child views by id and builds the object only when all of them are found.
 * Every public field is therefore non-null once an instance exists. A missing view stops binding
 * with a NullPointerException naming that view's resource.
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
import com.selvelix.erp.view.QRCodeScanCameraView;

public final class ActivityQrcodeScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QRCodeBottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageView btnAlbum;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final QRCodeScanCameraView qrcodeScanCameraView;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private ActivityQrcodeScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull QRCodeBottomNavigationView bottomNavigationView, @NonNull ImageView btnAlbum,
      @NonNull ImageView btnBack, @NonNull QRCodeScanCameraView qrcodeScanCameraView,
      @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.btnAlbum = btnAlbum;
    this.btnBack = btnBack;
    this.qrcodeScanCameraView = qrcodeScanCameraView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent only supplies
    // layout params, and attaching is done separately by addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      id = R.id.qrcodeScanCameraView;
      QRCodeScanCameraView qrcodeScanCameraView = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeScanCameraView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, not with the missing-view exception.
      return new ActivityQrcodeScanBinding((ConstraintLayout) rootView, bottomNavigationView,
          btnAlbum, btnBack, qrcodeScanCameraView, toolbarLayout);
    }
    // Reached only through break, so id holds the first missing id in lookup order. If btnAlbum
    // and btnBack were both absent, the message would name btnAlbum, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
