/*
 * Inflates a summary row layout with a ConstraintLayout root and binds six TextViews found beneath
 * it. The inflate overloads build the view tree and pass it to bind, which may also be used alone
 * on an existing view. bind resolves every ID in a fixed order and returns a fully populated
 * binding. If any view is absent it throws a NullPointerException carrying that view's resource
 * name.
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

public final class ItemSprayTeamSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six TextView fields are filled once in the constructor and never reassigned. Callers set
   * their text through these references.
   */
  @NonNull
  public final TextView tvASurfaceCount;

  @NonNull
  public final TextView tvBSurfaceCount;

  @NonNull
  public final TextView tvCSurfaceCount;

  @NonNull
  public final TextView tvCostRatio;

  @NonNull
  public final TextView tvSurfaceCount;

  @NonNull
  public final TextView tvTeamName;

  private ItemSprayTeamSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvASurfaceCount, @NonNull TextView tvBSurfaceCount,
      @NonNull TextView tvCSurfaceCount, @NonNull TextView tvCostRatio,
      @NonNull TextView tvSurfaceCount, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.tvASurfaceCount = tvASurfaceCount;
    this.tvBSurfaceCount = tvBSurfaceCount;
    this.tvCSurfaceCount = tvCSurfaceCount;
    this.tvCostRatio = tvCostRatio;
    this.tvSurfaceCount = tvSurfaceCount;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprayTeamSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root lacks container layout params until a caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprayTeamSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attachment is handled by addView below so that bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.item_spray_team_summary_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprayTeamSummaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, and id keeps that view's ID for the message. If the
    // three surface count views are found but tvCostRatio is not, the error names tvCostRatio and
    // the last two IDs are never checked.
    missingId: {
      id = R.id.tvASurfaceCount;
      TextView tvASurfaceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvASurfaceCount == null) {
        break missingId;
      }

      id = R.id.tvBSurfaceCount;
      TextView tvBSurfaceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBSurfaceCount == null) {
        break missingId;
      }

      id = R.id.tvCSurfaceCount;
      TextView tvCSurfaceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCSurfaceCount == null) {
        break missingId;
      }

      // Every field is a plain TextView, so any TextView subclass under these IDs passes the
      // lookup.
      id = R.id.tvCostRatio;
      TextView tvCostRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCostRatio == null) {
        break missingId;
      }

      id = R.id.tvSurfaceCount;
      TextView tvSurfaceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSurfaceCount == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root class throws ClassCastException here.
      return new ItemSprayTeamSummaryLayoutBinding((ConstraintLayout) rootView, tvASurfaceCount,
          tvBSurfaceCount, tvCSurfaceCount, tvCostRatio, tvSurfaceCount, tvTeamName);
    }
    // The resource name comes from the root's own Resources, so it matches the package the layout
    // was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
