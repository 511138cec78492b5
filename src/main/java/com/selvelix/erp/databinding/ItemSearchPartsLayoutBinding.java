/*
 * Maps the item_search_parts_layout layout onto two TextView fields, tvPartsName and tvSerialNo,
 * under a ConstraintLayout root. inflate produces the views, and bind checks and stores them, so
 * every instance holds both children.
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

public final class ItemSearchPartsLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvPartsName;

    @NonNull
    public final TextView tvSerialNo;

    private ItemSearchPartsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvPartsName, @NonNull TextView tvSerialNo) {
        this.rootView = rootView;
        this.tvPartsName = tvPartsName;
        this.tvSerialNo = tvSerialNo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchPartsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchPartsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so root is the inflated layout itself;
        // addView below attaches it on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_parts_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchPartsLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id left in "id".
        int id;
        // tvPartsName is looked up first; if it is missing, tvSerialNo is not searched and id
        // still holds R.id.tvPartsName for the message.
        missingId: {
            id = R.id.tvPartsName;
            TextView tvPartsName = ViewBindings.findChildViewById(rootView, id);
            if (tvPartsName == null) {
                break missingId;
            }

            id = R.id.tvSerialNo;
            TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialNo == null) {
                break missingId;
            }

            // Both children exist here; rootView is cast because the constructor and getRoot
            // expose it as a ConstraintLayout.
            return new ItemSearchPartsLayoutBinding((ConstraintLayout) rootView, tvPartsName,
                    tvSerialNo);
        }
        // Builds the error text from the resource name of whichever id broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
