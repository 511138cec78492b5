/*
 * Ties the activity_search_material layout to typed references: a submit TextView, a
 * SearchEditText, a RecyclerView and an included white toolbar. inflate loads the layout detached,
 * adds it to the parent if asked, then calls bind. bind looks up each child in order and turns the
 * toolbar into a nested ToolbarWhiteBinding. If a child is missing, bind throws a
 * NullPointerException that names the first missing id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.SearchEditText;

public final class ActivitySearchMaterialBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final SearchEditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  private ActivitySearchMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull SearchEditText editText,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarWhiteBinding toolbarLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the layout is inflated with no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps root as the layout's own root, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_search_material, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMaterialBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the constructor; id still holds the id that
    // failed.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editText;
      SearchEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The toolbar is an included layout, so it is found as a plain View and wrapped in its own
      // binding just below.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // ToolbarWhiteBinding.bind checks the toolbar's own children and can throw in the same way
      // if one of them is missing.
      ToolbarWhiteBinding binding_toolbarLayout = ToolbarWhiteBinding.bind(toolbarLayout);

      // Requires the layout root to be a ConstraintLayout; any other root type fails this cast.
      return new ActivitySearchMaterialBinding((ConstraintLayout) rootView, btnSubmit, editText,
          recyclerView, binding_toolbarLayout);
    }
    // getResourceName returns the full form, e.g. "com.selvelix.erp:id/editText", which goes into the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
