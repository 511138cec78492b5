/*
 * Wraps the inflated tag bottom-sheet layout and holds its title, text input, add button and list
 * as typed fields. Both inflate overloads end in bind. bind looks up each required child by id and
 * either builds the binding or throws, naming the first id it could not find.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.lib_base.view.MaxHeightLinearLayout;
import com.luck.picture.lib.R;

public final class LayoutTagBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it is given to this type, so binding a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final MaxHeightLinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private LayoutTagBottomSheetBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull TextView btnAdd, @NonNull EditText editText, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but the view is not attached, so the inflater still builds layout
    // params for that parent type. With attach set to true, inflate would return the parent
    // instead of this root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_tag_bottom_sheet, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both btnAdd and tvTitle are
      // absent, only btnAdd is reported.
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      return new LayoutTagBottomSheetBinding((MaxHeightLinearLayout) rootView, btnAdd, editText,
          recyclerView, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
