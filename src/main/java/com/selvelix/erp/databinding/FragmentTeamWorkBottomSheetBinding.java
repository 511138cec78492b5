/*
 * Holds direct references to a TextView and two IconEditText fields under the ConstraintLayout
 * root of the fragment_team_work_bottom_sheet layout. inflate inflates the layout without
 * attaching it, adds the root to the parent itself when asked, and then calls bind. bind resolves
 * btnSure, tvTeacher and tvTeamWork in that order and throws when one of them is absent.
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

/**
 * A view binding class for the layout named {@code R.layout.fragment_team_work_bottom_sheet}.
 */
public final class FragmentTeamWorkBottomSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btnSure;

  public final IconEditText tvTeacher;

  public final IconEditText tvTeamWork;

  private FragmentTeamWorkBottomSheetBinding(ConstraintLayout rootView, TextView btnSure,
      IconEditText tvTeacher, IconEditText tvTeamWork) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.tvTeacher = tvTeacher;
    this.tvTeamWork = tvTeamWork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamWorkBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params
    // taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamWorkBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_work_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamWorkBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSure;
      // The declared type is checked by the cast at this assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      IconEditText tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tvTeamWork;
      IconEditText tvTeamWork = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamWork == null) {
        break missingId;
      }

      return new FragmentTeamWorkBottomSheetBinding((ConstraintLayout) rootView, btnSure, tvTeacher,
          tvTeamWork);
    }
    // id still holds the last id tried, which is the missing one; if btnSure is found but
    // tvTeacher is not, the message names tvTeacher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
