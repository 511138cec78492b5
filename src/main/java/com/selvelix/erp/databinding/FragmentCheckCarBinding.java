/*
 * Binds the fragment_check_car layout, a NestedScrollView root holding IconEditText inputs, an
 * ImageView, a CommentEditText and a TextView, to typed final fields. inflate creates the view
 * tree and hands it to bind, which resolves the eleven children in a fixed order. bind throws on
 * the first child not found, so a returned binding never holds a null field. The
 * llCarInfoContainer field is not looked up: it is the root itself, so it and getRoot return the
 * same object.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CommentEditText;
import com.selvelix.erp.view.IconEditText;

public final class FragmentCheckCarBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final IconEditText etFault;

    @NonNull
    public final IconEditText etFaultReason;

    @NonNull
    public final IconEditText etLastServiceSuggestion;

    @NonNull
    public final IconEditText etMile;

    @NonNull
    public final IconEditText etOil;

    @NonNull
    public final IconEditText etSalesman;

    @NonNull
    public final ImageView ivWarning;

    /**
     * Holds the same NestedScrollView as rootView; bind sets it from the root instead of from a
     * child lookup.
     */
    @NonNull
    public final NestedScrollView llCarInfoContainer;

    @NonNull
    public final CommentEditText llRemarkContainer;

    @NonNull
    public final IconEditText tvExpectedCompleteTime;

    @NonNull
    public final IconEditText tvOldParts;

    @NonNull
    public final TextView tvSettingMaintenance;

    private FragmentCheckCarBinding(@NonNull NestedScrollView rootView,
            @NonNull IconEditText etFault, @NonNull IconEditText etFaultReason,
            @NonNull IconEditText etLastServiceSuggestion, @NonNull IconEditText etMile,
            @NonNull IconEditText etOil, @NonNull IconEditText etSalesman,
            @NonNull ImageView ivWarning, @NonNull NestedScrollView llCarInfoContainer,
            @NonNull CommentEditText llRemarkContainer,
            @NonNull IconEditText tvExpectedCompleteTime, @NonNull IconEditText tvOldParts,
            @NonNull TextView tvSettingMaintenance) {
        this.rootView = rootView;
        this.etFault = etFault;
        this.etFaultReason = etFaultReason;
        this.etLastServiceSuggestion = etLastServiceSuggestion;
        this.etMile = etMile;
        this.etOil = etOil;
        this.etSalesman = etSalesman;
        this.ivWarning = ivWarning;
        this.llCarInfoContainer = llCarInfoContainer;
        this.llRemarkContainer = llRemarkContainer;
        this.tvExpectedCompleteTime = tvExpectedCompleteTime;
        this.tvOldParts = tvOldParts;
        this.tvSettingMaintenance = tvSettingMaintenance;
    }

    /**
     * Returns the scrolling root, which is also exposed as llCarInfoContainer.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckCarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater does not apply the root's own layout attributes, so
        // callers that have the container should use the overload below.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the view is created unattached and then
        // added explicitly, so a true flag needs a non-null parent at addView.
        View root = inflater.inflate(R.layout.fragment_check_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckCarBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.etFault;
            IconEditText etFault = ViewBindings.findChildViewById(rootView, id);
            if (etFault == null) {
                break missingId;
            }

            id = R.id.etFaultReason;
            IconEditText etFaultReason = ViewBindings.findChildViewById(rootView, id);
            if (etFaultReason == null) {
                break missingId;
            }

            id = R.id.etLastServiceSuggestion;
            IconEditText etLastServiceSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (etLastServiceSuggestion == null) {
                break missingId;
            }

            id = R.id.etMile;
            IconEditText etMile = ViewBindings.findChildViewById(rootView, id);
            if (etMile == null) {
                break missingId;
            }

            id = R.id.etOil;
            IconEditText etOil = ViewBindings.findChildViewById(rootView, id);
            if (etOil == null) {
                break missingId;
            }

            id = R.id.etSalesman;
            IconEditText etSalesman = ViewBindings.findChildViewById(rootView, id);
            if (etSalesman == null) {
                break missingId;
            }

            // If the first six children are found but ivWarning is not, id holds R.id.ivWarning at
            // the break and the later lookups never run.
            id = R.id.ivWarning;
            ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
            if (ivWarning == null) {
                break missingId;
            }

            // This field is filled from the root rather than from a lookup, because
            // findChildViewById searches only below the view it is called on and skips that view
            // itself. No null check is needed since rootView is non-null.
            NestedScrollView llCarInfoContainer = (NestedScrollView) rootView;

            id = R.id.llRemarkContainer;
            CommentEditText llRemarkContainer = ViewBindings.findChildViewById(rootView, id);
            if (llRemarkContainer == null) {
                break missingId;
            }

            id = R.id.tvExpectedCompleteTime;
            IconEditText tvExpectedCompleteTime = ViewBindings.findChildViewById(rootView, id);
            if (tvExpectedCompleteTime == null) {
                break missingId;
            }

            id = R.id.tvOldParts;
            IconEditText tvOldParts = ViewBindings.findChildViewById(rootView, id);
            if (tvOldParts == null) {
                break missingId;
            }

            id = R.id.tvSettingMaintenance;
            TextView tvSettingMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingMaintenance == null) {
                break missingId;
            }

            // Both casts require the layout root to be a NestedScrollView; otherwise
            // ClassCastException is thrown before any binding exists. Argument order must match
            // the constructor, where many neighbours share the IconEditText type and a swap would
            // still compile.
            return new FragmentCheckCarBinding((NestedScrollView) rootView, etFault, etFaultReason,
                    etLastServiceSuggestion, etMile, etOil, etSalesman, ivWarning,
                    llCarInfoContainer, llRemarkContainer, tvExpectedCompleteTime, tvOldParts,
                    tvSettingMaintenance);
        }
        // Only reached through a break; the resource name of id becomes the message of the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
