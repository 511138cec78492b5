/*
 * Inflates a statistics row with a ConstraintLayout root and binds five views beneath it: a
 * LinearLayoutCompat, two TextViews and two plain Views. The inflate overloads build the tree and
 * hand it to bind, which resolves the IDs one by one. It throws a NullPointerException with the
 * name of the first ID it cannot find.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemStatisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvStatisticsTitle;

  /**
   * viewLine and viewTop are typed as plain View, so any widget class carrying those IDs satisfies
   * the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTop;

  private ItemStatisticsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat content, @NonNull TextView tvAmount,
      @NonNull TextView tvStatisticsTitle, @NonNull View viewLine, @NonNull View viewTop) {
    this.rootView = rootView;
    this.content = content;
    this.tvAmount = tvAmount;
    this.tvStatisticsTitle = tvStatisticsTitle;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the inflated root, not the parent, is returned
    // and bound.
    View root = inflater.inflate(R.layout.item_statistics_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id first, so a break leaves it on the failed view. If content, tvAmount
    // and tvStatisticsTitle are found but view_line is not, the message names view_line and
    // viewTop is not checked.
    missingId: {
      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvStatisticsTitle;
      TextView tvStatisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTitle == null) {
        break missingId;
      }

      // The resource ID is view_line while the field is viewLine, so an error for this view shows
      // view_line.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemStatisticsLayoutBinding((ConstraintLayout) rootView, content, tvAmount,
          tvStatisticsTitle, viewLine, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
