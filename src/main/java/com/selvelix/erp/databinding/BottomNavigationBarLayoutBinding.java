/*
 * Gives typed access to the views of the bottom_navigation_bar_layout resource. The inflate
 * overloads inflate that layout and pass its root to bind, and bind can also be called on a view
 * the caller already holds. bind finds all nine children by id in a fixed order, casts the root to
 * ConstraintLayout and hands everything to the private constructor, so an instance exists only
 * when every field is non-null. If the layout lacks any of those ids, bind throws rather than
 * return a partial binding.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CornerTextView;

public final class BottomNavigationBarLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCar;

    @NonNull
    public final ImageView ivMaterial;

    @NonNull
    public final ImageView ivMy;

    @NonNull
    public final ImageView ivNews;

    @NonNull
    public final ConstraintLayout llCar;

    @NonNull
    public final ConstraintLayout llMy;

    @NonNull
    public final ConstraintLayout llNotice;

    @NonNull
    public final CornerTextView tvRedPoint;

    @NonNull
    public final View viewLine;

    private BottomNavigationBarLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCar,
            @NonNull ImageView ivMaterial,
            @NonNull ImageView ivMy,
            @NonNull ImageView ivNews,
            @NonNull ConstraintLayout llCar,
            @NonNull ConstraintLayout llMy,
            @NonNull ConstraintLayout llNotice,
            @NonNull CornerTextView tvRedPoint,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivCar = ivCar;
        this.ivMaterial = ivMaterial;
        this.ivMy = ivMy;
        this.ivNews = ivNews;
        this.llCar = llCar;
        this.llMy = llMy;
        this.llNotice = llNotice;
        this.tvRedPoint = tvRedPoint;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavigationBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomNavigationBarLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached and attaches by hand below, so the returned view is the layout's own
        // root, which bind needs. A non-null parent still lets the inflater build layout params
        // for that root.
        View root = inflater.inflate(R.layout.bottom_navigation_bar_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomNavigationBarLayoutBinding bind(@NonNull View rootView) {
        // On a missing child, leaves the block with id holding the missing view's id.
        int id;
        missingId: {
            // The first id not found is the one reported, and later ones are never looked up. For
            // example, with ivCar found and ivMaterial absent, the block exits holding
            // R.id.ivMaterial.
            id = R.id.ivCar;
            ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
            if (ivCar == null) {
                break missingId;
            }

            id = R.id.ivMaterial;
            ImageView ivMaterial = ViewBindings.findChildViewById(rootView, id);
            if (ivMaterial == null) {
                break missingId;
            }

            id = R.id.ivMy;
            ImageView ivMy = ViewBindings.findChildViewById(rootView, id);
            if (ivMy == null) {
                break missingId;
            }

            id = R.id.ivNews;
            ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
            if (ivNews == null) {
                break missingId;
            }

            id = R.id.llCar;
            ConstraintLayout llCar = ViewBindings.findChildViewById(rootView, id);
            if (llCar == null) {
                break missingId;
            }

            id = R.id.llMy;
            ConstraintLayout llMy = ViewBindings.findChildViewById(rootView, id);
            if (llMy == null) {
                break missingId;
            }

            id = R.id.llNotice;
            ConstraintLayout llNotice = ViewBindings.findChildViewById(rootView, id);
            if (llNotice == null) {
                break missingId;
            }

            id = R.id.tvRedPoint;
            CornerTextView tvRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPoint == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Throws ClassCastException if bind was handed a root that is not a ConstraintLayout,
            // even when every child was found.
            return new BottomNavigationBarLayoutBinding((ConstraintLayout) rootView, ivCar, ivMaterial,
                    ivMy, ivNews, llCar, llMy, llNotice, tvRedPoint, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
