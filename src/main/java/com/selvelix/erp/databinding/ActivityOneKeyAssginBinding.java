/*
 * Binds the one-key assign layout: a ConstraintLayout root with a toolbar back icon and title, a
 * RecyclerView, a select-all icon and a button. inflate creates the view tree and passes its root
 * to bind. bind looks up the five children by id in declaration order and either returns a fully
 * populated binding or throws naming the first id it could not find.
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

/**
 * Holds the views of activity_one_key_assgin under a ConstraintLayout root.
 */
public final class ActivityOneKeyAssginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only the RecyclerView itself is bound. Its adapter and layout manager must be set by the
   * caller before items show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Shares the ivAllSelect id name with the spray-flow dispatch layout, but each binding searches
   * only within its own root.
   */
  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final TextView btn;

  private ActivityOneKeyAssginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle,
      @NonNull RecyclerView recyclerView, @NonNull ImageView ivAllSelect, @NonNull TextView btn) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.recyclerView = recyclerView;
    this.ivAllSelect = ivAllSelect;
    this.btn = btn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyAssginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so layout params come from the layout's own root attributes alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyAssginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the return value as the new root.
    // With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_one_key_assgin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyAssginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search and never after, so when the block breaks it holds exactly
    // the id whose view was null. With recyclerView missing, for example, the toolbar checks pass
    // and id stops at R.id.recyclerView.
    missingId: {
      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ivAllSelect;
      ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast then fixes the root type to
      // ConstraintLayout.
      return new ActivityOneKeyAssginBinding((ConstraintLayout) rootView, toolbarBack, toolbarTitle,
          recyclerView, ivAllSelect, btn);
    }
    // The failure path turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
