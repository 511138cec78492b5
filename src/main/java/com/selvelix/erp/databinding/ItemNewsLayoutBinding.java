/*
 * Holds references to the views of one news item layout, including status icons, audit and title
 * containers, and the title, content, time and type text views. The inflate overloads inflate that
 * layout and pass its root to bind, which can also be called on a root the caller inflated. bind
 * looks up eleven children by id in a fixed order and returns the object only when every lookup
 * succeeds. Otherwise it throws a NullPointerException that names the first missing id. Every
 * public field is a child found by id; the root is held only in the private rootView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CornerTextView;

public final class ItemNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root rather than taken from the root, so the layout needs a separate
   * descendant with this id.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivDocumentStatus;

  @NonNull
  public final ImageView ivMore;

  /**
   * Declared as CornerTextView, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CornerTextView ivUnread;

  @NonNull
  public final LinearLayoutCompat llAuditStatus;

  @NonNull
  public final LinearLayoutCompat llTitleContainer;

  @NonNull
  public final TextView tvDocumentStatus;

  @NonNull
  public final TextView tvNewTitle;

  @NonNull
  public final TextView tvNewsContent;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final CornerTextView tvSparyType;

  private ItemNewsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivDocumentStatus,
      @NonNull ImageView ivMore, @NonNull CornerTextView ivUnread,
      @NonNull LinearLayoutCompat llAuditStatus, @NonNull LinearLayoutCompat llTitleContainer,
      @NonNull TextView tvDocumentStatus, @NonNull TextView tvNewTitle,
      @NonNull TextView tvNewsContent, @NonNull TextView tvNewsTime,
      @NonNull CornerTextView tvSparyType) {
    this.rootView = rootView;
    this.content = content;
    this.ivDocumentStatus = ivDocumentStatus;
    this.ivMore = ivMore;
    this.ivUnread = ivUnread;
    this.llAuditStatus = llAuditStatus;
    this.llTitleContainer = llTitleContainer;
    this.tvDocumentStatus = tvDocumentStatus;
    this.tvNewTitle = tvNewTitle;
    this.tvNewsContent = tvNewsContent;
    this.tvNewsTime = tvNewsTime;
    this.tvSparyType = tvSparyType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null here, only supplies layout params; it must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.item_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivDocumentStatus;
      ImageView ivDocumentStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentStatus == null) {
        break missingId;
      }

      // Example: if the layout lacks ivMore, content and ivDocumentStatus resolve, the lookup for
      // ivMore returns null while id still holds R.id.ivMore, and the exception names that entry;
      // the later eight ids are never checked.
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivUnread;
      CornerTextView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.llAuditStatus;
      LinearLayoutCompat llAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAuditStatus == null) {
        break missingId;
      }

      id = R.id.llTitleContainer;
      LinearLayoutCompat llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.tvDocumentStatus;
      TextView tvDocumentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentStatus == null) {
        break missingId;
      }

      id = R.id.tvNewTitle;
      TextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitle == null) {
        break missingId;
      }

      id = R.id.tvNewsContent;
      TextView tvNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsContent == null) {
        break missingId;
      }

      id = R.id.tvNewsTime;
      TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tvSparyType;
      CornerTextView tvSparyType = ViewBindings.findChildViewById(rootView, id);
      if (tvSparyType == null) {
        break missingId;
      }

      // The cast of the root happens only after all eleven lookups pass, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException only when every child exists.
      return new ItemNewsLayoutBinding((ConstraintLayout) rootView, content, ivDocumentStatus,
          ivMore, ivUnread, llAuditStatus, llTitleContainer, tvDocumentStatus, tvNewTitle,
          tvNewsContent, tvNewsTime, tvSparyType);
    }
    // The name has the form package:type/entry, for example "com.selvelix.erp:id/tvNewsTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
