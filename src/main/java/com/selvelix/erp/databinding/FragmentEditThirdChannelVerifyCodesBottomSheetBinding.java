/*
 * Binds the bottom sheet used to edit third channel verify codes: a title, an input field, an add
 * button, a confirm button and a list, all under a LinearLayoutCompat root. The inflate overloads
 * create the view tree and always finish in bind. bind looks up the five children one after
 * another and either returns a binding with every field set or throws a NullPointerException
 * naming the first missing id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class FragmentEditThirdChannelVerifyCodesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnAddVerifyCode;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private FragmentEditThirdChannelVerifyCodesBottomSheetBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull TextView btnAddVerifyCode,
      @NonNull TextView btnSure, @NonNull AppCompatEditText etVerifyCode,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddVerifyCode = btnAddVerifyCode;
    this.btnSure = btnSure;
    this.etVerifyCode = etVerifyCode;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditThirdChannelVerifyCodesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditThirdChannelVerifyCodesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. The explicit addView attaches when asked to and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_third_channel_verify_codes_bottom_sheet,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditThirdChannelVerifyCodesBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the order of the fields. id keeps the id being searched, so if, for
    // example, btnSure is absent after btnAddVerifyCode was found, the break leaves id at btnSure
    // and the message names it.
    missingId: {
      id = R.id.btnAddVerifyCode;
      TextView btnAddVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVerifyCode == null) {
        break missingId;
      }

      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      // The view with this id must be an AppCompatEditText or a subclass of it. A view of another
      // type with the same id fails at this assignment with a ClassCastException instead of
      // reaching the null check.
      AppCompatEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only after all five lookups have succeeded. The root must be a
      // LinearLayoutCompat for the cast to pass.
      return new FragmentEditThirdChannelVerifyCodesBottomSheetBinding(
          (LinearLayoutCompat) rootView, btnAddVerifyCode, btnSure, etVerifyCode, recyclerView,
          tvTitle);
    }
    // Turns the numeric id into its resource name so the exception reads as a layout id rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
