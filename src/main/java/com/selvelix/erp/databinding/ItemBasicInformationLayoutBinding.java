/*
 * Holds the two TextViews of item_basic_information_layout, tvLeft and tvRight, beside its
 * ConstraintLayout root, so a caller can fill both cells directly. The inflate overloads inflate
 * the layout and pass its root to bind. bind finds both children by id, in that order, and
 * constructs the binding only when both exist.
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

public final class ItemBasicInformationLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    private ItemBasicInformationLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvLeft, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBasicInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied and the view is left
        // unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBasicInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_basic_information_layout, parent, false);
        // attachToParent requires a non-null parent; otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBasicInformationLayoutBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id in "id" and report it.
        int id;
        // Example: a root containing tvLeft but not tvRight leaves id at R.id.tvRight, and the
        // exception message names that resource.
        missingId: {
            id = R.id.tvLeft;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tvRight;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout, since getRoot promises
            // that type.
            return new ItemBasicInformationLayoutBinding((ConstraintLayout) rootView, tvLeft,
                    tvRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
