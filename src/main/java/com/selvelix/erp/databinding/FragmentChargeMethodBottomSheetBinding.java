/*
 * Holds typed references to the views of the fragment_charge_method_bottom_sheet layout: a
 * ConstraintLayout root with one IconEditText and one TextView. Inflation goes through bind, which
 * looks up both children by id and throws before construction if either is missing.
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
import com.selvelix.erp.view.IconEditText;

public final class FragmentChargeMethodBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IconEditText tvChargeMethod;

    @NonNull
    public final TextView tvSure;

    private FragmentChargeMethodBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconEditText tvChargeMethod, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.tvChargeMethod = tvChargeMethod;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChargeMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChargeMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply its layout params without
        // adding the view twice. addView below does the attaching, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_charge_method_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChargeMethodBottomSheetBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in field order, so a layout missing both views reports tvChargeMethod,
            // the first one checked.
            id = R.id.tvChargeMethod;
            IconEditText tvChargeMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvChargeMethod == null) {
                break missingId;
            }

            id = R.id.tvSure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new FragmentChargeMethodBottomSheetBinding((ConstraintLayout) rootView,
                    tvChargeMethod, tvSure);
        }
        // getResourceName turns the failing id into its full name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
