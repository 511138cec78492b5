/*
 * Binds item_delivery_history_layout's three text views, under a ConstraintLayout root, to final
 * typed fields. bind resolves them by id in a fixed order and builds the holder once all are
 * present; otherwise it throws with the first missing id's name. Both inflate overloads create the
 * root and pass it to bind.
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

public final class ItemDeliveryHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeliverCount;

  @NonNull
  public final TextView tvDeliveryDestinitation;

  @NonNull
  public final TextView tvDeliveryNumber;

  private ItemDeliveryHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeliverCount, @NonNull TextView tvDeliveryDestinitation,
      @NonNull TextView tvDeliveryNumber) {
    this.rootView = rootView;
    this.tvDeliverCount = tvDeliverCount;
    this.tvDeliveryDestinitation = tvDeliveryDestinitation;
    this.tvDeliveryNumber = tvDeliveryNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view instance for the binding's lifetime.
    return rootView;
  }

  @NonNull
  public static ItemDeliveryHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, else addView throws.
    View root = inflater.inflate(R.layout.item_delivery_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryHistoryLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Order: tvDeliverCount, tvDeliveryDestinitation, tvDeliveryNumber.
    missingId: {
      id = R.id.tvDeliverCount;
      TextView tvDeliverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverCount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDestinitation;
      TextView tvDeliveryDestinitation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDestinitation == null) {
        break missingId;
      }

      id = R.id.tvDeliveryNumber;
      TextView tvDeliveryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryNumber == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element.
      return new ItemDeliveryHistoryLayoutBinding((ConstraintLayout) rootView, tvDeliverCount,
          tvDeliveryDestinitation, tvDeliveryNumber);
    }
    // Example: if tvDeliveryNumber is absent after the first two are found, id is
    // R.id.tvDeliveryNumber and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
