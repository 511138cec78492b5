/*
 * Binds the item_search_projects_layout layout, a LinearLayout root with a single TextView.
 * inflate creates the views and bind checks for that one child, so the holder's textView is never
 * null.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemSearchProjectsLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private ItemSearchProjectsLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchProjectsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchProjectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated LinearLayout itself instead of parent, which bind
        // needs for its cast; attaching, if requested, happens next.
        View root = inflater.inflate(R.layout.item_search_projects_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchProjectsLayoutBinding bind(@NonNull View rootView) {
        // With only one child there is no labeled block: the id is used directly in the lookup and
        // again in the error message.
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.textView)));
        }

        // The cast requires the view given to bind to be a LinearLayout, otherwise it throws
        // ClassCastException.
        return new ItemSearchProjectsLayoutBinding((LinearLayout) rootView, textView);
    }
}
