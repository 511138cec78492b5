/*
 * Binds item_color_panel_layout: a LinearLayoutCompat root with a ColorImageView and two TextViews
 * for a color panel's name and time. inflate inflates and optionally attaches the layout, then
 * passes its root to bind. bind looks up ivColor, tvColorPanelName and tvColorPanelTime in that
 * order and throws on the first one absent, so a returned binding always holds all three.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.color.ColorImageView;

public final class ItemColorPanelLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Typed as the app's ColorImageView; the layout must declare that class or a subclass under
     * ivColor, or the implicit cast on the lookup result fails.
     */
    @NonNull
    public final ColorImageView ivColor;

    @NonNull
    public final TextView tvColorPanelName;

    @NonNull
    public final TextView tvColorPanelTime;

    private ItemColorPanelLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ColorImageView ivColor, @NonNull TextView tvColorPanelName,
            @NonNull TextView tvColorPanelTime) {
        this.rootView = rootView;
        this.ivColor = ivColor;
        this.tvColorPanelName = tvColorPanelName;
        this.tvColorPanelTime = tvColorPanelTime;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, since attaching is done by addView after
     * inflation rather than by the inflater.
     */
    @NonNull
    public static ItemColorPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_color_panel_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorPanelLayoutBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id in "id" and report it.
        int id;
        // Example: with ivColor present but tvColorPanelName absent, the break leaves id at
        // R.id.tvColorPanelName, and the exception reports that name.
        missingId: {
            id = R.id.ivColor;
            ColorImageView ivColor = ViewBindings.findChildViewById(rootView, id);
            if (ivColor == null) {
                break missingId;
            }

            id = R.id.tvColorPanelName;
            TextView tvColorPanelName = ViewBindings.findChildViewById(rootView, id);
            if (tvColorPanelName == null) {
                break missingId;
            }

            id = R.id.tvColorPanelTime;
            TextView tvColorPanelTime = ViewBindings.findChildViewById(rootView, id);
            if (tvColorPanelTime == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's top view is a
            // LinearLayoutCompat.
            return new ItemColorPanelLayoutBinding((LinearLayoutCompat) rootView, ivColor,
                    tvColorPanelName, tvColorPanelTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
