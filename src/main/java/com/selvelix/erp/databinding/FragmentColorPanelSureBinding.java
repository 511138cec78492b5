/*
 * Binds the fragment_color_panel_sure layout to final typed fields. Its LinearLayoutCompat root
 * holds two TextView buttons, a ColorLayerViewGroup, two ColorImageViewGroup views, a RecyclerView
 * and two more TextViews. Callers get an instance from inflate or bind. bind checks the eight
 * children one by one in a fixed order and throws on the first missing id, so a returned binding
 * has every field non-null.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.ColorLayerViewGroup;
import com.selvelix.erp.view.color.ColorImageViewGroup;

public final class FragmentColorPanelSureBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView btnAgain;

    @NonNull
    public final TextView btnUpload;

    @NonNull
    public final ColorLayerViewGroup colorLayer;

    /**
     * ivCommit and ivVehicel share the ColorImageViewGroup type, so the constructor and bind must
     * keep them in the same order; a swap would still compile.
     */
    @NonNull
    public final ColorImageViewGroup ivCommit;

    @NonNull
    public final ColorImageViewGroup ivVehicel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvGoodsSize;

    @NonNull
    public final TextView tvTitle;

    private FragmentColorPanelSureBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView btnAgain, @NonNull TextView btnUpload,
            @NonNull ColorLayerViewGroup colorLayer, @NonNull ColorImageViewGroup ivCommit,
            @NonNull ColorImageViewGroup ivVehicel, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvGoodsSize, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAgain = btnAgain;
        this.btnUpload = btnUpload;
        this.colorLayer = colorLayer;
        this.ivCommit = ivCommit;
        this.ivVehicel = ivVehicel;
        this.recyclerView = recyclerView;
        this.tvGoodsSize = tvGoodsSize;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the LinearLayoutCompat that bind cast from the inflated view.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentColorPanelSureBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means LayoutInflater drops the root's layout_ attributes; prefer the
        // three-argument form when the container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentColorPanelSureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView lets the parent supply
        // layout params while attaching is done by hand. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_color_panel_sure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentColorPanelSureBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btnAgain;
            TextView btnAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnAgain == null) {
                break missingId;
            }

            id = R.id.btnUpload;
            TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.colorLayer;
            ColorLayerViewGroup colorLayer = ViewBindings.findChildViewById(rootView, id);
            if (colorLayer == null) {
                break missingId;
            }

            // Example of the order: if btnAgain, btnUpload and colorLayer are found but ivCommit
            // is not, id becomes R.id.ivCommit and the remaining four lookups are skipped.
            id = R.id.ivCommit;
            ColorImageViewGroup ivCommit = ViewBindings.findChildViewById(rootView, id);
            if (ivCommit == null) {
                break missingId;
            }

            id = R.id.ivVehicel;
            ColorImageViewGroup ivVehicel = ViewBindings.findChildViewById(rootView, id);
            if (ivVehicel == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvGoodsSize;
            TextView tvGoodsSize = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsSize == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayoutCompat root; otherwise ClassCastException is thrown.
            return new FragmentColorPanelSureBinding((LinearLayoutCompat) rootView, btnAgain,
                    btnUpload, colorLayer, ivCommit, ivVehicel, recyclerView, tvGoodsSize, tvTitle);
        }
        // Only breaks reach here, so id names the missing child, and the message is the prefix
        // followed by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
