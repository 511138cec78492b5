/*
 * Holds typed references to the five required child views of the job history formula item layout,
 * plus its ConstraintLayout root. Callers either use an inflate overload, which inflates the
 * layout and hands the root to bind, or call bind on a view already inflated from this layout.
 * bind is the only path to the private constructor. Every reference is final and set once, so an
 * instance keeps pointing at the views found at bind time.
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
import com.selvelix.erp.view.CornerView;

public final class ItemJobHistoryFormulaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final TextView tvFormulaName;

  @NonNull
  public final TextView tvFormulaTime;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final CornerView viewDot;

  private ItemJobHistoryFormulaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUse, @NonNull TextView tvFormulaName, @NonNull TextView tvFormulaTime,
      @NonNull TextView tvVehicle, @NonNull CornerView viewDot) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.tvFormulaName = tvFormulaName;
    this.tvFormulaTime = tvFormulaTime;
    this.tvVehicle = tvVehicle;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobHistoryFormulaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobHistoryFormulaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the call returns the layout root itself and not the parent;
    // attaching is done separately below. A non-null parent still lets the inflater build matching
    // layout params. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_job_history_formula_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobHistoryFormulaLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnUse;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.tvFormulaName;
      TextView tvFormulaName = ViewBindings.findChildViewById(rootView, id);
      if (tvFormulaName == null) {
        break missingId;
      }

      id = R.id.tvFormulaTime;
      TextView tvFormulaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFormulaTime == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.viewDot;
      CornerView viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // five children were found.
      return new ItemJobHistoryFormulaLayoutBinding((ConstraintLayout) rootView, btnUse,
          tvFormulaName, tvFormulaTime, tvVehicle, viewDot);
    }
    // Reached only through a break, so id holds the first lookup that failed in the order above.
    // If tvFormulaTime and tvVehicle were both absent, the message would name tvFormulaTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
