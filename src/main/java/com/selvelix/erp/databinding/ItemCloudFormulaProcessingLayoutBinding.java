/*
 * Binds item_cloud_formula_processing_layout: a LinearLayoutCompat root holding a nested
 * LinearLayoutCompat, a ProgressBar and three TextViews, so a caller can reach each of them
 * directly. inflate creates the tree and passes its root to bind. bind resolves llProgress,
 * progressbar, tvResult, tvTime and tvTitle in that order and stops at the first absent one. The
 * private constructor runs only when all five are found, so every public field is non-null.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemCloudFormulaProcessingLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * A separate container inside the root, not the root itself; getRoot returns rootView.
     */
    @NonNull
    public final LinearLayoutCompat llProgress;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemCloudFormulaProcessingLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat llProgress, @NonNull ProgressBar progressbar,
            @NonNull TextView tvResult, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llProgress = llProgress;
        this.progressbar = progressbar;
        this.tvResult = tvResult;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCloudFormulaProcessingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCloudFormulaProcessingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; when attachToParent is true the root is added
        // afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_cloud_formula_processing_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCloudFormulaProcessingLayoutBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id in "id" and report it.
        int id;
        // Example: if llProgress and progressbar are present but tvResult is missing, id is
        // R.id.tvResult at the break, and tvTime and tvTitle are never searched.
        missingId: {
            id = R.id.llProgress;
            // The declared type fixes the cast applied to the generic lookup result; a view of
            // another class under llProgress throws ClassCastException instead of being reported
            // as missing.
            LinearLayoutCompat llProgress = ViewBindings.findChildViewById(rootView, id);
            if (llProgress == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.tvResult;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires the layout's top view to be a LinearLayoutCompat, matching the declared
            // return type of getRoot.
            return new ItemCloudFormulaProcessingLayoutBinding((LinearLayoutCompat) rootView,
                    llProgress, progressbar, tvResult, tvTime, tvTitle);
        }
        // getResourceName turns the integer id into its full resource name, so the exception
        // identifies which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
