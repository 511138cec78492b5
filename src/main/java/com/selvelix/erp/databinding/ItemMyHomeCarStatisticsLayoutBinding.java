/*
 * Binds a vehicle statistics panel of fifteen child views: row containers, count and amount text
 * views, and two plain divider views, all under a ConstraintLayout root. Callers inflate it or
 * bind an existing view, and both paths end in bind, which resolves every child in declaration
 * order. bind either returns a binding where each field is non-null or throws at the first id it
 * cannot find. The fields are final and public, so the binding holds no mutable state and callers
 * write counts and amounts straight into the text views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemMyHomeCarStatisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container1 is itself a ConstraintLayout nested below the root; it is a separate view from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container1;

  /**
   * The five LinearLayout fields are containers found by id like the text views, so a layout that
   * renames or removes any of them stops bind with an exception.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llCountContainer;

  @NonNull
  public final LinearLayout llDone;

  @NonNull
  public final LinearLayout llFix;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvFixCount;

  @NonNull
  public final TextView tvSettledCount;

  @NonNull
  public final TextView tvSettledTotalMoney;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWaitingSettlementAmount;

  @NonNull
  public final TextView tvWaitingSettlementCount;

  /**
   * The two divider fields are typed as plain View, so their lookups accept any view type and
   * cannot fail on a type mismatch.
   */
  @NonNull
  public final View viewHorionzalLine;

  @NonNull
  public final View viewVerticalLine;

  /**
   * The parameter order here must match the argument order in bind, because many parameters share
   * the type TextView or LinearLayout and a swap would still compile.
   */
  private ItemMyHomeCarStatisticsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container1, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llCountContainer, @NonNull LinearLayout llDone,
      @NonNull LinearLayout llFix, @NonNull LinearLayout llMoney, @NonNull TextView tvAllCount,
      @NonNull TextView tvFixCount, @NonNull TextView tvSettledCount,
      @NonNull TextView tvSettledTotalMoney, @NonNull TextView tvTotal,
      @NonNull TextView tvWaitingSettlementAmount, @NonNull TextView tvWaitingSettlementCount,
      @NonNull View viewHorionzalLine, @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.container1 = container1;
    this.llAll = llAll;
    this.llCountContainer = llCountContainer;
    this.llDone = llDone;
    this.llFix = llFix;
    this.llMoney = llMoney;
    this.tvAllCount = tvAllCount;
    this.tvFixCount = tvFixCount;
    this.tvSettledCount = tvSettledCount;
    this.tvSettledTotalMoney = tvSettledTotalMoney;
    this.tvTotal = tvTotal;
    this.tvWaitingSettlementAmount = tvWaitingSettlementAmount;
    this.tvWaitingSettlementCount = tvWaitingSettlementCount;
    this.viewHorionzalLine = viewHorionzalLine;
    this.viewVerticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyHomeCarStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyHomeCarStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, addView below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_my_home_car_statistics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyHomeCarStatisticsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The sixteen lookups below all follow the same pattern: set id, search for the view, and
    // break on null. Because of this, the exception reports only the earliest missing view in this
    // order, which runs from containers to text views to dividers.
    missingId: {
      id = R.id.container_1;
      // The id is container_1, while the field is container1; the field name follows the generated
      // form of the id, so both must change together.
      ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llCountContainer;
      LinearLayout llCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCountContainer == null) {
        break missingId;
      }

      id = R.id.llDone;
      LinearLayout llDone = ViewBindings.findChildViewById(rootView, id);
      if (llDone == null) {
        break missingId;
      }

      id = R.id.llFix;
      LinearLayout llFix = ViewBindings.findChildViewById(rootView, id);
      if (llFix == null) {
        break missingId;
      }

      id = R.id.llMoney;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      // The text views are checked only for presence, not content; the texts themselves are set
      // later by whatever code holds this binding.
      id = R.id.tvAllCount;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tvFixCount;
      TextView tvFixCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFixCount == null) {
        break missingId;
      }

      id = R.id.tvSettledCount;
      TextView tvSettledCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledCount == null) {
        break missingId;
      }

      id = R.id.tvSettledTotalMoney;
      TextView tvSettledTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvWaitingSettlementAmount;
      TextView tvWaitingSettlementAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingSettlementAmount == null) {
        break missingId;
      }

      id = R.id.tvWaitingSettlementCount;
      TextView tvWaitingSettlementCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingSettlementCount == null) {
        break missingId;
      }

      // The id spelling view_horionzal_line is matched exactly, and it produces the field name
      // viewHorionzalLine; correcting one spelling alone makes this lookup return null.
      id = R.id.view_horionzal_line;
      View viewHorionzalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorionzalLine == null) {
        break missingId;
      }

      id = R.id.view_vertical_line;
      View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      // Reached only after all fifteen children are found, so the constructor never receives null.
      // The one remaining failure is a root that is not a ConstraintLayout, which makes this cast
      // throw.
      return new ItemMyHomeCarStatisticsLayoutBinding((ConstraintLayout) rootView, container1, llAll,
          llCountContainer, llDone, llFix, llMoney, tvAllCount, tvFixCount, tvSettledCount,
          tvSettledTotalMoney, tvTotal, tvWaitingSettlementAmount, tvWaitingSettlementCount,
          viewHorionzalLine, viewVerticalLine);
    }
    // For example, if every view before tvTotal is found and tvTotal is not, id holds R.id.tvTotal
    // here, and the message names tvTotal even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
