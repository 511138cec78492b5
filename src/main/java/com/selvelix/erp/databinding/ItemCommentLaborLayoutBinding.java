/*
 * Binds item_comment_labor_layout, whose whole layout is one AppCompatEditText; bind performs no
 * child lookup, so rootView and etComment are the same view.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.selvelix.erp.R;

public final class ItemCommentLaborLayoutBinding implements ViewBinding {
    @NonNull
    private final AppCompatEditText rootView;

    @NonNull
    public final AppCompatEditText etComment;

    /**
     * bind passes one object for both parameters, so text read or set through etComment is that of
     * getRoot.
     */
    private ItemCommentLaborLayoutBinding(@NonNull AppCompatEditText rootView,
            @NonNull AppCompatEditText etComment) {
        this.rootView = rootView;
        this.etComment = etComment;
    }

    @Override
    @NonNull
    public AppCompatEditText getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentLaborLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentLaborLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the root is added afterwards,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_comment_labor_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentLaborLayoutBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime; this check throws a NullPointerException named
        // rootView instead of building a binding around null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must itself be an AppCompatEditText; otherwise this cast throws
        // ClassCastException.
        AppCompatEditText etComment = (AppCompatEditText) rootView;

        return new ItemCommentLaborLayoutBinding((AppCompatEditText) rootView, etComment);
    }
}
