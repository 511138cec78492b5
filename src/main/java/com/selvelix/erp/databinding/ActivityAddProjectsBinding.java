/*
 * Wraps the activity_add_projects layout in typed fields: etProjectsName and etProjectsType as
 * IconEditText, the included toolbar as a ToolbarWhiteBinding, and the tvSave TextView. Both
 * inflate overloads end in bind, which looks up each view by id under a ConstraintLayout root.
 * bind returns only when all four views are found; otherwise it throws for the first one that is
 * missing.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.IconEditText;

public final class ActivityAddProjectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconEditText etProjectsName;

  @NonNull
  public final IconEditText etProjectsType;

  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  @NonNull
  public final TextView tvSave;

  private ActivityAddProjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconEditText etProjectsName, @NonNull IconEditText etProjectsType,
      @NonNull ToolbarWhiteBinding toolbarLayout, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etProjectsName = etProjectsName;
    this.etProjectsType = etProjectsType;
    this.toolbarLayout = toolbarLayout;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes are not applied until it is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; attaching happens in the next
    // step so that this call returns the root and not parent.
    View root = inflater.inflate(R.layout.activity_add_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProjectsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the checks decides which id is reported when several are missing;
      // etProjectsName is checked first.
      id = R.id.etProjectsName;
      IconEditText etProjectsName = ViewBindings.findChildViewById(rootView, id);
      if (etProjectsName == null) {
        break missingId;
      }

      id = R.id.etProjectsType;
      IconEditText etProjectsType = ViewBindings.findChildViewById(rootView, id);
      if (etProjectsType == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbarLayout = ToolbarWhiteBinding.bind(toolbarLayout);

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other root throws ClassCastException
      // here, after all the lookups have passed.
      return new ActivityAddProjectsBinding((ConstraintLayout) rootView, etProjectsName,
          etProjectsType, binding_toolbarLayout, tvSave);
    }
    // Only reached by a break. getResourceName gives package, type and entry, for example
    // com.selvelix.erp:id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
