/*
 * Wraps a layout whose LinearLayoutCompat root holds one LookupTextView in a holder that exposes
 * that view as a field. Both inflate overloads end in bind, which looks the child up by id and
 * either builds the holder or throws naming the missing id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.LookupTextView;

public final class ItemShopServiceJobStationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LookupTextView tvStation;

  private ItemShopServiceJobStationLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LookupTextView tvStation) {
    this.rootView = rootView;
    this.tvStation = tvStation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopServiceJobStationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopServiceJobStationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent only supplies layout params and attaching is left to the
    // addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_service_job_station_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopServiceJobStationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvStation;
      LookupTextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      return new ItemShopServiceJobStationLayoutBinding((LinearLayoutCompat) rootView, tvStation);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // a name such as <package>:id/tvStation for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
