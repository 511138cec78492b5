/*
 * Binds the item_sample_history_attribute_layout resource: a ConstraintLayout root holding two
 * TextViews. The inflate overloads inflate the resource and pass the root to bind. bind finds both
 * children by ID and builds the binding only when both exist, throwing with the first absent ID
 * otherwise.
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

public final class ItemSampleHistoryAttributeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView in spite of its btn prefix; bind only requires the view under this ID
   * to be a TextView or a subclass of one.
   */
  @NonNull
  public final TextView btnChangeAttribute;

  @NonNull
  public final TextView tvSampleHistoryAttribute;

  private ItemSampleHistoryAttributeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChangeAttribute, @NonNull TextView tvSampleHistoryAttribute) {
    this.rootView = rootView;
    this.btnChangeAttribute = btnChangeAttribute;
    this.tvSampleHistoryAttribute = tvSampleHistoryAttribute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSampleHistoryAttributeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSampleHistoryAttributeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the item root, which bind then searches; a given
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_sample_history_attribute_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSampleHistoryAttributeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btnChangeAttribute;
      // A non-TextView under this ID throws ClassCastException at this assignment instead of
      // reaching the null check.
      TextView btnChangeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAttribute == null) {
        break missingId;
      }

      id = R.id.tvSampleHistoryAttribute;
      TextView tvSampleHistoryAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleHistoryAttribute == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSampleHistoryAttributeLayoutBinding((ConstraintLayout) rootView,
          btnChangeAttribute, tvSampleHistoryAttribute);
    }
    // Example: if btnChangeAttribute is found and tvSampleHistoryAttribute is not, id holds
    // R.id.tvSampleHistoryAttribute and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
