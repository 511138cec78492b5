/*
 * Gives typed, non-null access to the views of the layout_wx_bind_pop layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes it to bind, and bind can also be called on
 * a tree inflated elsewhere. bind resolves every child ID before it constructs anything, so an
 * instance exists only when all six views were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class LayoutWxBindPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBound;

  @NonNull
  public final ImageView ivUrl;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final View tvSubtitleLine;

  @NonNull
  public final TextView tvTitle;

  private LayoutWxBindPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBound,
      @NonNull ImageView ivUrl, @NonNull TextView tvCompanyName, @NonNull TextView tvSubtitle,
      @NonNull View tvSubtitleLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBound = ivBound;
    this.ivUrl = ivUrl;
    this.tvCompanyName = tvCompanyName;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitleLine = tvSubtitleLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWxBindPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so layout_* attributes
    // on the root element are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWxBindPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the add happens below;
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_wx_bind_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWxBindPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id on the first missing ID in this
    // order; for example, if only tvSubtitle is absent, the first three lookups succeed and the
    // message carries tvSubtitle's resource name.
    missingId: {
      id = R.id.ivBound;
      ImageView ivBound = ViewBindings.findChildViewById(rootView, id);
      if (ivBound == null) {
        break missingId;
      }

      id = R.id.ivUrl;
      ImageView ivUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitleLine;
      View tvSubtitleLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all children
      // were found.
      return new LayoutWxBindPopBinding((LinearLayout) rootView, ivBound, ivUrl, tvCompanyName,
          tvSubtitle, tvSubtitleLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
