/*
 * Holds typed references to the second service-maintenance layout: a project container, a recycler
 * view, a flexbox row of five top text items, and two more text views under a ConstraintLayout
 * root. Both inflate overloads build the tree and pass it to bind. bind checks all ten ids in a
 * fixed order and throws on the first one absent, so every field of a returned binding is
 * non-null.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentServiceMaintenanceV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAddProjectsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * FlexboxLayout comes from the Google flexbox library, not the platform, so that library must be
   * present for the layout to inflate and for this type to resolve.
   */
  @NonNull
  public final FlexboxLayout topContainer;

  @NonNull
  public final TextView tvAddProjects;

  /**
   * The layout is expected to have exactly five numbered top items, each with its own field, and
   * all five are required by bind.
   */
  @NonNull
  public final TextView tvTopItem1;

  @NonNull
  public final TextView tvTopItem2;

  @NonNull
  public final TextView tvTopItem3;

  @NonNull
  public final TextView tvTopItem4;

  @NonNull
  public final TextView tvTopItem5;

  @NonNull
  public final TextView tvVerifyCount;

  private FragmentServiceMaintenanceV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAddProjectsContainer, @NonNull RecyclerView recyclerView,
      @NonNull FlexboxLayout topContainer, @NonNull TextView tvAddProjects,
      @NonNull TextView tvTopItem1, @NonNull TextView tvTopItem2, @NonNull TextView tvTopItem3,
      @NonNull TextView tvTopItem4, @NonNull TextView tvTopItem5, @NonNull TextView tvVerifyCount) {
    this.rootView = rootView;
    this.llAddProjectsContainer = llAddProjectsContainer;
    this.recyclerView = recyclerView;
    this.topContainer = topContainer;
    this.tvAddProjects = tvAddProjects;
    this.tvTopItem1 = tvTopItem1;
    this.tvTopItem2 = tvTopItem2;
    this.tvTopItem3 = tvTopItem3;
    this.tvTopItem4 = tvTopItem4;
    this.tvTopItem5 = tvTopItem5;
    this.tvVerifyCount = tvVerifyCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceMaintenanceV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceMaintenanceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind receives the layout root rather than the parent.
    // When attachToParent is true, addView below does the attaching and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_service_maintenance_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceMaintenanceV2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the first failed lookup breaks to the throw below with id still set to that
    // view. For example, if tvTopItem3 is missing, items 4 and 5 are never searched and the
    // message names tvTopItem3.
    missingId: {
      id = R.id.llAddProjectsContainer;
      LinearLayout llAddProjectsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddProjectsContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topContainer;
      // The generic lookup infers FlexboxLayout from the assignment, so a view with this id of any
      // other class throws ClassCastException instead of breaking out.
      FlexboxLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tvAddProjects;
      TextView tvAddProjects = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProjects == null) {
        break missingId;
      }

      id = R.id.tvTopItem1;
      TextView tvTopItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopItem1 == null) {
        break missingId;
      }

      id = R.id.tvTopItem2;
      TextView tvTopItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopItem2 == null) {
        break missingId;
      }

      id = R.id.tvTopItem3;
      TextView tvTopItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopItem3 == null) {
        break missingId;
      }

      id = R.id.tvTopItem4;
      TextView tvTopItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopItem4 == null) {
        break missingId;
      }

      id = R.id.tvTopItem5;
      TextView tvTopItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopItem5 == null) {
        break missingId;
      }

      id = R.id.tvVerifyCount;
      TextView tvVerifyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCount == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root is cast to ConstraintLayout and the views go in
      // constructor order.
      return new FragmentServiceMaintenanceV2Binding((ConstraintLayout) rootView,
          llAddProjectsContainer, recyclerView, topContainer, tvAddProjects, tvTopItem1, tvTopItem2,
          tvTopItem3, tvTopItem4, tvTopItem5, tvVerifyCount);
    }
    // Converts the id into its resource name so the exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
