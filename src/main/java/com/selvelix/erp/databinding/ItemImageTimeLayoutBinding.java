/*
 * Binds item_image_time_layout, exposing two text views and a plain View under a ConstraintLayout
 * root. inflate builds the tree and calls bind. bind resolves tvImageTypeName, tvTime and
 * view_line in that order and returns a binding only when all three exist; otherwise it throws
 * with the missing id's resource name.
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

public final class ItemImageTimeLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvImageTypeName;

    @NonNull
    public final TextView tvTime;

    /**
     * Found by the id view_line and stored under the camel-case name viewLine.
     */
    @NonNull
    public final View viewLine;

    private ItemImageTimeLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvImageTypeName, @NonNull TextView tvTime, @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvImageTypeName = tvImageTypeName;
        this.tvTime = tvTime;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, so the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the returned View is the layout root that bind
        // expects. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_image_time_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageTimeLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tvImageTypeName;
            TextView tvImageTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvImageTypeName == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // If only view_line is absent, both text views were found, but the exception still
            // aborts the whole bind and no binding is returned.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new ItemImageTimeLayoutBinding((ConstraintLayout) rootView, tvImageTypeName,
                    tvTime, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
