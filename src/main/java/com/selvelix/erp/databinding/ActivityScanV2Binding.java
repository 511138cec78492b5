/*
 * Wraps the activity_scan_v2 layout in an object with one typed field per required view: eleven of
 * them, plus the root. Both inflate overloads inflate the layout and pass the result to bind. bind
 * resolves each view by id in a fixed order and constructs the object only after all eleven are
 * found. If a view is absent, bind stops at the first one and throws a NullPointerException
 * carrying that view's full resource name, so a caller never sees a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.ScanChangeView;
import com.selvelix.erp.view.scan.ScanCameraView;

public final class ActivityScanV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final LinearLayoutCompat contaierMiddle;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivScanList;

  @NonNull
  public final ScanCameraView scanCameraView;

  @NonNull
  public final ScanChangeView scanChangeView;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTagNewVehicle;

  /**
   * Private; bind has already rejected null for every argument, which is what makes the NonNull
   * markings on the public fields hold.
   */
  private ActivityScanV2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull LinearLayoutCompat contaierMiddle, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivBack, @NonNull ImageView ivRefresh, @NonNull ImageView ivScanList,
      @NonNull ScanCameraView scanCameraView, @NonNull ScanChangeView scanChangeView,
      @NonNull LinearLayout toolbarLayout, @NonNull TextView tvResult,
      @NonNull TextView tvTagNewVehicle) {
    this.rootView = rootView;
    this.btn = btn;
    this.contaierMiddle = contaierMiddle;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.ivScanList = ivScanList;
    this.scanCameraView = scanCameraView;
    this.scanChangeView = scanChangeView;
    this.toolbarLayout = toolbarLayout;
    this.tvResult = tvResult;
    this.tvTagNewVehicle = tvTagNewVehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same View object that was passed to bind, typed as ConstraintLayout through the
    // cast at construction.
    return rootView;
  }

  @NonNull
  public static ActivityScanV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params from a container and is not added to
    // one; the caller attaches it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params because attachToRoot is false. Adding
    // the view happens on the next lines, which dereference parent, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The layout id and the field differ only in case style; the lookup uses the id as written
      // in the layout.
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

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivScanList;
      ImageView ivScanList = ViewBindings.findChildViewById(rootView, id);
      if (ivScanList == null) {
        break missingId;
      }

      id = R.id.scanCameraView;
      ScanCameraView scanCameraView = ViewBindings.findChildViewById(rootView, id);
      if (scanCameraView == null) {
        break missingId;
      }

      id = R.id.scanChangeView;
      ScanChangeView scanChangeView = ViewBindings.findChildViewById(rootView, id);
      if (scanChangeView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Here the view with id toolbar_layout must be a LinearLayout, since the found view is
      // stored as that type.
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

      // Reached only if all eleven lookups returned views. The cast requires the layout root to be
      // a ConstraintLayout, or a ClassCastException is thrown instead.
      return new ActivityScanV2Binding((ConstraintLayout) rootView, btn, contaierMiddle, ivAlbum,
          ivBack, ivRefresh, ivScanList, scanCameraView, scanChangeView, toolbarLayout, tvResult,
          tvTagNewVehicle);
    }
    // id still holds the value set just before the failing check. For example, if tvResult were
    // the only missing view, every earlier check passes, the break comes from its block, and the
    // exception names tvResult's resource in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
