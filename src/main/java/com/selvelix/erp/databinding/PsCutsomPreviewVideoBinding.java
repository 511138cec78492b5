/*
 * Gives typed access to the views of the ps_cutsom_preview_video layout. It holds the same preview
 * image, remark and label views as the image preview, plus video controls: two play images, a
 * progress bar, a seek bar, current and total time labels, and a bottom LinearLayout container.
 * inflate builds the tree and forwards it to bind, and bind looks up all twelve children by ID
 * before constructing, so a live binding has every field set. Any absent ID ends bind with a
 * NullPointerException naming it, and a root that is not a ControllFocusConstraintLayout ends it
 * with a ClassCastException.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.lib_base.widget.ControllFocusConstraintLayout;
import com.luck.picture.lib.photoview.PhotoView;

public final class PsCutsomPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final ControllFocusConstraintLayout rootView;

  /**
   * Backed by the ID bottom_container; snake_case IDs here map to camel-case fields, as do
   * curr_time, iv_play, iv_play_video, total_time and preview_image.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final AppCompatEditText etRemark;

  @NonNull
  public final ImageView ivPlay;

  /**
   * ivPlay and ivPlayVideo come from two distinct IDs, iv_play and iv_play_video, so both must be
   * present in the layout.
   */
  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final PhotoView previewImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvCreateTime;

  private PsCutsomPreviewVideoBinding(@NonNull ControllFocusConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView currTime,
      @NonNull AppCompatEditText etRemark, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPlayVideo, @NonNull PhotoView previewImage,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlRemark, @NonNull SeekBar seekBar,
      @NonNull TextView tagView, @NonNull TextView totalTime, @NonNull TextView tvCreateTime) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.currTime = currTime;
    this.etRemark = etRemark;
    this.ivPlay = ivPlay;
    this.ivPlayVideo = ivPlayVideo;
    this.previewImage = previewImage;
    this.progress = progress;
    this.rlRemark = rlRemark;
    this.seekBar = seekBar;
    this.tagView = tagView;
    this.totalTime = totalTime;
    this.tvCreateTime = tvCreateTime;
  }

  @Override
  @NonNull
  public ControllFocusConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsCutsomPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the root are not applied and the root is not
    // attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsCutsomPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ps_cutsom_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsCutsomPreviewVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in field-name order with id set before each, so a break reports the first
    // absent one; for example, with only seekBar and total_time absent, eight lookups succeed and
    // seekBar's resource name goes into the message.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.etRemark;
      AppCompatEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.preview_image;
      PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlRemark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      // All twelve children are found by this point, so only the root cast can still fail.
      return new PsCutsomPreviewVideoBinding((ControllFocusConstraintLayout) rootView,
          bottomContainer, currTime, etRemark, ivPlay, ivPlayVideo, previewImage, progress,
          rlRemark, seekBar, tagView, totalTime, tvCreateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
