/*
 * Binds a statistics panel made of a title, a time label, a LinearLayoutCompat container and four
 * StatisticsCardView cards, all under a ConstraintLayout root. Inflation passes through bind,
 * which finds the seven children by id in declaration order and stops at the first missing one
 * with an exception naming it. The card fields use the project's own StatisticsCardView type, so
 * callers reach that view's own methods without casting.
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
import com.selvelix.erp.view.StatisticsCardView;

public final class ItemMyHomeBussinessStatictisLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat cardContainerTop;

  /**
   * The four StatisticsCardView fields are typed as the custom view, so the layout must declare
   * these ids as StatisticsCardView or a subclass.
   */
  @NonNull
  public final StatisticsCardView scvCost;

  @NonNull
  public final StatisticsCardView scvGross;

  @NonNull
  public final StatisticsCardView scvIncome;

  @NonNull
  public final StatisticsCardView scvPerformance;

  @NonNull
  public final TextView tvStatisticsTime;

  @NonNull
  public final TextView tvStatisticsTitle;

  private ItemMyHomeBussinessStatictisLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat cardContainerTop, @NonNull StatisticsCardView scvCost,
      @NonNull StatisticsCardView scvGross, @NonNull StatisticsCardView scvIncome,
      @NonNull StatisticsCardView scvPerformance, @NonNull TextView tvStatisticsTime,
      @NonNull TextView tvStatisticsTitle) {
    this.rootView = rootView;
    this.cardContainerTop = cardContainerTop;
    this.scvCost = scvCost;
    this.scvGross = scvGross;
    this.scvIncome = scvIncome;
    this.scvPerformance = scvPerformance;
    this.tvStatisticsTime = tvStatisticsTime;
    this.tvStatisticsTitle = tvStatisticsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyHomeBussinessStatictisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyHomeBussinessStatictisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_my_home_bussiness_statictis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyHomeBussinessStatictisLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The ids mix two naming styles, such as card_container_top and tvStatisticsTime. The fields
    // follow the generated camel-case names, for example scv_cost becomes scvCost, so each id must
    // stay as written in the layout.
    missingId: {
      id = R.id.card_container_top;
      LinearLayoutCompat cardContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerTop == null) {
        break missingId;
      }

      id = R.id.scv_cost;
      // findChildViewById is generic and returns whatever view has this id; if that view is not a
      // StatisticsCardView, this assignment throws ClassCastException instead of breaking to the
      // missing-id path.
      StatisticsCardView scvCost = ViewBindings.findChildViewById(rootView, id);
      if (scvCost == null) {
        break missingId;
      }

      id = R.id.scv_gross;
      StatisticsCardView scvGross = ViewBindings.findChildViewById(rootView, id);
      if (scvGross == null) {
        break missingId;
      }

      id = R.id.scv_income;
      StatisticsCardView scvIncome = ViewBindings.findChildViewById(rootView, id);
      if (scvIncome == null) {
        break missingId;
      }

      id = R.id.scv_performance;
      StatisticsCardView scvPerformance = ViewBindings.findChildViewById(rootView, id);
      if (scvPerformance == null) {
        break missingId;
      }

      id = R.id.tvStatisticsTime;
      TextView tvStatisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTime == null) {
        break missingId;
      }

      id = R.id.tvStatisticsTitle;
      TextView tvStatisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; all seven children have
      // already been found by this point.
      return new ItemMyHomeBussinessStatictisLayoutBinding((ConstraintLayout) rootView,
          cardContainerTop, scvCost, scvGross, scvIncome, scvPerformance, tvStatisticsTime,
          tvStatisticsTitle);
    }
    // For example, if the first five views exist but tvStatisticsTime does not, id holds
    // R.id.tvStatisticsTime here and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
