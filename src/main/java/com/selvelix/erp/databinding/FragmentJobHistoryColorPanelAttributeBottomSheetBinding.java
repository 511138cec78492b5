/*
 * Holds typed references to the root ConstraintLayout of the job-history color panel attribute
 * bottom sheet layout and four children: a confirm TextView, a LookupTextView, and two title
 * TextViews. inflate produces the tree and passes it to bind, which resolves each child by id in
 * order and stops at the first missing one with a NullPointerException naming it.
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
import com.selvelix.erp.view.LookupTextView;

public final class FragmentJobHistoryColorPanelAttributeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final LookupTextView tvGrayLevel;

  @NonNull
  public final TextView tvGrayLevelTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentJobHistoryColorPanelAttributeBottomSheetBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView btnSure,
      @NonNull LookupTextView tvGrayLevel, @NonNull TextView tvGrayLevelTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.tvGrayLevel = tvGrayLevel;
    this.tvGrayLevelTitle = tvGrayLevelTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobHistoryColorPanelAttributeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobHistoryColorPanelAttributeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_job_history_color_panel_attribute_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobHistoryColorPanelAttributeBottomSheetBinding bind(
      @NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this labeled block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // tvGrayLevel must be a LookupTextView in the layout; the lookup result is assigned to that
      // type.
      id = R.id.tvGrayLevel;
      LookupTextView tvGrayLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGrayLevel == null) {
        break missingId;
      }

      id = R.id.tvGrayLevelTitle;
      TextView tvGrayLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGrayLevelTitle == null) {
        break missingId;
      }

      // Example: if tvTitle alone is missing, the first three lookups succeed and the exception
      // names the tvTitle id.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a ConstraintLayout for the
      // cast.
      return new FragmentJobHistoryColorPanelAttributeBottomSheetBinding((ConstraintLayout) rootView,
          btnSure, tvGrayLevel, tvGrayLevelTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
