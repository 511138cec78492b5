/*
 * Binds item_image_labor_layout: under a ConstraintLayout root it exposes a FrameLayout image
 * container, three AppCompatImageView widgets and a title TextView. inflate creates the tree and
 * passes its root to bind. bind looks up the five children by id and either returns a binding
 * holding all of them or throws a NullPointerException naming the first missing one.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemImageLaborLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnDeleteImage;

    /**
     * The field name differs from its id, because it is looked up as R.id.container_image.
     */
    @NonNull
    public final FrameLayout containerImage;

    @NonNull
    public final AppCompatImageView ivAddImages;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final TextView tvImageTitle;

    private ItemImageLaborLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnDeleteImage, @NonNull FrameLayout containerImage,
            @NonNull AppCompatImageView ivAddImages, @NonNull AppCompatImageView ivImage,
            @NonNull TextView tvImageTitle) {
        this.rootView = rootView;
        this.btnDeleteImage = btnDeleteImage;
        this.containerImage = containerImage;
        this.ivAddImages = ivAddImages;
        this.ivImage = ivImage;
        this.tvImageTitle = tvImageTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageLaborLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageLaborLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching happens through addView, which throws if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_image_labor_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageLaborLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnDeleteImage;
            // The result is cast to the declared field type, so a view with this id of a different
            // class throws ClassCastException instead of breaking out.
            AppCompatImageView btnDeleteImage = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteImage == null) {
                break missingId;
            }

            id = R.id.container_image;
            FrameLayout containerImage = ViewBindings.findChildViewById(rootView, id);
            if (containerImage == null) {
                break missingId;
            }

            id = R.id.ivAddImages;
            AppCompatImageView ivAddImages = ViewBindings.findChildViewById(rootView, id);
            if (ivAddImages == null) {
                break missingId;
            }

            // ivImage and ivAddImages are separate ids. If ivAddImages is found but ivImage is
            // not, the thrown message names ivImage.
            id = R.id.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvImageTitle;
            TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvImageTitle == null) {
                break missingId;
            }

            return new ItemImageLaborLayoutBinding((ConstraintLayout) rootView, btnDeleteImage,
                    containerImage, ivAddImages, ivImage, tvImageTitle);
        }
        // Converts the id left by the failed step into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
