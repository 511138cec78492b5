/*
 * Gives typed access to the item_third_channel_verify_code_layout resource: a LinearLayoutCompat
 * root holding the TextViews btnDelete and tvVerifyCode. inflate creates the views and calls bind.
 * bind finds both children by id and returns a binding only when both exist, otherwise it throws
 * with the missing id's name.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemThirdChannelVerifyCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView tvVerifyCode;

  private ItemThirdChannelVerifyCodeLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnDelete, @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThirdChannelVerifyCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThirdChannelVerifyCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.item_third_channel_verify_code_layout, parent, false);
    // Needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThirdChannelVerifyCodeLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // btnDelete is checked first, so if both children are gone the message names btnDelete only.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvVerifyCode;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, this cast requires a LinearLayoutCompat root.
      return new ItemThirdChannelVerifyCodeLayoutBinding((LinearLayoutCompat) rootView, btnDelete,
          tvVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
