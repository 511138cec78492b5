/*
 * Binds the item_header_one_key_assign_layout layout, whose ConstraintLayout root holds two text
 * views, tvCount and tvHeader. inflate creates the tree and passes it to bind. bind finds both
 * children by id, in that order, and either returns a binding holding them or throws, naming the
 * first one not found.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemHeaderOneKeyAssignLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvHeader;

    private ItemHeaderOneKeyAssignLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCount, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderOneKeyAssignLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment, so the caller must add getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderOneKeyAssignLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the explicit addView so that bind always receives the inflated
        // root. A true attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.item_header_one_key_assign_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderOneKeyAssignLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            return new ItemHeaderOneKeyAssignLayoutBinding((ConstraintLayout) rootView, tvCount,
                    tvHeader);
        }
        // Reached only through a break. id still holds the value set just before the failed
        // lookup, so getResourceName reports that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
