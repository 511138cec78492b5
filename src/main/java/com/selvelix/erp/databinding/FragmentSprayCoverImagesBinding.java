/*
 * Holds typed references to the fragment_spray_cover_images layout: a LinearLayoutCompat root with
 * cancel and confirm text buttons and a RecyclerView. inflate builds the layout without attaching
 * it and passes the root to bind. bind resolves btnCancel, btnSure and recyclerView in that order
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class FragmentSprayCoverImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so it is reached only from bind after every view has been found.
   */
  private FragmentSprayCoverImagesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSure, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSprayCoverImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSprayCoverImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root for bind; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_spray_cover_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSprayCoverImagesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat here, or the cast throws ClassCastException.
      return new FragmentSprayCoverImagesBinding((LinearLayoutCompat) rootView, btnCancel, btnSure,
          recyclerView);
    }
    // Reached only by breaking out of the block above, with id holding the first of the three
    // views that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
