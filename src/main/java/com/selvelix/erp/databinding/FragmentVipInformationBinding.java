/*
 * Inflates fragment_vip_information and holds its ConstraintLayout root with four named children:
 * two text views, a LinearLayout container and a RecyclerView. Every inflate path goes through
 * bind, which checks the four ids in declaration order and never builds a partial binding.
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

/**
 * Holds the views of fragment_vip_information under a ConstraintLayout root.
 */
public final class FragmentVipInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvChargeable;

  @NonNull
  public final LinearLayout llCouponContainer;

  @NonNull
  public final RecyclerView rvCoupons;

  private FragmentVipInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPlateNo, @NonNull TextView tvChargeable,
      @NonNull LinearLayout llCouponContainer, @NonNull RecyclerView rvCoupons) {
    this.rootView = rootView;
    this.tvPlateNo = tvPlateNo;
    this.tvChargeable = tvChargeable;
    this.llCouponContainer = llCouponContainer;
    this.rvCoupons = rvCoupons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. When attachToParent is true,
    // parent must be non-null because it is attached by addView right after.
    View root = inflater.inflate(R.layout.fragment_vip_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first missing id. For example, a layout without llCouponContainer fails
    // naming that id, and rvCoupons is never looked up.
    missingId: {
      id = R.id.tvPlateNo;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvChargeable;
      TextView tvChargeable = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeable == null) {
        break missingId;
      }

      id = R.id.llCouponContainer;
      LinearLayout llCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCouponContainer == null) {
        break missingId;
      }

      id = R.id.rvCoupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      // Reached only when all four views were found. The unchecked cast requires the layout root
      // to be a ConstraintLayout.
      return new FragmentVipInformationBinding((ConstraintLayout) rootView, tvPlateNo, tvChargeable,
          llCouponContainer, rvCoupons);
    }
    // getResourceName turns the numeric id back into its package-qualified name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
