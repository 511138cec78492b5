/*
 * Binds the views of classic_header_layout when it is inflated straight into an existing parent,
 * so the binding's root is that parent rather than a view of the layout. inflate adds the layout's
 * views to parent, then bind looks up the one required child, loading_progress, under it.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ClassicHeaderLayoutBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar loadingProgress;

    private ClassicHeaderLayoutBinding(@NonNull View rootView, @NonNull ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassicHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent) {
        // Unlike the other inflate methods here, a parent is mandatory, since the layout's views
        // are attached to it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, and bind then receives parent, so getRoot
        // returns the caller's own view.
        inflater.inflate(R.layout.classic_header_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static ClassicHeaderLayoutBinding bind(@NonNull View rootView) {
        // On a missing child, leaves the block with id holding the missing view's id.
        int id;
        missingId: {
            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            return new ClassicHeaderLayoutBinding((View) rootView, loadingProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
