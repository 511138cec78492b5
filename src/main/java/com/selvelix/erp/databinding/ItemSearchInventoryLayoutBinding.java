/*
 * Gives typed access to the three TextViews of the item_search_inventory_layout layout, whose root
 * is a ConstraintLayout. inflate creates the view tree and forwards its root to bind. bind
 * resolves each child by id and either returns a holder with every child field set or throws.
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

public final class ItemSearchInventoryLayoutBinding implements ViewBinding {
    /**
     * Set only from bind, which casts its argument; a root of another type there makes the cast
     * throw ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvGoodsNameAndSerialNo;

    @NonNull
    public final TextView tvbatchNoOr;

    private ItemSearchInventoryLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCount, @NonNull TextView tvGoodsNameAndSerialNo,
            @NonNull TextView tvbatchNoOr) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvGoodsNameAndSerialNo = tvGoodsNameAndSerialNo;
        this.tvbatchNoOr = tvbatchNoOr;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchInventoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // One-argument form: with no parent, the root is inflated without parent layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchInventoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root that bind
        // expects; when attachToParent is true the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.item_search_inventory_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchInventoryLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id left in "id".
        int id;
        // Three lookups run in the order tvCount, tvGoodsNameAndSerialNo, tvbatchNoOr; a null
        // result leaves the block with id naming that view, and later views are skipped.
        missingId: {
            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvGoodsNameAndSerialNo;
            TextView tvGoodsNameAndSerialNo = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsNameAndSerialNo == null) {
                break missingId;
            }

            id = R.id.tvbatchNoOr;
            TextView tvbatchNoOr = ViewBindings.findChildViewById(rootView, id);
            if (tvbatchNoOr == null) {
                break missingId;
            }

            return new ItemSearchInventoryLayoutBinding((ConstraintLayout) rootView, tvCount,
                    tvGoodsNameAndSerialNo, tvbatchNoOr);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
