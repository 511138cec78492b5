/*
 * Binds the item_history_group_material_layout layout. Its ConstraintLayout root contains an inner
 * ConstraintLayout named container, a View named line, a RecyclerView and three text views. The
 * inflate overloads build the tree and call bind, which resolves all six ids in declaration order
 * and builds the binding only if each is found. The RecyclerView is exposed as a field, and this
 * class sets neither an adapter nor a layout manager on it.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemHistoryGroupMaterialLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view separate from the root: getRoot() returns the outer layout, while container is found
     * by id beneath it.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAdvisorName;

    @NonNull
    public final TextView tvEnterDataTime;

    @NonNull
    public final TextView tvServiceNo;

    private ItemHistoryGroupMaterialLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull View line,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvAdvisorName,
            @NonNull TextView tvEnterDataTime, @NonNull TextView tvServiceNo) {
        this.rootView = rootView;
        this.container = container;
        this.line = line;
        this.recyclerView = recyclerView;
        this.tvAdvisorName = tvAdvisorName;
        this.tvEnterDataTime = tvEnterDataTime;
        this.tvServiceNo = tvServiceNo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryGroupMaterialLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryGroupMaterialLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches. When attachToParent is true, the root is added with addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_history_group_material_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryGroupMaterialLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.container;
            // The lookup order decides which id is reported. If both recyclerView and tvServiceNo
            // are missing, the message names recyclerView.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvAdvisorName;
            TextView tvAdvisorName = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvisorName == null) {
                break missingId;
            }

            id = R.id.tvEnterDataTime;
            TextView tvEnterDataTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterDataTime == null) {
                break missingId;
            }

            id = R.id.tvServiceNo;
            TextView tvServiceNo = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceNo == null) {
                break missingId;
            }

            // Restores the root type with a cast. A root that is not a ConstraintLayout throws
            // ClassCastException here, after all lookups have succeeded.
            return new ItemHistoryGroupMaterialLayoutBinding((ConstraintLayout) rootView, container,
                    line, recyclerView, tvAdvisorName, tvEnterDataTime, tvServiceNo);
        }
        // getResourceName yields the full package:type/entry name of the missing view, for example
        // one ending in id/tvAdvisorName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
