/*
 * Binds the fragment_my_home layout, rooted at a ConstraintLayout, to typed fields for a settings
 * image, a RecyclerView, a title text and an included layout. inflate builds the tree and calls
 * bind, which looks up the four ids in order and wraps topView in an
 * AppImmersionDividerLayoutBinding. It returns an instance only if none is missing; otherwise it
 * throws naming the first missing id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class FragmentMyHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettings;

  /**
   * Only the reference is kept; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppImmersionDividerLayoutBinding topView;

  @NonNull
  public final TextView tvTitle;

  private FragmentMyHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSettings,
      @NonNull RecyclerView recyclerView, @NonNull AppImmersionDividerLayoutBinding topView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSettings = ivSettings;
    this.recyclerView = recyclerView;
    this.topView = topView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams for it. The false flag leaves
    // attaching to the addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topView;
      // Looked up as a plain View, since only the nested binding's bind needs it.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      AppImmersionDividerLayoutBinding binding_topView = AppImmersionDividerLayoutBinding.bind(topView);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentMyHomeBinding((ConstraintLayout) rootView, ivSettings, recyclerView,
          binding_topView, tvTitle);
    }
    // Example: ivSettings and recyclerView are found but topView is missing. id still equals
    // R.id.topView, tvTitle is never looked up, and topView's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
