/*
 * Binds fragment_base_search_list, a ConstraintLayout root holding a SearchEditText, two TextViews
 * and a RecyclerView, and exposes them as final fields. Both inflate paths end in bind. bind
 * checks the four children in field order and throws on the first one it cannot find, so a
 * returned instance has every field set.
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

/**
 * Holds the views of fragment_base_search_list under a ConstraintLayout root.
 */
public final class FragmentBaseSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchEditText clearEditText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvVehicle;

  private FragmentBaseSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchEditText clearEditText, @NonNull TextView tvCancel,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvVehicle) {
    this.rootView = rootView;
    this.clearEditText = clearEditText;
    this.tvCancel = tvCancel;
    this.recyclerView = recyclerView;
    this.tvVehicle = tvVehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout params. The addView
    // below needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSearchListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order clearEditText, tvCancel, recyclerView, tvVehicle, and the break
    // leaves id on the one that failed. If both tvCancel and tvVehicle are absent, the error names
    // tvCancel.
    missingId: {
      id = R.id.clearEditText;
      // The lookup matches by id only. Assigning the result to a SearchEditText local casts it, so
      // a view with this id but another class throws ClassCastException instead of reaching the
      // missing-view path.
      SearchEditText clearEditText = ViewBindings.findChildViewById(rootView, id);
      if (clearEditText == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      return new FragmentBaseSearchListBinding((ConstraintLayout) rootView, clearEditText, tvCancel,
          recyclerView, tvVehicle);
    }
    // getResourceName gives the package:type/entry form of the id recorded before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
