/*
 * Holds typed references to ten views of the service-maintenance layout: a constraint barrier,
 * three linear containers, a recycler view and five text views under a ConstraintLayout root. Both
 * inflate overloads build the tree and pass it to bind. bind resolves each id in declaration order
 * and either constructs the binding or throws an exception that names the first id not found.
 * Nothing is shared between instances, and every field is final once constructed.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class FragmentServiceMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view with an id, so it is looked up and required like
   * any other child, even though it draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout llAddProjectsContainer;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Typed as the appcompat LinearLayoutCompat, unlike the two plain LinearLayout containers, so
   * the view with this id must be of that class or the lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llSprayContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddProjects;

  @NonNull
  public final TextView tvOneKeyAssign;

  @NonNull
  public final TextView tvOneKeyChargeMethod;

  @NonNull
  public final TextView tvPaintType;

  @NonNull
  public final TextView tvSprayChargingStandard;

  private FragmentServiceMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull LinearLayout llAddProjectsContainer,
      @NonNull LinearLayout llContainer, @NonNull LinearLayoutCompat llSprayContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAddProjects,
      @NonNull TextView tvOneKeyAssign, @NonNull TextView tvOneKeyChargeMethod,
      @NonNull TextView tvPaintType, @NonNull TextView tvSprayChargingStandard) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.llAddProjectsContainer = llAddProjectsContainer;
    this.llContainer = llContainer;
    this.llSprayContainer = llSprayContainer;
    this.recyclerView = recyclerView;
    this.tvAddProjects = tvAddProjects;
    this.tvOneKeyAssign = tvOneKeyAssign;
    this.tvOneKeyChargeMethod = tvOneKeyChargeMethod;
    this.tvPaintType = tvPaintType;
    this.tvSprayChargingStandard = tvSprayChargingStandard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a standalone root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root that bind expects.
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_service_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks to the throw after it, so only a layout containing
    // all ten ids reaches the return. id always holds the id of the last lookup tried.
    missingId: {
      id = R.id.barrier;
      // The search covers the root's descendants but not the root itself.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.llAddProjectsContainer;
      LinearLayout llAddProjectsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddProjectsContainer == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llSprayContainer;
      LinearLayoutCompat llSprayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSprayContainer == null) {
        break missingId;
      }

      // The fifth lookup is for the recycler view, and because id has just been set to it, an
      // absent recycler view is reported by name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAddProjects;
      TextView tvAddProjects = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProjects == null) {
        break missingId;
      }

      id = R.id.tvOneKeyAssign;
      TextView tvOneKeyAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyAssign == null) {
        break missingId;
      }

      id = R.id.tvOneKeyChargeMethod;
      TextView tvOneKeyChargeMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyChargeMethod == null) {
        break missingId;
      }

      id = R.id.tvPaintType;
      TextView tvPaintType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintType == null) {
        break missingId;
      }

      id = R.id.tvSprayChargingStandard;
      TextView tvSprayChargingStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvSprayChargingStandard == null) {
        break missingId;
      }

      // The views are passed in the constructor's parameter order, and the root is cast to
      // ConstraintLayout, which throws if the layout's top element is another type.
      return new FragmentServiceMaintenanceBinding((ConstraintLayout) rootView, barrier,
          llAddProjectsContainer, llContainer, llSprayContainer, recyclerView, tvAddProjects,
          tvOneKeyAssign, tvOneKeyChargeMethod, tvPaintType, tvSprayChargingStandard);
    }
    // getResourceName maps the id to its full resource name, which is appended to the message of
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
