/*
 * Binds item_internal_maintenance_layout, whose ConstraintLayout root contains two TextViews,
 * ivReworks and tvMaintenanceName. inflate builds the tree and hands its root to bind. bind looks
 * up both views by id in that order and either builds the binding or throws, naming the first id
 * it could not find.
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

public final class ItemInternalMaintenanceLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared and looked up as a TextView. The view with this id must be a TextView or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivReworks;

    @NonNull
    public final TextView tvMaintenanceName;

    private ItemInternalMaintenanceLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView ivReworks, @NonNull TextView tvMaintenanceName) {
        this.rootView = rootView;
        this.ivReworks = ivReworks;
        this.tvMaintenanceName = tvMaintenanceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInternalMaintenanceLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInternalMaintenanceLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches. When attachToParent is true, the root is added via addView,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_internal_maintenance_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInternalMaintenanceLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivReworks;
            TextView ivReworks = ViewBindings.findChildViewById(rootView, id);
            if (ivReworks == null) {
                break missingId;
            }

            id = R.id.tvMaintenanceName;
            TextView tvMaintenanceName = ViewBindings.findChildViewById(rootView, id);
            if (tvMaintenanceName == null) {
                break missingId;
            }

            return new ItemInternalMaintenanceLayoutBinding((ConstraintLayout) rootView, ivReworks,
                    tvMaintenanceName);
        }
        // For example, if ivReworks is present but tvMaintenanceName is not, id still equals
        // R.id.tvMaintenanceName here, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
