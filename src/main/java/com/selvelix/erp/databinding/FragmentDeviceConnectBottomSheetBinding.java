/*
 * Binds the device connect bottom sheet layout, whose LinearLayoutCompat root holds one
 * FragmentContainerView that a caller can use to host a child fragment. inflate builds the views
 * and passes them to bind. bind fails with a NullPointerException naming the id if the container
 * is absent.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class FragmentDeviceConnectBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView framelayout;

  private FragmentDeviceConnectBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView framelayout) {
    this.rootView = rootView;
    this.framelayout = framelayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceConnectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceConnectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_connect_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceConnectBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds the single lookup. Breaking out skips the constructor and reports
    // the failed id by its resource name.
    missingId: {
      id = R.id.framelayout;
      FragmentContainerView framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentDeviceConnectBottomSheetBinding((LinearLayoutCompat) rootView, framelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
