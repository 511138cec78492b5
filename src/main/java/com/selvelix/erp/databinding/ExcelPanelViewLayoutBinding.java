/*
 * Wraps the excel_panel_view_layout layout, a LinearLayout root holding a FrameLayout and two
 * RecyclerViews taken by id. inflate builds the tree and forwards its root to bind, which looks up
 * the three views, fails on the first one absent, and otherwise stores them in final fields.
 * getRoot gives back the root that bind received.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

/**
 * Holds the views of excel_panel_view_layout under a LinearLayout root.
 */
public final class ExcelPanelViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fristItem;

  @NonNull
  public final RecyclerView rvHeader;

  @NonNull
  public final RecyclerView rvContent;

  private ExcelPanelViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fristItem, @NonNull RecyclerView rvHeader,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.fristItem = fristItem;
    this.rvHeader = rvHeader;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout parameters.
   */
  @NonNull
  public static ExcelPanelViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExcelPanelViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here instead of by the inflater. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.excel_panel_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExcelPanelViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so the message after the block names the first view
    // missing, checked in the order fristItem, rvHeader, rvContent.
    missingId: {
      id = R.id.fristItem;
      FrameLayout fristItem = ViewBindings.findChildViewById(rootView, id);
      if (fristItem == null) {
        break missingId;
      }

      id = R.id.rvHeader;
      RecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ExcelPanelViewLayoutBinding((LinearLayout) rootView, fristItem, rvHeader,
          rvContent);
    }
    // Reached only through a break; the stored id is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
