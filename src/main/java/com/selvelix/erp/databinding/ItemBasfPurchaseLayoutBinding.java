/*
 * Wraps one inflated item_basf_purchase_layout view tree and exposes its ConstraintLayout root
 * plus nine child views as final fields, so callers can reach each view without looking it up
 * again. The one-argument inflate delegates to the three-argument one, which inflates the layout
 * and hands the root to bind. bind looks up every child by id in a fixed order and calls the
 * private constructor only when all of them are found. The fields are assigned once, so a binding
 * stays tied to the views it was built from.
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

public final class ItemBasfPurchaseLayoutBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBranchName;

    @NonNull
    public final TextView tvBranchTitle;

    @NonNull
    public final TextView tvPurchaseCount;

    @NonNull
    public final TextView tvSerialNo;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStockCount;

    @NonNull
    public final TextView tvSupplierName;

    @NonNull
    public final TextView tvSupplierTitle;

    /**
     * Bound from the id view_line, whereas the other fields carry the same name as their ids; as a
     * plain View it offers only generic View properties.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so every instance comes from bind, which has already shown that each argument is
     * non-null; the constructor itself checks nothing.
     */
    private ItemBasfPurchaseLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBranchName,
            @NonNull TextView tvBranchTitle, @NonNull TextView tvPurchaseCount, @NonNull TextView tvSerialNo,
            @NonNull TextView tvStatus, @NonNull TextView tvStockCount, @NonNull TextView tvSupplierName,
            @NonNull TextView tvSupplierTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvBranchName = tvBranchName;
        this.tvBranchTitle = tvBranchTitle;
        this.tvPurchaseCount = tvPurchaseCount;
        this.tvSerialNo = tvSerialNo;
        this.tvStatus = tvStatus;
        this.tvStockCount = tvStockCount;
        this.tvSupplierName = tvSupplierName;
        this.tvSupplierTitle = tvSupplierTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBasfPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout_ attributes are not resolved against any
        // container, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBasfPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from the root's
        // layout_ attributes. Attaching is always false here and is done below instead, so the
        // value returned is the layout's own top view rather than the parent. If attachToParent is
        // true, parent must be non-null or addView is called on null.
        View root = inflater.inflate(R.layout.item_basf_purchase_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBasfPurchaseLayoutBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id in "id" and report it.
        int id;
        // Example: if tvBranchName and tvBranchTitle are found but tvPurchaseCount is absent, the
        // break leaves id equal to R.id.tvPurchaseCount, and the later children are never looked
        // up.
        missingId: {
            id = R.id.tvBranchName;
            TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
            if (tvBranchName == null) {
                break missingId;
            }

            id = R.id.tvBranchTitle;
            TextView tvBranchTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBranchTitle == null) {
                break missingId;
            }

            id = R.id.tvPurchaseCount;
            TextView tvPurchaseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseCount == null) {
                break missingId;
            }

            id = R.id.tvSerialNo;
            TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialNo == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvStockCount;
            TextView tvStockCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStockCount == null) {
                break missingId;
            }

            id = R.id.tvSupplierName;
            TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
            if (tvSupplierName == null) {
                break missingId;
            }

            id = R.id.tvSupplierTitle;
            TextView tvSupplierTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSupplierTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast assumes the passed view is the layout's ConstraintLayout root; any other
            // root type throws ClassCastException, even after all lookups succeed.
            return new ItemBasfPurchaseLayoutBinding((ConstraintLayout) rootView, tvBranchName,
                    tvBranchTitle, tvPurchaseCount, tvSerialNo, tvStatus, tvStockCount,
                    tvSupplierName, tvSupplierTitle, viewLine);
        }
        // Reached only through a break; turning the id into its resource name lets the exception
        // name the missing view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
