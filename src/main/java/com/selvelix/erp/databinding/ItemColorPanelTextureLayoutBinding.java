/*
 * Binds item_color_panel_texture_layout: a ConstraintLayout root with a TextureAngleColorImageView
 * and a name TextView. inflate inflates the layout and passes its root to bind. bind finds ivColor
 * and then tvName and throws, naming the first missing id. Only a complete set of views reaches
 * the private constructor.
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
import com.selvelix.erp.view.color.TextureAngleColorImageView;

public final class ItemColorPanelTextureLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Uses the same id, ivColor, as the color panel layout but is typed TextureAngleColorImageView
     * here, so each binding casts that id to its own class.
     */
    @NonNull
    public final TextureAngleColorImageView ivColor;

    @NonNull
    public final TextView tvName;

    private ItemColorPanelTextureLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextureAngleColorImageView ivColor, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivColor = ivColor;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorPanelTextureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorPanelTextureLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the root is added below, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_color_panel_texture_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorPanelTextureLayoutBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id in "id" and report it.
        int id;
        // Example: if ivColor is found but tvName is not, id equals R.id.tvName when the break
        // happens.
        missingId: {
            id = R.id.ivColor;
            TextureAngleColorImageView ivColor = ViewBindings.findChildViewById(rootView, id);
            if (ivColor == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root to satisfy the return type of getRoot; any other
            // top view throws ClassCastException.
            return new ItemColorPanelTextureLayoutBinding((ConstraintLayout) rootView, ivColor,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
