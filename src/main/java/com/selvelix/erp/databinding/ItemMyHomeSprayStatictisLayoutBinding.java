/*
 * Holds references to the views of one spray-statistics item layout: a title and a time text view
 * plus three SprayStatictisView children, all as public final fields. Both inflate overloads
 * inflate the same layout resource and end in bind, which callers can also call on a view they
 * inflated themselves. bind resolves the children by id in a fixed order and builds the object
 * only when all five are found. Otherwise it throws a NullPointerException naming the first id
 * that was absent. The root layout fills two fields, rootView and containerSpray, so both refer to
 * one object.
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
import com.selvelix.erp.view.SprayStatictisView;

public final class ItemMyHomeSprayStatictisLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerSpray;

  @NonNull
  public final TextView tvSparyTime;

  @NonNull
  public final TextView tvSparyTitle;

  @NonNull
  public final SprayStatictisView viewBasf;

  @NonNull
  public final SprayStatictisView viewSelvelix;

  @NonNull
  public final SprayStatictisView viewPepsi;

  private ItemMyHomeSprayStatictisLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerSpray, @NonNull TextView tvSparyTime,
      @NonNull TextView tvSparyTitle, @NonNull SprayStatictisView viewBasf,
      @NonNull SprayStatictisView viewSelvelix, @NonNull SprayStatictisView viewPepsi) {
    this.rootView = rootView;
    this.containerSpray = containerSpray;
    this.tvSparyTime = tvSparyTime;
    this.tvSparyTitle = tvSparyTitle;
    this.viewBasf = viewBasf;
    this.viewSelvelix = viewSelvelix;
    this.viewPepsi = viewPepsi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyHomeSprayStatictisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyHomeSprayStatictisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // left to the branch below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_home_spray_statictis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyHomeSprayStatictisLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails this cast with ClassCastException before any
      // child lookup runs.
      ConstraintLayout containerSpray = (ConstraintLayout) rootView;

      id = R.id.tvSparyTime;
      TextView tvSparyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSparyTime == null) {
        break missingId;
      }

      id = R.id.tvSparyTitle;
      TextView tvSparyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSparyTitle == null) {
        break missingId;
      }

      id = R.id.view_basf;
      SprayStatictisView viewBasf = ViewBindings.findChildViewById(rootView, id);
      if (viewBasf == null) {
        break missingId;
      }

      id = R.id.view_selvelix;
      SprayStatictisView viewSelvelix = ViewBindings.findChildViewById(rootView, id);
      if (viewSelvelix == null) {
        break missingId;
      }

      id = R.id.view_pepsi;
      SprayStatictisView viewPepsi = ViewBindings.findChildViewById(rootView, id);
      if (viewPepsi == null) {
        break missingId;
      }

      return new ItemMyHomeSprayStatictisLayoutBinding((ConstraintLayout) rootView,
          containerSpray, tvSparyTime, tvSparyTitle, viewBasf, viewSelvelix, viewPepsi);
    }
    // The name has the form package:type/entry, for example "com.selvelix.erp:id/view_pepsi".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
