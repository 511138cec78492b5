/*
 * Binds layout_general_information_view, whose one required child is a RecyclerView. The only
 * factory differs from the other bindings: it inflates the layout straight into a caller-supplied
 * parent and binds that parent. As a result, the binding's root is the parent itself and not a
 * separate view from the layout.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class LayoutGeneralInformationViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever parent or view bind receives.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutGeneralInformationViewBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeneralInformationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the layout can only be placed into an existing
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent
    // directly.
    inflater.inflate(R.layout.layout_general_information_view, parent);
    // Binds the parent, so getRoot will return the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static LayoutGeneralInformationViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No cast is applied, so any view that contains a recyclerView child is accepted.
      return new LayoutGeneralInformationViewBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
