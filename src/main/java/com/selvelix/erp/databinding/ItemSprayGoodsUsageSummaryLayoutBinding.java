/*
 * Binds the item_spray_goods_usage_summary_layout resource, whose root is a ConstraintLayout, to
 * ten typed child fields. Either inflate overload builds the tree and hands its root to bind. bind
 * resolves each child id in turn and builds the object only when every lookup succeeds. On the
 * first failure it throws and names that id. The fields are public, final and set once in the
 * constructor, so a binding always refers to the same views for its whole life.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemSprayGoodsUsageSummaryLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ConstraintLayout type rather than
   * a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivMoreThanIcon;

  @NonNull
  public final LinearLayoutCompat llCategoryContainer;

  @NonNull
  public final LinearLayoutCompat llDetail;

  @NonNull
  public final LinearLayoutCompat llGrossUsage;

  @NonNull
  public final LinearLayoutCompat llMoreThanStandard;

  @NonNull
  public final TextView tvActualSingleUsage;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMoreThanUsage;

  @NonNull
  public final TextView tvStandardDosage;

  private ItemSprayGoodsUsageSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExpand, @NonNull ImageView ivMoreThanIcon,
      @NonNull LinearLayoutCompat llCategoryContainer, @NonNull LinearLayoutCompat llDetail,
      @NonNull LinearLayoutCompat llGrossUsage, @NonNull LinearLayoutCompat llMoreThanStandard,
      @NonNull TextView tvActualSingleUsage, @NonNull TextView tvGoodsName,
      @NonNull TextView tvMoreThanUsage, @NonNull TextView tvStandardDosage) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.ivMoreThanIcon = ivMoreThanIcon;
    this.llCategoryContainer = llCategoryContainer;
    this.llDetail = llDetail;
    this.llGrossUsage = llGrossUsage;
    this.llMoreThanStandard = llMoreThanStandard;
    this.tvActualSingleUsage = tvActualSingleUsage;
    this.tvGoodsName = tvGoodsName;
    this.tvMoreThanUsage = tvMoreThanUsage;
    this.tvStandardDosage = tvStandardDosage;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers can use ConstraintLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprayGoodsUsageSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attachment, so the caller decides where the
    // view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprayGoodsUsageSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout root, not the parent;
    // the parent, when present, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_spray_goods_usage_summary_layout, parent, false);
    // Adding the view by hand gives the attach behaviour; a null parent together with
    // attachToParent set to true fails with NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprayGoodsUsageSummaryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivExpand;
      // Returns null if no descendant of rootView has this id, which sends control past the block
      // with id still set to ivExpand.
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivMoreThanIcon;
      ImageView ivMoreThanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreThanIcon == null) {
        break missingId;
      }

      id = R.id.llCategoryContainer;
      // Same pattern for each remaining id; the order of these checks decides which id the error
      // names when several are missing at once.
      LinearLayoutCompat llCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryContainer == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayoutCompat llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llGrossUsage;
      LinearLayoutCompat llGrossUsage = ViewBindings.findChildViewById(rootView, id);
      if (llGrossUsage == null) {
        break missingId;
      }

      id = R.id.llMoreThanStandard;
      LinearLayoutCompat llMoreThanStandard = ViewBindings.findChildViewById(rootView, id);
      if (llMoreThanStandard == null) {
        break missingId;
      }

      id = R.id.tvActualSingleUsage;
      TextView tvActualSingleUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvActualSingleUsage == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvMoreThanUsage;
      TextView tvMoreThanUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreThanUsage == null) {
        break missingId;
      }

      id = R.id.tvStandardDosage;
      TextView tvStandardDosage = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardDosage == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast needs the inflated layout's root element to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ItemSprayGoodsUsageSummaryLayoutBinding((ConstraintLayout) rootView, ivExpand,
          ivMoreThanIcon, llCategoryContainer, llDetail, llGrossUsage, llMoreThanStandard,
          tvActualSingleUsage, tvGoodsName, tvMoreThanUsage, tvStandardDosage);
    }
    // Reached only through a break, with id holding the lookup that failed; the message reads like
    // "Missing required view with ID: com.selvelix.erp:id/llDetail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
