/*
 * Ties the activity_search_projects layout to typed references: a SearchEditText, a bottom
 * LinearLayout container, a RecyclerView, an included white toolbar, an add-projects TextView and
 * a divider View. inflate loads the layout detached, adds it to the parent if asked, and passes
 * the new root to bind. bind looks up the six children in a fixed order and wraps the toolbar as a
 * nested ToolbarWhiteBinding. If a child is missing, bind throws a NullPointerException that names
 * the first missing id.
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
import com.selvelix.erp.view.SearchEditText;

public final class ActivitySearchProjectsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchEditText editText;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  @NonNull
  public final TextView tvAddProjects;

  @NonNull
  public final View viewLine;

  private ActivitySearchProjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchEditText editText, @NonNull LinearLayout llBottomContainer,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarWhiteBinding toolbarLayout,
      @NonNull TextView tvAddProjects, @NonNull View viewLine) {
    this.rootView = rootView;
    this.editText = editText;
    this.llBottomContainer = llBottomContainer;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.tvAddProjects = tvAddProjects;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the layout is inflated with no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that inflate returns the layout root itself; attaching here
    // would return the parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_search_projects, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchProjectsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break the error below reports exactly which view was
    // missing.
    int id;
    // Lookups run in order, and the first null breaks out, so later views are not checked and the
    // constructor is skipped.
    missingId: {
      id = R.id.editText;
      SearchEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.llBottomContainer;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The toolbar comes from an included layout; it is found as a plain View and given its own
      // binding next.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // A missing child inside the toolbar makes ToolbarWhiteBinding.bind throw, before the
      // remaining lookups here run.
      ToolbarWhiteBinding binding_toolbarLayout = ToolbarWhiteBinding.bind(toolbarLayout);

      id = R.id.tvAddProjects;
      TextView tvAddProjects = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProjects == null) {
        break missingId;
      }

      // The layout id is view_line, while the field is named viewLine.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type fails this cast
      // with a ClassCastException.
      return new ActivitySearchProjectsBinding((ConstraintLayout) rootView, editText,
          llBottomContainer, recyclerView, binding_toolbarLayout, tvAddProjects, viewLine);
    }
    // getResourceName gives the full name, e.g. "com.selvelix.erp:id/tvAddProjects", for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
