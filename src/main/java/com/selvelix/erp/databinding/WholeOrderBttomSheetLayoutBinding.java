/*
 * Inflates whole_order_bttom_sheet_layout and exposes its ConstraintLayout root plus seven views:
 * two LinearLayout containers, four EditText inputs in discount and amount pairs, and a TextView
 * named btn. Every inflate path ends in bind, which resolves the seven ids in declaration order
 * and throws on the first one absent, so callers never see a half-filled binding.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

/**
 * Holds the views of whole_order_bttom_sheet_layout under a ConstraintLayout root.
 */
public final class WholeOrderBttomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLaborContainer;

  @NonNull
  public final EditText etMaintenanceDiscount;

  @NonNull
  public final EditText etMaintencesAmount;

  @NonNull
  public final LinearLayout llGoodsConatiner;

  @NonNull
  public final EditText etGoodsDiscount;

  @NonNull
  public final EditText etGoodsAmount;

  /**
   * If the view with id btn in the layout is not a TextView, the typed assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView btn;

  private WholeOrderBttomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLaborContainer, @NonNull EditText etMaintenanceDiscount,
      @NonNull EditText etMaintencesAmount, @NonNull LinearLayout llGoodsConatiner,
      @NonNull EditText etGoodsDiscount, @NonNull EditText etGoodsAmount, @NonNull TextView btn) {
    this.rootView = rootView;
    this.llLaborContainer = llLaborContainer;
    this.etMaintenanceDiscount = etMaintenanceDiscount;
    this.etMaintencesAmount = etMaintencesAmount;
    this.llGoodsConatiner = llGoodsConatiner;
    this.etGoodsDiscount = etGoodsDiscount;
    this.etGoodsAmount = etGoodsAmount;
    this.btn = btn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WholeOrderBttomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WholeOrderBttomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, which makes a non-null parent a precondition
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.whole_order_bttom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WholeOrderBttomSheetLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step first stores the id it is about to search, so a break leaves id pointing at the
    // missing view.
    missingId: {
      id = R.id.llLaborContainer;
      LinearLayout llLaborContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLaborContainer == null) {
        break missingId;
      }

      id = R.id.etMaintenanceDiscount;
      EditText etMaintenanceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etMaintenanceDiscount == null) {
        break missingId;
      }

      id = R.id.etMaintencesAmount;
      EditText etMaintencesAmount = ViewBindings.findChildViewById(rootView, id);
      if (etMaintencesAmount == null) {
        break missingId;
      }

      id = R.id.llGoodsConatiner;
      LinearLayout llGoodsConatiner = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsConatiner == null) {
        break missingId;
      }

      id = R.id.etGoodsDiscount;
      EditText etGoodsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsDiscount == null) {
        break missingId;
      }

      id = R.id.etGoodsAmount;
      EditText etGoodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsAmount == null) {
        break missingId;
      }

      // Example: if only btn is missing, the other six lookups succeed, yet no binding is returned
      // and the exception names btn.
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The root is cast without a check, so a root other than ConstraintLayout fails here with
      // ClassCastException.
      return new WholeOrderBttomSheetLayoutBinding((ConstraintLayout) rootView, llLaborContainer,
          etMaintenanceDiscount, etMaintencesAmount, llGoodsConatiner, etGoodsDiscount,
          etGoodsAmount, btn);
    }
    // Converts the failing numeric id into its resource name, so the message identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
