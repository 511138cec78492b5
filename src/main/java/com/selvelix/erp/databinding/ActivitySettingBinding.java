/*
 * Binds the settings screen: a ConstraintLayout root with an included white toolbar, a
 * RecyclerView, two text links and a sign-out button. inflate produces the view tree and calls
 * bind. bind resolves the included toolbar into its own ToolbarWhiteBinding, then finds the other
 * four children in order, throwing on the first absent id. A returned instance thus has every
 * field populated.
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

/**
 * Holds the views of activity_setting under a ConstraintLayout root.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view. Reaching the toolbar's widgets goes through this object's own
   * fields.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Field name follows the layout id tvUserProtocal exactly. Renaming the id in the layout renames
   * this field and breaks callers.
   */
  @NonNull
  public final TextView tvUserProtocal;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView btnOut;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarWhiteBinding toolbarLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvUserProtocal, @NonNull TextView tvPrivacy, @NonNull TextView btnOut) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.tvUserProtocal = tvUserProtocal;
    this.tvPrivacy = tvPrivacy;
    this.btnOut = btnOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params. The caller is responsible for placing
    // getRoot() in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches itself. The manual addView keeps the new root as the value passed to
    // bind, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.toolbar_layout;
      // The include is located as a plain View and then wrapped. If it is absent, id still holds
      // R.id.toolbar_layout when the block breaks.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Delegates to the toolbar binding's own bind before the remaining lookups, so errors from
      // inside the toolbar appear ahead of any missing recyclerView or text view.
      ToolbarWhiteBinding binding_toolbarLayout = ToolbarWhiteBinding.bind(toolbarLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvUserProtocal;
      TextView tvUserProtocal = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocal == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every field of the new binding is non-null.
      id = R.id.btnOut;
      TextView btnOut = ViewBindings.findChildViewById(rootView, id);
      if (btnOut == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, binding_toolbarLayout,
          recyclerView, tvUserProtocal, tvPrivacy, btnOut);
    }
    // Names the failed id through the root's resources, giving the full resource name in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
