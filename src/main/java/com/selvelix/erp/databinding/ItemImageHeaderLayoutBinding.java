/*
 * Binds item_image_header_layout, whose root is itself a single TextView, so no child lookup is
 * needed.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvelix.erp.R;

public final class ItemImageHeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Refers to the same object as rootView, so setting text through either one changes the same
     * view.
     */
    @NonNull
    public final TextView tvImageTypeName;

    private ItemImageHeaderLayoutBinding(@NonNull TextView rootView,
            @NonNull TextView tvImageTypeName) {
        this.rootView = rootView;
        this.tvImageTypeName = tvImageTypeName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageHeaderLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageHeaderLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageHeaderLayoutBinding bind(@NonNull View rootView) {
        // Without this check a null argument would yield a binding with null fields, since casting
        // null does not throw.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is any view other than a TextView.
        TextView tvImageTypeName = (TextView) rootView;

        return new ItemImageHeaderLayoutBinding((TextView) rootView, tvImageTypeName);
    }
}
