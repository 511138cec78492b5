/*
 * Binds the add-picture layout, a ConstraintLayout holding two TextViews, an ImageView, two
 * RecyclerViews and a LinearLayout, to typed fields. The inflate overloads inflate
 * fragment_add_picture without attaching and then call bind, which is the only path to the private
 * constructor. bind checks the six children in declaration order and throws on the first one
 * missing, so a returned binding always has every field filled.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class FragmentAddPictureBinding implements ViewBinding {
  /**
   * Narrowed root type returned by getRoot; bind casts to it, so a layout with another root class
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvThumbnail;

  /**
   * The field name is camel case while its resource id is toolbar_layout, the one lookup in bind
   * whose id differs from the field name.
   */
  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView tvHint;

  private FragmentAddPictureBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnUpload,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvThumbnail, @NonNull LinearLayout toolbarLayout,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.rvThumbnail = rvThumbnail;
    this.toolbarLayout = toolbarLayout;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is this layout's own root view; attaching is done below by
    // addView, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPictureBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btnUpload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvThumbnail;
      RecyclerView rvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnail == null) {
        break missingId;
      }

      // A failure here reports a name ending in id/toolbar_layout, not toolbarLayout.
      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new FragmentAddPictureBinding((ConstraintLayout) rootView, btnUpload, ivBack,
          recyclerView, rvThumbnail, toolbarLayout, tvHint);
    }
    // Reached only via a break; id then names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
