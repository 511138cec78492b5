/*
 * Gives typed access to custom_navigation_view_layout, whose ConstraintLayout root has one
 * required child, workShop, a LinearLayoutCompat. The inflate overloads hand the inflated root to
 * bind, which fails when that child is missing.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class CustomNavigationViewLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat workShop;

    private CustomNavigationViewLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat workShop) {
        this.rootView = rootView;
        this.workShop = workShop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomNavigationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller adds getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomNavigationViewLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_navigation_view_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomNavigationViewLayoutBinding bind(@NonNull View rootView) {
        // On a missing child, leaves the block with id holding the missing view's id.
        int id;
        missingId: {
            id = R.id.workShop;
            LinearLayoutCompat workShop = ViewBindings.findChildViewById(rootView, id);
            if (workShop == null) {
                break missingId;
            }

            // Reached only when workShop was found; the cast fails if the root is not a
            // ConstraintLayout.
            return new CustomNavigationViewLayoutBinding((ConstraintLayout) rootView, workShop);
        }
        // With a single lookup, id can only hold R.id.workShop at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
