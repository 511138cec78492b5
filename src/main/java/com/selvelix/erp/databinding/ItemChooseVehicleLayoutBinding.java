/*
 * Binds item_choose_vehicle_layout, whose whole layout is one TextView; no child lookup happens,
 * and rootView and tvPlateNo refer to the same view.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvelix.erp.R;

public final class ItemChooseVehicleLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvPlateNo;

    /**
     * bind passes the same object for both parameters, so text set through tvPlateNo is the text
     * of getRoot.
     */
    private ItemChooseVehicleLayoutBinding(@NonNull TextView rootView,
            @NonNull TextView tvPlateNo) {
        this.rootView = rootView;
        this.tvPlateNo = tvPlateNo;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_choose_vehicle_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseVehicleLayoutBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not checked at runtime; this explicit test fails fast with a
        // message naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must itself be a TextView; if the layout's top view is another type, this cast
        // throws ClassCastException.
        TextView tvPlateNo = (TextView) rootView;

        return new ItemChooseVehicleLayoutBinding((TextView) rootView, tvPlateNo);
    }
}
