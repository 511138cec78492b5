/*
 * Binds the item_search_layout resource, a ConstraintLayout root holding one ImageView, one
 * LinearLayout and five TextViews, to typed final fields. Both inflate overloads end in bind,
 * which looks up every child by id and passes them to the private constructor, so a binding exists
 * only when all seven views were found. The first lookup that fails ends the chain and is reported
 * as a NullPointerException naming that resource.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvelix.erp.R;

/**
 * A view binding for a layout file.
 */
public final class ItemSearchLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivWxIcon;

  public final LinearLayout llWXBind;

  public final TextView tvBound;

  public final TextView tvCostomeType;

  public final TextView tvName;

  public final TextView tvPlate;

  public final TextView tvVin;

  private ItemSearchLayoutBinding(ConstraintLayout rootView, ImageView ivWxIcon,
      LinearLayout llWXBind, TextView tvBound, TextView tvCostomeType, TextView tvName,
      TextView tvPlate, TextView tvVin) {
    this.rootView = rootView;
    this.ivWxIcon = ivWxIcon;
    this.llWXBind = llWXBind;
    this.tvBound = tvBound;
    this.tvCostomeType = tvCostomeType;
    this.tvName = tvName;
    this.tvPlate = tvPlate;
    this.tvVin = tvVin;
  }

  /**
   * Root view of this ViewBinding.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link ItemSearchLayoutBinding} from a given
   * {@link LayoutInflater}.
   */
  public static ItemSearchLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link ItemSearchLayoutBinding} from a given
   * {@link LayoutInflater}.
   */
  public static ItemSearchLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup viewRoot, boolean attachToRoot) {
    // The inflater is always given false so viewRoot only supplies layout parameters; attaching is
    // done by the addView below, which needs a non-null viewRoot whenever attachToRoot is true.
    View root = inflater.inflate(R.layout.item_search_layout, viewRoot, false);
    if (attachToRoot) {
      viewRoot.addView(root);
    }
    return bind(root);
  }

  public static ItemSearchLayoutBinding bind(View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id that
    // failed, which the code after the block turns into a readable name.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants in the order below, so if both tvBound
      // and tvVin are absent the error names tvBound.
      id = R.id.ivWxIcon;
      ImageView ivWxIcon = rootView.findViewById(id);
      if (ivWxIcon == null) {
        break missingId;
      }

      id = R.id.llWXBind;
      LinearLayout llWXBind = rootView.findViewById(id);
      if (llWXBind == null) {
        break missingId;
      }

      id = R.id.tvBound;
      TextView tvBound = rootView.findViewById(id);
      if (tvBound == null) {
        break missingId;
      }

      id = R.id.tvCostomeType;
      TextView tvCostomeType = rootView.findViewById(id);
      if (tvCostomeType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlate;
      TextView tvPlate = rootView.findViewById(id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tvVin;
      TextView tvVin = rootView.findViewById(id);
      if (tvVin == null) {
        break missingId;
      }

      // Assumes the given root is a ConstraintLayout; any other root type fails here with
      // ClassCastException even when every child exists.
      return new ItemSearchLayoutBinding((ConstraintLayout) rootView, ivWxIcon, llWXBind, tvBound,
          tvCostomeType, tvName, tvPlate, tvVin);
    }
    // Reached only through a break; getResourceName gives the full resource name of the id that
    // was being looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
