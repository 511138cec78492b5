/*
 * Binds the toolbar layout, a LinearLayout root holding an AppCompat Toolbar, two ImageViews and
 * two TextViews, to typed final fields. inflate creates the view without attaching it, adds it to
 * viewRoot only on request, and hands it to bind. bind checks the five ids right_icon, right_text,
 * toolbar, toolbar_back and toolbar_title in that order and constructs the binding only when all
 * are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.selvelix.erp.R;

/**
 * A view binding for a layout file.
 */
public final class ToolbarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView rightIcon;

  public final TextView rightText;

  public final Toolbar toolbar;

  public final ImageView toolbarBack;

  public final TextView toolbarTitle;

  private ToolbarBinding(LinearLayout rootView, ImageView rightIcon, TextView rightText,
      Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle) {
    this.rootView = rootView;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Root view of this ViewBinding.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link ToolbarBinding} from a given
   * {@link LayoutInflater}.
   */
  public static ToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link ToolbarBinding} from a given
   * {@link LayoutInflater}.
   */
  public static ToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup viewRoot, boolean attachToRoot) {
    // The inflater never attaches; when attachToRoot is true the addView below does it instead and
    // fails if viewRoot is null.
    View root = inflater.inflate(R.layout.toolbar, viewRoot, false);
    if (attachToRoot) {
      viewRoot.addView(root);
    }
    return bind(root);
  }

  public static ToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both right_icon and toolbar_title are missing the error
      // reports right_icon.
      id = R.id.right_icon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Requires the layout root itself to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new ToolbarBinding((LinearLayout) rootView, rightIcon, rightText, toolbar, toolbarBack, toolbarTitle);
    }
    // Only reached through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
