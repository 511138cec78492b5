/*
 * Binds the audit-detail layout, rooted at a LinearLayoutCompat, to eleven typed child views,
 * among them a RecyclerView, an IconEditText, a CommentEditText, a CornerTextView and three
 * LinearLayoutCompat containers. Both inflate overloads inflate fragment_audit_detail unattached
 * and then call bind. bind looks each child up below the root in the order the fields are declared
 * and passes them to the private constructor. A missing child ends the lookups at once with a
 * NullPointerException naming its id, so a binding only ever exists with all eleven views present.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CommentEditText;
import com.selvelix.erp.view.CornerTextView;
import com.selvelix.erp.view.IconEditText;

public final class FragmentAuditDetailBinding implements ViewBinding {
  /**
   * The root is itself a LinearLayoutCompat, the same class as three of the children; getRoot
   * returns it without a cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final IconEditText etAuditer;

  @NonNull
  public final CommentEditText etComment;

  @NonNull
  public final ImageView ivRight;

  /**
   * The three container fields are separate views under the root; bind checks each one on its own,
   * so a layout that drops any of them fails even if the others exist.
   */
  @NonNull
  public final LinearLayoutCompat llButtonsContainer;

  @NonNull
  public final LinearLayoutCompat llPostAuditContainer;

  @NonNull
  public final LinearLayoutCompat llRightContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CornerTextView tvLeft;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private FragmentAuditDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnRight, @NonNull IconEditText etAuditer,
      @NonNull CommentEditText etComment, @NonNull ImageView ivRight,
      @NonNull LinearLayoutCompat llButtonsContainer,
      @NonNull LinearLayoutCompat llPostAuditContainer,
      @NonNull LinearLayoutCompat llRightContainer, @NonNull RecyclerView recyclerView,
      @NonNull CornerTextView tvLeft, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.etAuditer = etAuditer;
    this.etComment = etComment;
    this.ivRight = ivRight;
    this.llButtonsContainer = llButtonsContainer;
    this.llPostAuditContainer = llPostAuditContainer;
    this.llRightContainer = llRightContainer;
    this.recyclerView = recyclerView;
    this.tvLeft = tvLeft;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attach; the root then carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent so the inflater returns this layout's
    // root rather than parent, which bind requires; attaching is done by hand next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_audit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuditDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Breaking from the label leaves id at the failed lookup; for example, if only tvLeft is
    // absent, the first eight lookups pass and the error names tvLeft.
    missingId: {
      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.etAuditer;
      IconEditText etAuditer = ViewBindings.findChildViewById(rootView, id);
      if (etAuditer == null) {
        break missingId;
      }

      id = R.id.etComment;
      CommentEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llButtonsContainer;
      LinearLayoutCompat llButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsContainer == null) {
        break missingId;
      }

      id = R.id.llPostAuditContainer;
      LinearLayoutCompat llPostAuditContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPostAuditContainer == null) {
        break missingId;
      }

      id = R.id.llRightContainer;
      LinearLayoutCompat llRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRightContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      // CornerTextView is a custom class; if the layout puts a view of another class at this id,
      // the assignment fails with ClassCastException rather than reaching the null check.
      CornerTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes fragment_audit_detail has a LinearLayoutCompat at the top.
      return new FragmentAuditDetailBinding((LinearLayoutCompat) rootView, btnRight, etAuditer,
          etComment, ivRight, llButtonsContainer, llPostAuditContainer, llRightContainer,
          recyclerView, tvLeft, tvStatus, tvTitle);
    }
    // The message carries the full resource name, for example one ending in id/tvLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
