/*
 * Holds typed references to the root ConstraintLayout of the fragment_guang_xuan_files layout and
 * four of its children: two LinearLayoutCompat containers, a RecyclerView and a TextView. The
 * inflate overloads inflate the layout and pass it to bind. bind looks the children up by id in a
 * fixed order and throws on the first one missing, so a returned binding always has every field
 * set.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class FragmentGuangXuanFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llCopyLink;

  @NonNull
  public final LinearLayoutCompat llMultiSelectContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAllSelect;

  private FragmentGuangXuanFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llCopyLink, @NonNull LinearLayoutCompat llMultiSelectContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAllSelect) {
    this.rootView = rootView;
    this.llCopyLink = llCopyLink;
    this.llMultiSelectContainer = llMultiSelectContainer;
    this.recyclerView = recyclerView;
    this.tvAllSelect = tvAllSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuangXuanFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuangXuanFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attachToParent is applied by hand afterwards, so parent
    // must be non-null when it is true.
    View root = inflater.inflate(R.layout.fragment_guang_xuan_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuangXuanFilesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each stores its id in id before searching, so the first
    // missing view ends the block with its own id.
    missingId: {
      id = R.id.llCopyLink;
      LinearLayoutCompat llCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.llMultiSelectContainer;
      LinearLayoutCompat llMultiSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSelectContainer == null) {
        break missingId;
      }

      // Example: if recyclerView is absent the block exits here, tvAllSelect is never looked up,
      // and the message names the recyclerView id.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAllSelect;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentGuangXuanFilesBinding((ConstraintLayout) rootView, llCopyLink,
          llMultiSelectContainer, recyclerView, tvAllSelect);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
