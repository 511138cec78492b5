/*
 * Maps the fragment_picture_external_preview layout, a RelativeLayout root, to typed fields for
 * two ImageButtons, a MagicalView, a title TextView and a nested titleBar RelativeLayout. Callers
 * either use an inflate overload, which inflates the layout and calls bind, or call bind on an
 * existing root. bind finds each child by id in a fixed order and throws a NullPointerException
 * naming the first one absent.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.luck.picture.lib.magical.MagicalView;

public final class FragmentPictureExternalPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageButton leftBack;

  @NonNull
  public final MagicalView magicalView;

  @NonNull
  public final TextView pictureTitle;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Only bind calls this, after confirming that all five children exist.
   */
  private FragmentPictureExternalPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibDelete, @NonNull ImageButton leftBack,
      @NonNull MagicalView magicalView, @NonNull TextView pictureTitle,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.ibDelete = ibDelete;
    this.leftBack = leftBack;
    this.magicalView = magicalView;
    this.pictureTitle = pictureTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureExternalPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attaching; the root is then detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureExternalPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root pointing at the layout's own
    // RelativeLayout instead of the parent, so the cast in bind holds.
    View root = inflater.inflate(R.layout.fragment_picture_external_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureExternalPreviewBinding bind(@NonNull View rootView) {
    int id;
    // If ib_delete and left_back are found but magicalView is not, the break leaves id at
    // R.id.magicalView, and the lookups for picture_title and titleBar never run.
    missingId: {
      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageButton leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.magicalView;
      MagicalView magicalView = ViewBindings.findChildViewById(rootView, id);
      if (magicalView == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentPictureExternalPreviewBinding((RelativeLayout) rootView, ibDelete,
          leftBack, magicalView, pictureTitle, titleBar);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
