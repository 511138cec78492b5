/*
 * Binds fragment_search_customer: a SearchEditText, a RecyclerView and two TextViews under a
 * ConstraintLayout root. Callers either inflate, which creates the view tree and forwards its
 * root, or call bind on an existing tree. bind resolves the four ids in turn and returns a binding
 * only if all are found; otherwise it throws a NullPointerException naming the first gap.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.SearchEditText;

public final class FragmentSearchCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchEditText clearEditText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvVehicle;

  private FragmentSearchCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchEditText clearEditText, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvVehicle) {
    this.rootView = rootView;
    this.clearEditText = clearEditText;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvVehicle = tvVehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance that bind received, for the whole life of the
    // binding.
    return rootView;
  }

  @NonNull
  public static FragmentSearchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attaching stays off so the
    // inflater returns the layout root.
    View root = inflater.inflate(R.layout.fragment_search_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If clearEditText and tvVehicle are both absent, the break here fires first and the message
      // names clearEditText.
      id = R.id.clearEditText;
      SearchEditText clearEditText = ViewBindings.findChildViewById(rootView, id);
      if (clearEditText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      return new FragmentSearchCustomerBinding((ConstraintLayout) rootView, clearEditText,
          recyclerView, tvCancel, tvVehicle);
    }
    // This String reuses the label's name, which compiles because labels and local variables live
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
