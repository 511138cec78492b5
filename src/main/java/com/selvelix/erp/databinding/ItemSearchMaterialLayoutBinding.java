/*
 * Wraps the item_search_material_layout layout: a ConstraintLayout root holding ivCheck and three
 * TextViews. The inflate overloads build the hierarchy and delegate to bind. bind requires all
 * four children to exist and otherwise throws a NullPointerException naming the first one missing.
 * A returned instance never changes, and its fields point at the live views.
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

public final class ItemSearchMaterialLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvInventoryCount;

    @NonNull
    public final TextView tvMaterialName;

    private ItemSearchMaterialLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCheck, @NonNull TextView tvAmount,
            @NonNull TextView tvInventoryCount, @NonNull TextView tvMaterialName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvAmount = tvAmount;
        this.tvInventoryCount = tvInventoryCount;
        this.tvMaterialName = tvMaterialName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's top view; parent, when given,
        // only contributes layout params until addView below.
        View root = inflater.inflate(R.layout.item_search_material_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchMaterialLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id left in "id".
        int id;
        // Checks run ivCheck, tvAmount, tvInventoryCount, tvMaterialName. If only tvAmount is
        // missing, the break happens with id equal to R.id.tvAmount, so the error names tvAmount
        // and the last two views are never looked up.
        missingId: {
            id = R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvInventoryCount;
            TextView tvInventoryCount = ViewBindings.findChildViewById(rootView, id);
            if (tvInventoryCount == null) {
                break missingId;
            }

            id = R.id.tvMaterialName;
            TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
            if (tvMaterialName == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast assumes the layout's root
            // element is a ConstraintLayout.
            return new ItemSearchMaterialLayoutBinding((ConstraintLayout) rootView, ivCheck,
                    tvAmount, tvInventoryCount, tvMaterialName);
        }
        // The id is turned into a resource name only on this failure path, after the labeled block
        // has been left by a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
