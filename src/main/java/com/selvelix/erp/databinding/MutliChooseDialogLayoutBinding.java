/*
 * Gives typed access to the views of the mutli_choose_dialog_layout layout, whose root is a
 * MaxHeightLinearLayout. inflate builds the tree and hands it to bind, which finds the list, the
 * save view and the title by ID and throws if any of them is missing. The root is exposed twice,
 * through getRoot and through the public rootView field.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.lib_base.view.MaxHeightLinearLayout;

public final class MutliChooseDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final MaxHeightLinearLayout rootView_;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaxHeightLinearLayout rootView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private MutliChooseDialogLayoutBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MaxHeightLinearLayout rootView2,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView_ = rootView;
    this.recyclerView = recyclerView;
    this.rootView = rootView2;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MutliChooseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MutliChooseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mutli_choose_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MutliChooseDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break id names the first missing view in lookup order, and its resource name goes into
    // the exception message.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast directly, so a root of another type throws
      // ClassCastException here, after the list was found.
      MaxHeightLinearLayout rootView2 = (MaxHeightLinearLayout) rootView;

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same cast root is passed twice, so rootView_ and rootView always refer to one view.
      return new MutliChooseDialogLayoutBinding((MaxHeightLinearLayout) rootView, recyclerView,
          rootView2, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
