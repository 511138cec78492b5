/*
 * Binds the car orientation layout, whose ConstraintLayout root holds a CarView and a
 * RecyclerView. inflate builds the view tree and passes it to bind. bind looks up both children by
 * id, carView first, and returns a binding only when both are found; otherwise it throws, naming
 * the first missing id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CarView;

public final class FragmentCarOrientationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed with the app's own CarView type, so callers use its methods without a cast.
   */
  @NonNull
  public final CarView carView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCarOrientationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarView carView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.carView = carView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is attached by the addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_car_orientation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarOrientationBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.carView;
      // findChildViewById searches beneath rootView, so an id set on the root view itself would
      // not satisfy this lookup.
      CarView carView = ViewBindings.findChildViewById(rootView, id);
      if (carView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout makes a root of any other type fail with ClassCastException
      // instead of a missing-id error.
      return new FragmentCarOrientationBinding((ConstraintLayout) rootView, carView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
