/*
 * Binds the labor formula header title layout, a ConstraintLayout root holding an ImageView and
 * two text views, all required. Both inflate overloads inflate the layout and delegate to bind.
 * bind resolves the three children by ID in a fixed order and throws on the first one missing, so
 * a returned binding always holds three non-null children.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemLaborFormulaHeaderTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSuggestions;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemLaborFormulaHeaderTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSuggestions, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSuggestions = btnSuggestions;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemLaborFormulaHeaderTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaborFormulaHeaderTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false yields the layout root, which bind needs. When
    // attachToParent is true, parent must then be non-null.
    View root = inflater.inflate(R.layout.item_labor_formula_header_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaborFormulaHeaderTitleLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // btnSuggestions is checked first, so if the layout lacked both it and tvTitle, the error
      // would name btnSuggestions.
      id = R.id.btnSuggestions;
      ImageView btnSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggestions == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLaborFormulaHeaderTitleLayoutBinding((ConstraintLayout) rootView,
          btnSuggestions, tvSubtitle, tvTitle);
    }
    // Runs only after a break; the message is the fixed prefix followed by the resource name of
    // the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
