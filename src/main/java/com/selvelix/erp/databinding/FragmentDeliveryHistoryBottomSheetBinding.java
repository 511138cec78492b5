/*
 * Binds the delivery-history bottom-sheet layout: a MaxHeightLinearLayout root holding a
 * RecyclerView and a title TextView. inflate creates the tree and passes it to bind, which looks
 * up both children by id and returns a binding only when each is found. A missing child produces a
 * NullPointerException naming its resource.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.lib_base.view.MaxHeightLinearLayout;

public final class FragmentDeliveryHistoryBottomSheetBinding implements ViewBinding {
  /**
   * Returned through getRoot as MaxHeightLinearLayout; bind casts the view it receives to this
   * type.
   */
  @NonNull
  private final MaxHeightLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private FragmentDeliveryHistoryBottomSheetBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the inflated root that bind needs; attaching, when
    // requested, calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_delivery_history_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryHistoryBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with id naming it.
    int id;
    missingId: {
      // recyclerView is checked before tvTitle, so it is the id reported if both are missing.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDeliveryHistoryBottomSheetBinding((MaxHeightLinearLayout) rootView,
          recyclerView, tvTitle);
    }
    // getResourceName gives the full name, such as "com.selvelix.erp:id/tvTitle", so the message
    // names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
