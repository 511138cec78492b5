/*
 * Gives typed access to the views of bottom_sheet_dialog_layout, whose root is a
 * MaxHeightLinearLayout. bind finds the two children by id and then builds the binding with the
 * root stored twice. One copy goes in the private rootView_ returned by getRoot, the other in the
 * public rootView field, and both refer to the same object.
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

public final class BottomSheetDialogLayoutBinding implements ViewBinding {

    @NonNull
    private final MaxHeightLinearLayout rootView_;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaxHeightLinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    private BottomSheetDialogLayoutBinding(
            @NonNull MaxHeightLinearLayout rootView_,
            @NonNull RecyclerView recyclerView,
            @NonNull MaxHeightLinearLayout rootView,
            @NonNull TextView tvTitle) {
        this.rootView_ = rootView_;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaxHeightLinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogLayoutBinding bind(@NonNull View rootView) {
        // On a missing child, leaves the block with id holding the missing view's id.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root itself supplies the public rootView field, so it is cast rather than looked
            // up. Because the cast comes after the recyclerView check, a missing recyclerView is
            // reported before a wrong root type.
            MaxHeightLinearLayout rootView1 = (MaxHeightLinearLayout) rootView;

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new BottomSheetDialogLayoutBinding((MaxHeightLinearLayout) rootView, recyclerView,
                    rootView1, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
