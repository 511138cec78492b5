/*
 * Binds item_service_material_layout: a ConstraintLayout root with two NumberEditText fields, one
 * EditText, two ImageViews, two LinearLayoutCompat containers and five TextViews, twelve views in
 * all. inflate builds the tree and passes it to bind; bind may also take a tree that was inflated
 * elsewhere. bind fetches the twelve views by ID in declaration order and throws naming the first
 * missing one, so a returned binding has no null field. All fields are final, so a new binding is
 * needed to point at a different tree.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.NumberEditText;

public final class ItemServiceMaterialLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberEditText etCount;

  /**
   * A plain EditText, unlike etCount and etPrice. The view declared for this ID must be an
   * EditText, or the assignment in bind throws ClassCastException at runtime.
   */
  @NonNull
  public final EditText etPickedBy;

  @NonNull
  public final NumberEditText etPrice;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayoutCompat llPickBy;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBroughtCount;

  @NonNull
  public final TextView tvInventoryCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReturnMaterial;

  /**
   * Private; reached only from bind once every view has been found.
   */
  private ItemServiceMaterialLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberEditText etCount, @NonNull EditText etPickedBy,
      @NonNull NumberEditText etPrice, @NonNull ImageView ivChoose, @NonNull ImageView ivDelete,
      @NonNull LinearLayoutCompat llPickBy, @NonNull LinearLayoutCompat llTop,
      @NonNull TextView tvAmount, @NonNull TextView tvBroughtCount,
      @NonNull TextView tvInventoryCount, @NonNull TextView tvName,
      @NonNull TextView tvReturnMaterial) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.etPickedBy = etPickedBy;
    this.etPrice = etPrice;
    this.ivChoose = ivChoose;
    this.ivDelete = ivDelete;
    this.llPickBy = llPickBy;
    this.llTop = llTop;
    this.tvAmount = tvAmount;
    this.tvBroughtCount = tvBroughtCount;
    this.tvInventoryCount = tvInventoryCount;
    this.tvName = tvName;
    this.tvReturnMaterial = tvReturnMaterial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attachment; the returned root is not in any hierarchy
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching is left to the addView step, so
    // both inflate paths share the same bind call.
    View root = inflater.inflate(R.layout.item_service_material_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceMaterialLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so at a break id names the failed view. With
    // llPickBy and tvName both missing, the message reports llPickBy because it is checked first.
    missingId: {
      id = R.id.etCount;
      NumberEditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.etPickedBy;
      EditText etPickedBy = ViewBindings.findChildViewById(rootView, id);
      if (etPickedBy == null) {
        break missingId;
      }

      id = R.id.etPrice;
      NumberEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llPickBy;
      LinearLayoutCompat llPickBy = ViewBindings.findChildViewById(rootView, id);
      if (llPickBy == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBroughtCount;
      TextView tvBroughtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBroughtCount == null) {
        break missingId;
      }

      id = R.id.tvInventoryCount;
      TextView tvInventoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReturnMaterial;
      TextView tvReturnMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnMaterial == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemServiceMaterialLayoutBinding((ConstraintLayout) rootView, etCount, etPickedBy,
          etPrice, ivChoose, ivDelete, llPickBy, llTop, tvAmount, tvBroughtCount, tvInventoryCount,
          tvName, tvReturnMaterial);
    }
    // Reached only by a break; the ID is converted to its resource name before the
    // NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
