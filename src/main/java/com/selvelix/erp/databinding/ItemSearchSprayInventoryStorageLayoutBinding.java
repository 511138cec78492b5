/*
 * Holds the views of the item_search_spray_inventory_storage_layout layout: tvCount,
 * tvGoodsCategoryName and tvGoodsNameAndSerialNo inside a ConstraintLayout. Callers get an
 * instance from inflate, which inflates and then calls bind, or from bind on an existing view.
 * bind requires all three children and otherwise throws.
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

public final class ItemSearchSprayInventoryStorageLayoutBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; it is the view passed to bind, not a parent it was
     * attached to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvGoodsCategoryName;

    @NonNull
    public final TextView tvGoodsNameAndSerialNo;

    private ItemSearchSprayInventoryStorageLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCount, @NonNull TextView tvGoodsCategoryName,
            @NonNull TextView tvGoodsNameAndSerialNo) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvGoodsCategoryName = tvGoodsCategoryName;
        this.tvGoodsNameAndSerialNo = tvGoodsNameAndSerialNo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchSprayInventoryStorageLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchSprayInventoryStorageLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is this layout's top view and a non-null parent
        // only lends layout params; attachToParent is handled by addView below.
        View root = inflater.inflate(R.layout.item_search_spray_inventory_storage_layout, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchSprayInventoryStorageLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id left in "id".
        int id;
        // Children are checked in the order of the fields; if tvCount and tvGoodsCategoryName are
        // found but tvGoodsNameAndSerialNo is not, id ends as R.id.tvGoodsNameAndSerialNo and the
        // exception names it.
        missingId: {
            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvGoodsCategoryName;
            TextView tvGoodsCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsCategoryName == null) {
                break missingId;
            }

            id = R.id.tvGoodsNameAndSerialNo;
            TextView tvGoodsNameAndSerialNo = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsNameAndSerialNo == null) {
                break missingId;
            }

            // Only reached after every lookup returned a view; each field is then set once in the
            // constructor.
            return new ItemSearchSprayInventoryStorageLayoutBinding((ConstraintLayout) rootView,
                    tvCount, tvGoodsCategoryName, tvGoodsNameAndSerialNo);
        }
        // Resolving the name reads the view's resources, turning the numeric id into readable text
        // for the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
