/*
 * Binds the item_history_material_layout layout, exposing an inner ConstraintLayout and five text
 * views found under the root ConstraintLayout. Callers get an instance either from inflate, which
 * builds the tree and forwards its root, or from bind on an existing view. bind fetches the six
 * ids in a fixed order and throws a NullPointerException on the first one absent. A successful
 * binding therefore guarantees that every public field is non-null.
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

public final class ItemHistoryMaterialLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView tvChargeMethod;

    @NonNull
    public final TextView tvGoodsNameAndCount;

    @NonNull
    public final TextView tvGoodsSerialNo;

    @NonNull
    public final TextView tvGoodsoem;

    @NonNull
    public final TextView tvPrice;

    /**
     * Takes views that are already resolved. bind is its only caller, so the non-null annotations
     * hold for every field.
     */
    private ItemHistoryMaterialLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull TextView tvChargeMethod,
            @NonNull TextView tvGoodsNameAndCount, @NonNull TextView tvGoodsSerialNo,
            @NonNull TextView tvGoodsoem, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.container = container;
        this.tvChargeMethod = tvChargeMethod;
        this.tvGoodsNameAndCount = tvGoodsNameAndCount;
        this.tvGoodsSerialNo = tvGoodsSerialNo;
        this.tvGoodsoem = tvGoodsoem;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root whose layout params are not derived from any parent; suitable
        // when the caller adds the view later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from its XML
        // attributes, while false keeps the return value as the root rather than parent.
        View root = inflater.inflate(R.layout.item_history_material_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryMaterialLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tvChargeMethod;
            // Each step sets id before its lookup, so on a break id names exactly the view that
            // was null. For example, a missing tvChargeMethod leaves id equal to
            // R.id.tvChargeMethod.
            TextView tvChargeMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvChargeMethod == null) {
                break missingId;
            }

            id = R.id.tvGoodsNameAndCount;
            TextView tvGoodsNameAndCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsNameAndCount == null) {
                break missingId;
            }

            id = R.id.tvGoodsSerialNo;
            TextView tvGoodsSerialNo = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsSerialNo == null) {
                break missingId;
            }

            id = R.id.tvGoodsoem;
            TextView tvGoodsoem = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsoem == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // All six lookups have succeeded at this point, so only the root cast can still fail.
            return new ItemHistoryMaterialLayoutBinding((ConstraintLayout) rootView, container,
                    tvChargeMethod, tvGoodsNameAndCount, tvGoodsSerialNo, tvGoodsoem, tvPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
