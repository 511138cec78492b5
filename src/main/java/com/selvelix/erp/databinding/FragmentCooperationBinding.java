/*
 * Binds the fragment_cooperation layout, a ConstraintLayout root holding an ImageView, a
 * SlidingTabLayout and a ViewPager2, to final typed fields. inflate builds the view tree and
 * passes it to bind, which looks up the three children by id. bind throws a NullPointerException
 * naming the first one absent, so no binding with a null field is returned.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selvelix.erp.R;
import com.selvelix.erp.view.SlidingTabLayout;

public final class FragmentCooperationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCleanMessage;

    @NonNull
    public final SlidingTabLayout slideTabLayout;

    @NonNull
    public final ViewPager2 viewPager2;

    private FragmentCooperationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCleanMessage, @NonNull SlidingTabLayout slideTabLayout,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.ivCleanMessage = ivCleanMessage;
        this.slideTabLayout = slideTabLayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCooperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCooperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; attaching is left to addView, so here the parent
        // only supplies layout params. The parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_cooperation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCooperationBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ivCleanMessage;
            ImageView ivCleanMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivCleanMessage == null) {
                break missingId;
            }

            // Reached only after ivCleanMessage was found; a missing tab layout leaves id at
            // R.id.slideTabLayout.
            id = R.id.slideTabLayout;
            SlidingTabLayout slideTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (slideTabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new FragmentCooperationBinding((ConstraintLayout) rootView, ivCleanMessage,
                    slideTabLayout, viewPager2);
        }
        // The id kept at the break becomes a full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
