/*
 * Binds layout_maintenance_setting_dialog, whose root is a ControllFocusFrameLayout. It exposes a
 * Button, two IconEditText fields, a LinearLayout and a TextView as typed references. inflate
 * turns the resource into views and passes the root to bind. bind resolves all five children by id
 * in order and either returns the binding or throws a NullPointerException naming the first absent
 * id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.IconEditText;
import com.selvelix.lib_base.widget.ControllFocusFrameLayout;

public final class LayoutMaintenanceSettingDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The view passed to bind must be a ControllFocusFrameLayout for the
   * cast to succeed.
   */
  @NonNull
  private final ControllFocusFrameLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as IconEditText, so the view with this id must be an IconEditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IconEditText etNextMaintenanceDate;

  @NonNull
  public final IconEditText etNextMaintenanceMiles;

  @NonNull
  public final LinearLayout rlWarning;

  @NonNull
  public final TextView tvWarning;

  /**
   * The constructor is private, so bind is the only caller, and it passes only views it has
   * located.
   */
  private LayoutMaintenanceSettingDialogBinding(@NonNull ControllFocusFrameLayout rootView,
      @NonNull Button btnSave, @NonNull IconEditText etNextMaintenanceDate,
      @NonNull IconEditText etNextMaintenanceMiles, @NonNull LinearLayout rlWarning,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etNextMaintenanceDate = etNextMaintenanceDate;
    this.etNextMaintenanceMiles = etNextMaintenanceMiles;
    this.rlWarning = rlWarning;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ControllFocusFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaintenanceSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaintenanceSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching happens
    // afterwards on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_maintenance_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaintenanceSettingDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in the order btnSave, etNextMaintenanceDate, etNextMaintenanceMiles,
    // rlWarning, tvWarning. A null ends the block with id set to that step's id. For example, if
    // the first three succeed and rlWarning is absent, id is R.id.rlWarning and tvWarning is never
    // looked up.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etNextMaintenanceDate;
      IconEditText etNextMaintenanceDate = ViewBindings.findChildViewById(rootView, id);
      if (etNextMaintenanceDate == null) {
        break missingId;
      }

      id = R.id.etNextMaintenanceMiles;
      IconEditText etNextMaintenanceMiles = ViewBindings.findChildViewById(rootView, id);
      if (etNextMaintenanceMiles == null) {
        break missingId;
      }

      id = R.id.rlWarning;
      LinearLayout rlWarning = ViewBindings.findChildViewById(rootView, id);
      if (rlWarning == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // This line is reached only when all five lookups are non-null. The root cast throws
      // ClassCastException for any other root type.
      return new LayoutMaintenanceSettingDialogBinding((ControllFocusFrameLayout) rootView, btnSave,
          etNextMaintenanceDate, etNextMaintenanceMiles, rlWarning, tvWarning);
    }
    // Converts the id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
