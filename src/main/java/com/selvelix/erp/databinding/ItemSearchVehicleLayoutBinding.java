/*
 * Gives typed access to the item_search_vehicle_layout layout: a ConstraintLayout root holding two
 * ImageViews, four LinearLayouts and four TextViews. inflate creates the hierarchy and passes its
 * root to bind. bind looks up all ten children by id in a fixed order and builds the holder only
 * if every one is present. Any missing view stops binding with a NullPointerException that names
 * it, so a returned instance has no null child field. The fields are final and stay bound to the
 * same views for the life of the instance.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemSearchVehicleLayoutBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns it so callers can place
     * it in a hierarchy.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivWxIcon;

    @NonNull
    public final LinearLayout llBottomContainer;

    @NonNull
    public final LinearLayout llCredit;

    @NonNull
    public final LinearLayout llDebt;

    @NonNull
    public final LinearLayout llTopContainer;

    @NonNull
    public final TextView tvInMaintenance;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPlateNo;

    @NonNull
    public final TextView tvVin;

    /**
     * Private, so instances come only from bind, after every child argument has been checked for
     * null.
     */
    private ItemSearchVehicleLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivMore, @NonNull ImageView ivWxIcon,
            @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llCredit,
            @NonNull LinearLayout llDebt, @NonNull LinearLayout llTopContainer,
            @NonNull TextView tvInMaintenance, @NonNull TextView tvName,
            @NonNull TextView tvPlateNo, @NonNull TextView tvVin) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.ivWxIcon = ivWxIcon;
        this.llBottomContainer = llBottomContainer;
        this.llCredit = llCredit;
        this.llDebt = llDebt;
        this.llTopContainer = llTopContainer;
        this.tvInMaintenance = tvInMaintenance;
        this.tvName = tvName;
        this.tvPlateNo = tvPlateNo;
        this.tvVin = tvVin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so root is the layout's own top view and parent
        // only provides layout params; attaching is a separate addView step that needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_search_vehicle_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchVehicleLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id left in "id".
        int id;
        // Ten lookups run in the order of the fields, ivMore through tvVin, stopping at the first
        // miss. For example, if llCredit is absent, then ivMore, ivWxIcon and llBottomContainer
        // were already found, id holds R.id.llCredit at the break, and llDebt through tvVin are
        // never searched.
        missingId: {
            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivWxIcon;
            ImageView ivWxIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWxIcon == null) {
                break missingId;
            }

            id = R.id.llBottomContainer;
            LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBottomContainer == null) {
                break missingId;
            }

            id = R.id.llCredit;
            LinearLayout llCredit = ViewBindings.findChildViewById(rootView, id);
            if (llCredit == null) {
                break missingId;
            }

            id = R.id.llDebt;
            LinearLayout llDebt = ViewBindings.findChildViewById(rootView, id);
            if (llDebt == null) {
                break missingId;
            }

            id = R.id.llTopContainer;
            LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTopContainer == null) {
                break missingId;
            }

            id = R.id.tvInMaintenance;
            TextView tvInMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (tvInMaintenance == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPlateNo;
            TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
            if (tvPlateNo == null) {
                break missingId;
            }

            id = R.id.tvVin;
            TextView tvVin = ViewBindings.findChildViewById(rootView, id);
            if (tvVin == null) {
                break missingId;
            }

            // Arguments are passed in constructor parameter order; several share a type, so
            // swapping two LinearLayouts or TextViews would still compile but wire the wrong view
            // to a field.
            return new ItemSearchVehicleLayoutBinding((ConstraintLayout) rootView, ivMore, ivWxIcon,
                    llBottomContainer, llCredit, llDebt, llTopContainer, tvInMaintenance, tvName,
                    tvPlateNo, tvVin);
        }
        // Only the break path gets here, so id names the first missing child for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
