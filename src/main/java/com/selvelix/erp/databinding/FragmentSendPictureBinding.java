/*
 * Holds typed references to fourteen views of the send-picture layout, rooted in a
 * ControllFocusConstraintLayout. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by id in a fixed order, and it either constructs the binding
 * or throws an exception that names the first id it could not find. Every field is final, so a
 * binding keeps the same views for its whole life.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.lib_base.widget.ControllFocusConstraintLayout;

public final class FragmentSendPictureBinding implements ViewBinding {
  /**
   * Typed as the custom layout because bind casts the given root to it, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ControllFocusConstraintLayout rootView;

  @NonNull
  public final ImageView btnCheckDriver;

  @NonNull
  public final ImageView btnCheckOwner;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etOtherCellPhone;

  @NonNull
  public final ConstraintLayout llDriverContainer;

  @NonNull
  public final ConstraintLayout llOwnerContainer;

  @NonNull
  public final TextView tvDriverCellPhone;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverTitle;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvOwnerCellPhone;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvOwnerTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentSendPictureBinding(@NonNull ControllFocusConstraintLayout rootView,
      @NonNull ImageView btnCheckDriver, @NonNull ImageView btnCheckOwner,
      @NonNull TextView btnSend, @NonNull EditText etOtherCellPhone,
      @NonNull ConstraintLayout llDriverContainer, @NonNull ConstraintLayout llOwnerContainer,
      @NonNull TextView tvDriverCellPhone, @NonNull TextView tvDriverName,
      @NonNull TextView tvDriverTitle, @NonNull TextView tvOtherTitle,
      @NonNull TextView tvOwnerCellPhone, @NonNull TextView tvOwnerName,
      @NonNull TextView tvOwnerTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCheckDriver = btnCheckDriver;
    this.btnCheckOwner = btnCheckOwner;
    this.btnSend = btnSend;
    this.etOtherCellPhone = etOtherCellPhone;
    this.llDriverContainer = llDriverContainer;
    this.llOwnerContainer = llOwnerContainer;
    this.tvDriverCellPhone = tvDriverCellPhone;
    this.tvDriverName = tvDriverName;
    this.tvDriverTitle = tvDriverTitle;
    this.tvOtherTitle = tvOtherTitle;
    this.tvOwnerCellPhone = tvOwnerCellPhone;
    this.tvOwnerName = tvOwnerName;
    this.tvOwnerTitle = tvOwnerTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ControllFocusConstraintLayout getRoot() {
    // Returns the inflated layout root, which is the view a fragment hands back as its content.
    return rootView;
  }

  @NonNull
  public static FragmentSendPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because attaching there would make inflate return the
    // parent instead of the layout root. The parent only supplies layout params, and addView below
    // does the attaching, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_send_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendPictureBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and reaching the return
    // means all fourteen views were found. For example, if btnSend is absent, id holds
    // R.id.btnSend, the later lookups are skipped, and the message names btnSend.
    missingId: {
      id = R.id.btnCheckDriver;
      // findChildViewById searches the root's children and their subtrees, so the root itself
      // never matches one of these ids.
      ImageView btnCheckDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckDriver == null) {
        break missingId;
      }

      id = R.id.btnCheckOwner;
      ImageView btnCheckOwner = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOwner == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etOtherCellPhone;
      // The generic lookup infers EditText from the assignment, so a view with this id that is not
      // an EditText throws ClassCastException here instead of breaking out.
      EditText etOtherCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (etOtherCellPhone == null) {
        break missingId;
      }

      id = R.id.llDriverContainer;
      ConstraintLayout llDriverContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDriverContainer == null) {
        break missingId;
      }

      id = R.id.llOwnerContainer;
      ConstraintLayout llOwnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerContainer == null) {
        break missingId;
      }

      id = R.id.tvDriverCellPhone;
      TextView tvDriverCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverCellPhone == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDriverTitle;
      TextView tvDriverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverTitle == null) {
        break missingId;
      }

      id = R.id.tvOtherTitle;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tvOwnerCellPhone;
      TextView tvOwnerCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerCellPhone == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvOwnerTitle;
      TextView tvOwnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fourteen lookups succeeded, so the views are passed in the constructor's parameter
      // order, with the root cast to the custom layout.
      return new FragmentSendPictureBinding((ControllFocusConstraintLayout) rootView, btnCheckDriver,
          btnCheckOwner, btnSend, etOtherCellPhone, llDriverContainer, llOwnerContainer,
          tvDriverCellPhone, tvDriverName, tvDriverTitle, tvOtherTitle, tvOwnerCellPhone,
          tvOwnerName, tvOwnerTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // missing view is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
