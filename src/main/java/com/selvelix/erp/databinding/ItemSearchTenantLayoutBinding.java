/*
 * Binds the item_search_tenant_layout layout, a ConstraintLayout with tvParentCompanyName,
 * tvStatus and tvTenantNameAndSerialNo. inflate inflates the layout and optionally attaches it
 * before passing the root to bind. bind looks up the three children in turn and returns an
 * immutable holder, or throws for the first one missing.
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

public final class ItemSearchTenantLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvParentCompanyName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTenantNameAndSerialNo;

    private ItemSearchTenantLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvParentCompanyName, @NonNull TextView tvStatus,
            @NonNull TextView tvTenantNameAndSerialNo) {
        this.rootView = rootView;
        this.tvParentCompanyName = tvParentCompanyName;
        this.tvStatus = tvStatus;
        this.tvTenantNameAndSerialNo = tvTenantNameAndSerialNo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchTenantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: with nothing to attach to, the root is inflated detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchTenantLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than parent, which is
        // what bind casts; addView then attaches only when asked and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_search_tenant_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchTenantLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id left in "id".
        int id;
        // Order matters for the error: the first null result ends the block with id naming that
        // view. If only tvStatus is missing, tvParentCompanyName was found,
        // tvTenantNameAndSerialNo is skipped and the message names tvStatus.
        missingId: {
            id = R.id.tvParentCompanyName;
            TextView tvParentCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvParentCompanyName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTenantNameAndSerialNo;
            TextView tvTenantNameAndSerialNo = ViewBindings.findChildViewById(rootView, id);
            if (tvTenantNameAndSerialNo == null) {
                break missingId;
            }

            return new ItemSearchTenantLayoutBinding((ConstraintLayout) rootView,
                    tvParentCompanyName, tvStatus, tvTenantNameAndSerialNo);
        }
        // Reached only through a break, so id always holds the id of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
