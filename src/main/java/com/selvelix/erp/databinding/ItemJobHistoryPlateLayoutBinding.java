/*
 * Binds the job history plate item layout, a ConstraintLayout root with six required children, one
 * a Barrier and one a CornerTextView. Either inflate overload inflates the layout and delegates to
 * bind. bind resolves every child by ID before calling the private constructor, so an instance
 * exists only when all six were found. The references are final and never rebound.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CornerTextView;

public final class ItemJobHistoryPlateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnAdjust;

  @NonNull
  public final TextView btnBindColorPanel;

  @NonNull
  public final CornerTextView tvFlag;

  @NonNull
  public final TextView tvPlateName;

  @NonNull
  public final TextView tvPlateTime;

  private ItemJobHistoryPlateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView btnAdjust, @NonNull TextView btnBindColorPanel,
      @NonNull CornerTextView tvFlag, @NonNull TextView tvPlateName, @NonNull TextView tvPlateTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnAdjust = btnAdjust;
    this.btnBindColorPanel = btnBindColorPanel;
    this.tvFlag = tvFlag;
    this.tvPlateName = tvPlateName;
    this.tvPlateTime = tvPlateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobHistoryPlateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobHistoryPlateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root and not the parent.
    // When attachToParent is true the root is then added to parent, which must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_job_history_plate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobHistoryPlateLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The barrier is checked first, so a layout missing both it and a text view reports the
      // barrier ID.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnAdjust;
      TextView btnAdjust = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjust == null) {
        break missingId;
      }

      id = R.id.btnBindColorPanel;
      TextView btnBindColorPanel = ViewBindings.findChildViewById(rootView, id);
      if (btnBindColorPanel == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      CornerTextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvPlateName;
      TextView tvPlateName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateName == null) {
        break missingId;
      }

      id = R.id.tvPlateTime;
      TextView tvPlateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateTime == null) {
        break missingId;
      }

      return new ItemJobHistoryPlateLayoutBinding((ConstraintLayout) rootView, barrier, btnAdjust,
          btnBindColorPanel, tvFlag, tvPlateName, tvPlateTime);
    }
    // getResourceName turns the failed integer ID into its resource name for the message. An ID
    // unknown to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
