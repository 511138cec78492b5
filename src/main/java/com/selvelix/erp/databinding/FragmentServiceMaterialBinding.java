/*
 * Holds typed references to the service-material layout's add container, recycler view and count
 * text under a ConstraintLayout root. Both inflate overloads build the tree and pass it to bind.
 * bind resolves the three ids in order and throws on the first one missing, so every returned
 * binding has all of its fields set.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class FragmentServiceMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAddMaterial;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMaterialCount;

  private FragmentServiceMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAddMaterial, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMaterialCount) {
    this.rootView = rootView;
    this.llAddMaterial = llAddMaterial;
    this.recyclerView = recyclerView;
    this.tvMaterialCount = tvMaterialCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind gets the layout root. A true attachToParent then
    // adds the root through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceMaterialBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves the missing view's id in it for the
    // message below.
    missingId: {
      id = R.id.llAddMaterial;
      LinearLayout llAddMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llAddMaterial == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMaterialCount;
      TextView tvMaterialCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is of a different type
      // fails with ClassCastException.
      return new FragmentServiceMaterialBinding((ConstraintLayout) rootView, llAddMaterial,
          recyclerView, tvMaterialCount);
    }
    // The numeric id is turned into its resource name so the NullPointerException names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
