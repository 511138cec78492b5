/*
 * Binds the item_guang_xuan_layout layout: it looks up two image views, a file-name text view and
 * a plain marker View under a ConstraintLayout root and exposes them as final fields. The inflate
 * overloads create the tree and delegate to bind. bind builds the binding only when all four ids
 * resolve; otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemGuangXuanLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivVideoType;

    @NonNull
    public final TextView tvFileName;

    /**
     * Typed only as View, so a caller that needs a specific widget type must cast it.
     */
    @NonNull
    public final View viewMark;

    private ItemGuangXuanLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull ImageView ivVideoType,
            @NonNull TextView tvFileName, @NonNull View viewMark) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ivVideoType = ivVideoType;
        this.tvFileName = tvFileName;
        this.viewMark = viewMark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuangXuanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuangXuanLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only during inflation; the third argument is always false, so the
        // returned view is the layout root. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_guang_xuan_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuangXuanLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.imageView;
            // Lookups follow the order imageView, ivVideoType, tvFileName, viewMark. When both
            // tvFileName and viewMark are absent, only tvFileName is reported.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivVideoType;
            ImageView ivVideoType = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoType == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.viewMark;
            View viewMark = ViewBindings.findChildViewById(rootView, id);
            if (viewMark == null) {
                break missingId;
            }

            // This cast fails with ClassCastException if bind is handed a view that is not a
            // ConstraintLayout, even when all the children were found.
            return new ItemGuangXuanLayoutBinding((ConstraintLayout) rootView, imageView,
                    ivVideoType, tvFileName, viewMark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
