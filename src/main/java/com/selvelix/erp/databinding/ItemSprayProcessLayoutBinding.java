/*
 * Binds the item_spray_process_layout resource to four child views under a ConstraintLayout root:
 * a plain View, an ImageView and two TextViews. inflate builds the view tree and passes its root
 * to bind. bind resolves the ids in order and builds the object only if every one is found. If one
 * is missing, bind throws and names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemSprayProcessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout element with id center_line may be any View subclass.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStep;

  /**
   * Only bind calls this, so none of the fields can be null.
   */
  private ItemSprayProcessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerLine, @NonNull ImageView imageview, @NonNull TextView tvRemark,
      @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.imageview = imageview;
    this.tvRemark = tvRemark;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprayProcessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprayProcessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout root for bind; attaching happens
    // below instead.
    View root = inflater.inflate(R.layout.item_spray_process_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprayProcessLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The resource id center_line maps to the field centerLine; a rename on either side must
      // update this reference.
      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root must be a ConstraintLayout for the cast
      // to pass.
      return new ItemSprayProcessLayoutBinding((ConstraintLayout) rootView, centerLine, imageview,
          tvRemark, tvStep);
    }
    // id holds the failed lookup, e.g. "com.selvelix.erp:id/tvStep".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
