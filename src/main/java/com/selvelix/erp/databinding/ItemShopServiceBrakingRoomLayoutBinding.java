/*
 * Holds the views of one row layout with a LinearLayoutCompat root: an AppCompatImageView and two
 * TextViews for the start and end times. inflate creates the view and passes it to bind, and bind
 * also accepts an existing view. bind resolves the three ids in order and either builds the holder
 * or throws with the resource name of the first missing id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemShopServiceBrakingRoomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBrakingEndTime;

  @NonNull
  public final TextView tvBrakingEndTime;

  @NonNull
  public final TextView tvBrakingStartTime;

  private ItemShopServiceBrakingRoomLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBrakingEndTime, @NonNull TextView tvBrakingEndTime,
      @NonNull TextView tvBrakingStartTime) {
    this.rootView = rootView;
    this.ivBrakingEndTime = ivBrakingEndTime;
    this.tvBrakingEndTime = tvBrakingEndTime;
    this.tvBrakingStartTime = tvBrakingStartTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The root here is a LinearLayoutCompat, unlike the ConstraintLayout roots used by the other
    // row bindings.
    return rootView;
  }

  @NonNull
  public static ItemShopServiceBrakingRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopServiceBrakingRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached so it only picks up parent's layout params;
    // addView does the attaching when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_shop_service_braking_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopServiceBrakingRoomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run in the order ivBrakingEndTime, tvBrakingEndTime, tvBrakingStartTime, so a layout
    // missing both text views reports tvBrakingEndTime.
    missingId: {
      id = R.id.ivBrakingEndTime;
      AppCompatImageView ivBrakingEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ivBrakingEndTime == null) {
        break missingId;
      }

      id = R.id.tvBrakingEndTime;
      TextView tvBrakingEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBrakingEndTime == null) {
        break missingId;
      }

      id = R.id.tvBrakingStartTime;
      TextView tvBrakingStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBrakingStartTime == null) {
        break missingId;
      }

      // bind needs the view to be a LinearLayoutCompat; a ConstraintLayout or any other root fails
      // this cast with ClassCastException.
      return new ItemShopServiceBrakingRoomLayoutBinding((LinearLayoutCompat) rootView,
          ivBrakingEndTime, tvBrakingEndTime, tvBrakingStartTime);
    }
    // The id left by the break names the missing view; for example, a missing tvBrakingStartTime
    // gives a message ending in ":id/tvBrakingStartTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
