/*
 * Binds the update layout's ConstraintLayout root to eight required children: a button, a close
 * icon, a top image, a progress bar with its container and text, a content text and a title. Both
 * inflate overloads end in bind. bind resolves every child by id before construction, so an
 * instance holds only non-null views, and if any child is absent bind throws and names it.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class LayoutUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final LinearLayoutCompat processContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvUpdateTitle;

  private LayoutUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopBg, @NonNull ProgressBar processBar,
      @NonNull LinearLayoutCompat processContainer, @NonNull TextView tvContent,
      @NonNull TextView tvProcess, @NonNull TextView tvUpdateTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.processBar = processBar;
    this.processContainer = processContainer;
    this.tvContent = tvContent;
    this.tvProcess = tvProcess;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind must receive. The parent is still
    // given so the root takes layout parameters from it, and the attach is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.layout_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves id at the lookup that failed. For example, if btn is found but ivClose is
    // not, id stays R.id.ivClose and the later lookups are skipped.
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.processBar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      // The id used here is R.id.process_container, which is spelled differently from the field
      // name processContainer.
      id = R.id.process_container;
      LinearLayoutCompat processContainer = ViewBindings.findChildViewById(rootView, id);
      if (processContainer == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tvUpdateTitle;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutUpdateBinding((ConstraintLayout) rootView, btn, ivClose, ivTopBg, processBar,
          processContainer, tvContent, tvProcess, tvUpdateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is turned into its full resource name so the message says which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
