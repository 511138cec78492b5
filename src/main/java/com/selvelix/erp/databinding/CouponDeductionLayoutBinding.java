/*
 * Gives typed access to the two children of coupon_deduction_layout, a TextView and a
 * RecyclerView, under a ConstraintLayout root. The inflate overloads inflate that layout and pass
 * its root to bind, which returns a binding only if both ids are found.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class CouponDeductionLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final RecyclerView rvCoupons;

    private CouponDeductionLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView btn,
            @NonNull RecyclerView rvCoupons) {
        this.rootView = rootView;
        this.btn = btn;
        this.rvCoupons = rvCoupons;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponDeductionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponDeductionLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the layout's own root is returned for bind; attaching
        // happens next, and only on request.
        View root = inflater.inflate(R.layout.coupon_deduction_layout, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponDeductionLayoutBinding bind(@NonNull View rootView) {
        // On a missing child, leaves the block with id holding the missing view's id.
        int id;
        missingId: {
            // btn is checked first, so if both ids are absent the message names btn, not
            // rvCoupons.
            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.rvCoupons;
            RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
            if (rvCoupons == null) {
                break missingId;
            }

            // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
            return new CouponDeductionLayoutBinding((ConstraintLayout) rootView, btn, rvCoupons);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
