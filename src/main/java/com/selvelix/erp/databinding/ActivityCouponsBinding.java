/*
 * Holds typed references to the activity_coupons layout: a RecyclerView and a nested
 * ToolbarWhiteBinding for the toolbar section. inflate builds the view tree and hands its root to
 * bind. bind finds each child by id and lets ToolbarWhiteBinding.bind bind the toolbar's own
 * views. If an id is absent, it throws NullPointerException naming that id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ActivityCouponsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding rather than a View: the toolbar's views are reached through it, and its
     * root is the view with id toolbar_layout.
     */
    @NonNull
    public final ToolbarWhiteBinding toolbarLayout;

    private ActivityCouponsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull ToolbarWhiteBinding toolbarLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.activity_coupons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            // Looked up as a plain View because only the toolbar's root is needed here; its typed
            // children are bound by the next call.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Only the toolbar root's presence is checked in this method; the toolbar's inner
            // lookups belong to ToolbarWhiteBinding.bind.
            ToolbarWhiteBinding binding_toolbarLayout = ToolbarWhiteBinding.bind(toolbarLayout);

            return new ActivityCouponsBinding((ConstraintLayout) rootView, recyclerView,
                    binding_toolbarLayout);
        }
        // id still holds whichever of recyclerView or toolbar_layout was absent, so the message
        // names the right one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
