/*
 * Binds fragment_bluetooth_scan_step, whose ConstraintLayout root holds two title TextViews, a
 * plain View named indicator and a FrameLayout. The layout can be inflated and bound in one step,
 * or an existing tree can be passed straight to bind. Either way, a binding is returned only if
 * all four ids are found.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

/**
 * Holds the views of fragment_bluetooth_scan_step under a ConstraintLayout root.
 */
public final class FragmentBluetoothScanStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvXriteTitle;

  @NonNull
  public final TextView tvSelvelixTitle;

  /**
   * Typed as a plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final FrameLayout framelayout;

  private FragmentBluetoothScanStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvXriteTitle, @NonNull TextView tvSelvelixTitle, @NonNull View indicator,
      @NonNull FrameLayout framelayout) {
    this.rootView = rootView;
    this.tvXriteTitle = tvXriteTitle;
    this.tvSelvelixTitle = tvSelvelixTitle;
    this.indicator = indicator;
    this.framelayout = framelayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBluetoothScanStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBluetoothScanStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the addView call below needs a non-null parent. With it false, the
    // parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_bluetooth_scan_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBluetoothScanStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in the order tvXriteTitle, tvSelvelixTitle, indicator, framelayout. The first one
    // that is null ends the block with id still set to it.
    missingId: {
      id = R.id.tvXriteTitle;
      TextView tvXriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXriteTitle == null) {
        break missingId;
      }

      id = R.id.tvSelvelixTitle;
      TextView tvSelvelixTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelvelixTitle == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // The cast of the root assumes the layout's top element is a ConstraintLayout.
      return new FragmentBluetoothScanStepBinding((ConstraintLayout) rootView, tvXriteTitle,
          tvSelvelixTitle, indicator, framelayout);
    }
    // The resource name of the failed id goes into a thrown NullPointerException; the method never
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
