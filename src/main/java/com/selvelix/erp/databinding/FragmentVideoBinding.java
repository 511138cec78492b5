/*
 * Inflates fragment_video and keeps a final reference to the root and to each of its ten named
 * child views, so callers read fields instead of calling findViewById. Both inflate overloads end
 * in bind, which looks the ids up in a fixed order and either builds the holder or throws. A
 * binding is only produced when every view is present, which is why all fields are non-null.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

/**
 * Holds the views of fragment_video under a ConstraintLayout root.
 */
public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which already returns it typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final AppCompatEditText etRemark;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextureView textureView,
      @NonNull ProgressBar pbLoading, @NonNull ImageView ivPlay, @NonNull TextView currTime,
      @NonNull SeekBar seekBar, @NonNull TextView totalTime, @NonNull TextView tvCreateTime,
      @NonNull TextView tagView, @NonNull RelativeLayout rlRemark,
      @NonNull AppCompatEditText etRemark) {
    this.rootView = rootView;
    this.textureView = textureView;
    this.pbLoading = pbLoading;
    this.ivPlay = ivPlay;
    this.currTime = currTime;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
    this.tvCreateTime = tvCreateTime;
    this.tagView = tagView;
    this.rlRemark = rlRemark;
    this.etRemark = etRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated detached, so the root's layout attributes are not turned
    // into layout params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches. The parent is passed only so the root's layout params are built
    // for that container, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block sends every failed lookup to the single error path below. id always holds
    // the id of the lookup that just ran, so the error can name it.
    missingId: {
      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.currTime;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.rlRemark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.etRemark;
      AppCompatEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a ConstraintLayout
      // fails with ClassCastException even when all ids are found.
      return new FragmentVideoBinding((ConstraintLayout) rootView, textureView, pbLoading, ivPlay,
          currTime, seekBar, totalTime, tvCreateTime, tagView, rlRemark, etRemark);
    }
    // Example: if tagView is absent, the break happens with id equal to R.id.tagView. The message
    // then names that resource, and rlRemark and etRemark are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
