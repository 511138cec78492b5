/*
 * Binds the item_search_customer_layout layout to typed fields: one ImageView and two TextViews
 * under a ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each child by id and builds the immutable holder, and it also works on a view
 * that was inflated elsewhere.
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

public final class ItemSearchCustomerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvName;

    private ItemSearchCustomerLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCall, @NonNull TextView tvCall, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivCall = ivCall;
        this.tvCall = tvCall;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root rather than
        // parent, while a non-null parent still supplies layout params; attaching is done below
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_customer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchCustomerLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id left in "id".
        int id;
        // Lookups run in field order and stop at the first miss: if ivCall is found but tvCall is
        // not, id stays R.id.tvCall and tvName is never searched.
        missingId: {
            id = R.id.ivCall;
            ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.tvCall;
            TextView tvCall = ViewBindings.findChildViewById(rootView, id);
            if (tvCall == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemSearchCustomerLayoutBinding((ConstraintLayout) rootView, ivCall, tvCall,
                    tvName);
        }
        // Converts the id left in id to its resource name so the exception says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
