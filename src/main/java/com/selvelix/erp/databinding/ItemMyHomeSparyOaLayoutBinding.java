/*
 * Binds a home panel holding a LinearLayoutCompat container and five text views, among them a
 * title, a tenant line and a no-permission line, under a ConstraintLayout root. Both inflate
 * overloads inflate the layout without attaching, optionally add it to the parent, and pass the
 * root to bind. bind finds the six children in declaration order and returns a binding only when
 * all of them exist.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemMyHomeSparyOaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name container is taken from the id R.id.container, so the lookup depends on that
   * exact id in the layout.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView tvInventory;

  /**
   * The binding exposes tvNoPermission alongside the other text views with no logic of its own;
   * which of them are shown is decided by the caller.
   */
  @NonNull
  public final TextView tvNoPermission;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvSprayOATitle;

  @NonNull
  public final TextView tvTenant;

  private ItemMyHomeSparyOaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat container, @NonNull TextView tvInventory,
      @NonNull TextView tvNoPermission, @NonNull TextView tvPurchase,
      @NonNull TextView tvSprayOATitle, @NonNull TextView tvTenant) {
    this.rootView = rootView;
    this.container = container;
    this.tvInventory = tvInventory;
    this.tvNoPermission = tvNoPermission;
    this.tvPurchase = tvPurchase;
    this.tvSprayOATitle = tvSprayOATitle;
    this.tvTenant = tvTenant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyHomeSparyOaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyHomeSparyOaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the addView below attaches the root; passing
    // true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_my_home_spary_oa_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyHomeSparyOaLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The search order is container, tvInventory, tvNoPermission, tvPurchase, tvSprayOATitle, then
    // tvTenant, and the first null ends the block. So a layout missing both tvPurchase and
    // tvTenant reports tvPurchase.
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvInventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tvNoPermission;
      TextView tvNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPermission == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvSprayOATitle;
      TextView tvSprayOATitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSprayOATitle == null) {
        break missingId;
      }

      id = R.id.tvTenant;
      TextView tvTenant = ViewBindings.findChildViewById(rootView, id);
      if (tvTenant == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the six children are already known to be
      // non-null here.
      return new ItemMyHomeSparyOaLayoutBinding((ConstraintLayout) rootView, container, tvInventory,
          tvNoPermission, tvPurchase, tvSprayOATitle, tvTenant);
    }
    // id still holds the number from the failed lookup, and getResourceName resolves it through
    // the root's resources to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
