/*
 * Binds the statistics card layout. inflate expands the layout resource, and bind finds a
 * LineChartView plus amount and title texts under a ConstraintLayout root and stores them in final
 * fields. A binding is built only once all three are found.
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
import com.selvelix.erp.view.LineChartView;

public final class LayoutStatisticsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id is line_view; the field name is the camel-case form.
   */
  @NonNull
  public final LineChartView lineView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTitle;

  private LayoutStatisticsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChartView lineView, @NonNull TextView tvAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.tvAmount = tvAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens in addView below, which
    // throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.layout_statistics_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsCardBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor and lands at the message code with id still
    // naming that view; for example, it names tvAmount if the chart was found but the amount text
    // was not.
    missingId: {
      id = R.id.line_view;
      LineChartView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutStatisticsCardBinding((ConstraintLayout) rootView, lineView, tvAmount,
          tvTitle);
    }
    // Converts the id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
