/*
 * Holds typed references to a ConstraintLayout holding a LinearLayoutCompat title row and five
 * text views: tvCostRate, tvSprayPaintTypeTitle, tvSurfaceAmount, tvSurfaceCount and
 * tvWarrantRate. Callers inflate R.layout.view_spray_static_layout through either inflate
 * overload, or they call bind on an existing root. bind resolves the six ids one after another and
 * returns an instance only when all are present. Otherwise it throws NullPointerException with the
 * first missing id's resource name. The fields are final and are set once, in the private
 * constructor.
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

public final class ViewSprayStaticLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llSparyTitle;

  @NonNull
  public final TextView tvCostRate;

  @NonNull
  public final TextView tvSprayPaintTypeTitle;

  @NonNull
  public final TextView tvSurfaceAmount;

  @NonNull
  public final TextView tvSurfaceCount;

  @NonNull
  public final TextView tvWarrantRate;

  private ViewSprayStaticLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llSparyTitle, @NonNull TextView tvCostRate,
      @NonNull TextView tvSprayPaintTypeTitle, @NonNull TextView tvSurfaceAmount,
      @NonNull TextView tvSurfaceCount, @NonNull TextView tvWarrantRate) {
    this.rootView = rootView;
    this.llSparyTitle = llSparyTitle;
    this.tvCostRate = tvCostRate;
    this.tvSprayPaintTypeTitle = tvSprayPaintTypeTitle;
    this.tvSurfaceAmount = tvSurfaceAmount;
    this.tvSurfaceCount = tvSurfaceCount;
    this.tvWarrantRate = tvWarrantRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSprayStaticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root's layout_ attributes no parent to resolve against, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSprayStaticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root itself, which bind needs;
    // addView follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_spray_static_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSprayStaticLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // Lookups run in declaration order and stop at the first gap; e.g. if only tvSurfaceCount is
    // missing, four lookups succeed, id ends as R.id.tvSurfaceCount, and tvWarrantRate is never
    // searched.
    missingId: {
      id = R.id.llSparyTitle;
      LinearLayoutCompat llSparyTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSparyTitle == null) {
        break missingId;
      }

      id = R.id.tvCostRate;
      TextView tvCostRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCostRate == null) {
        break missingId;
      }

      id = R.id.tvSprayPaintTypeTitle;
      TextView tvSprayPaintTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSprayPaintTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvSurfaceAmount;
      TextView tvSurfaceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSurfaceAmount == null) {
        break missingId;
      }

      id = R.id.tvSurfaceCount;
      TextView tvSurfaceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSurfaceCount == null) {
        break missingId;
      }

      id = R.id.tvWarrantRate;
      TextView tvWarrantRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantRate == null) {
        break missingId;
      }

      return new ViewSprayStaticLayoutBinding((ConstraintLayout) rootView, llSparyTitle, tvCostRate,
          tvSprayPaintTypeTitle, tvSurfaceAmount, tvSurfaceCount, tvWarrantRate);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows
    // the id as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
