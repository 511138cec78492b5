/*
 * Gives typed access to fragment_more's LinearLayout root and its three TextViews, tvCoverColor,
 * tvVehicleTypeAudit and tvWarrantQrcode. inflate inflates the layout and passes the root to bind.
 * bind resolves the TextViews by ID in that order and builds the instance only when all three are
 * found.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

/**
 * Typed references to the views of fragment_more (MoreFragment).
 */
public final class FragmentMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCoverColor;

    @NonNull
    public final TextView tvVehicleTypeAudit;

    @NonNull
    public final TextView tvWarrantQrcode;

    private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCoverColor,
            @NonNull TextView tvVehicleTypeAudit, @NonNull TextView tvWarrantQrcode) {
        this.rootView = rootView;
        this.tvCoverColor = tvCoverColor;
        this.tvVehicleTypeAudit = tvVehicleTypeAudit;
        this.tvWarrantQrcode = tvWarrantQrcode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters without attaching; addView below attaches only
        // when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block serves as an early exit: each null lookup breaks out with id still set
        // to the ID that failed, skipping the later lookups.
        missingId: {
            id = R.id.tvCoverColor;
            TextView tvCoverColor = ViewBindings.findChildViewById(rootView, id);
            if (tvCoverColor == null) {
                break missingId;
            }

            id = R.id.tvVehicleTypeAudit;
            TextView tvVehicleTypeAudit = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleTypeAudit == null) {
                break missingId;
            }

            id = R.id.tvWarrantQrcode;
            TextView tvWarrantQrcode = ViewBindings.findChildViewById(rootView, id);
            if (tvWarrantQrcode == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout throws ClassCastException if the layout root is
            // some other type.
            return new FragmentMoreBinding((LinearLayout) rootView, tvCoverColor,
                    tvVehicleTypeAudit, tvWarrantQrcode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the first missing view; when only
        // tvVehicleTypeAudit and tvWarrantQrcode are absent, that name ends in tvVehicleTypeAudit.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
