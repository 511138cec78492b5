/*
 * Binds the labor formula calculating item layout, a ConstraintLayout root with seven required
 * children: an ImageView, two LinearLayoutCompat containers, a ProgressBar and three text views.
 * inflate creates the layout and passes its root to bind. bind looks each child up by ID, fails on
 * the first absent one, and otherwise builds the binding through the private constructor. Every
 * field is final, so the binding keeps the same view objects for its whole life.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemLaborFormulaCalculatingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnContact;

  /**
   * llProgress and timeoutContainer are both LinearLayoutCompat and are told apart only by their
   * IDs, llProgress and timeout_container.
   */
  @NonNull
  public final LinearLayoutCompat llProgress;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LinearLayoutCompat timeoutContainer;

  @NonNull
  public final TextView tvProcessing;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTime;

  private ItemLaborFormulaCalculatingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnContact, @NonNull LinearLayoutCompat llProgress,
      @NonNull ProgressBar progressbar, @NonNull LinearLayoutCompat timeoutContainer,
      @NonNull TextView tvProcessing, @NonNull TextView tvResult, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.llProgress = llProgress;
    this.progressbar = progressbar;
    this.timeoutContainer = timeoutContainer;
    this.tvProcessing = tvProcessing;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaborFormulaCalculatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container; the three-argument
    // overload supplies them when given a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaborFormulaCalculatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning this layout's root, and attaching is done by hand
    // below. This way bind always receives that root and never the parent.
    View root = inflater.inflate(R.layout.item_labor_formula_calculating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaborFormulaCalculatingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnContact;
      ImageView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayoutCompat llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The resource ID is timeout_container while the field is timeoutContainer, so renaming the
      // ID in the layout means changing this lookup as well.
      id = R.id.timeout_container;
      LinearLayoutCompat timeoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeoutContainer == null) {
        break missingId;
      }

      id = R.id.tvProcessing;
      TextView tvProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessing == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new ItemLaborFormulaCalculatingLayoutBinding((ConstraintLayout) rootView, btnContact,
          llProgress, progressbar, timeoutContainer, tvProcessing, tvResult, tvTime);
    }
    // id still holds the lookup that failed. If llProgress and tvTime were both absent, the
    // message would name llProgress because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
