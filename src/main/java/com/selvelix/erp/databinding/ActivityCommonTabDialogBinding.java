/*
 * Holds typed references to the views of the activity_common_tab_dialog layout, whose root is a
 * CoordinatorLayout. Each inflate overload inflates that layout, adds it to a parent if asked, and
 * passes the root to bind. bind looks up every required child by id in a fixed order. It either
 * builds the holder or throws NullPointerException naming the first id it could not find. Once
 * built, the fields never change, so callers read views straight from them and show getRoot.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvelix.erp.R;
import com.selvelix.erp.view.SlidingTabLayout;

/**
 * Immutable holder: every field is set once in the private constructor, and only bind calls it,
 * after all lookups have succeeded.
 */
public final class ActivityCommonTabDialogBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayoutCompat bottomSheetBehavior;

    /**
     * The same object as the root view, so getRoot and coordinator return one instance.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ConstraintLayout floatingContainer;

    @NonNull
    public final SlidingTabLayout slideTabLayout;

    /**
     * Bound from the touch_outside resource id, so the Java name differs from the id name used in
     * the layout.
     */
    @NonNull
    public final View touchOutside;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityCommonTabDialogBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayoutCompat bottomSheetBehavior, @NonNull CoordinatorLayout coordinator,
            @NonNull ConstraintLayout floatingContainer, @NonNull SlidingTabLayout slideTabLayout,
            @NonNull View touchOutside, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.bottomSheetBehavior = bottomSheetBehavior;
        this.coordinator = coordinator;
        this.floatingContainer = floatingContainer;
        this.slideTabLayout = slideTabLayout;
        this.touchOutside = touchOutside;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonTabDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false inflates the root with no parent layout params
        // and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonTabDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, even when attachToParent is true. The parent only
        // supplies layout params here, and the view is added on the next line instead.
        View root = inflater.inflate(R.layout.activity_common_tab_dialog, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonTabDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            id = R.id.bottomSheetBehavior;
            LinearLayoutCompat bottomSheetBehavior = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetBehavior == null) {
                break missingId;
            }

            // Needs no lookup because the root is the coordinator. The cast throws
            // ClassCastException if the view passed in is not a CoordinatorLayout.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.floatingContainer;
            ConstraintLayout floatingContainer = ViewBindings.findChildViewById(rootView, id);
            if (floatingContainer == null) {
                break missingId;
            }

            id = R.id.slideTabLayout;
            SlidingTabLayout slideTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (slideTabLayout == null) {
                break missingId;
            }

            id = R.id.touch_outside;
            View touchOutside = ViewBindings.findChildViewById(rootView, id);
            if (touchOutside == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views, so every @NonNull field
            // really holds a view.
            return new ActivityCommonTabDialogBinding((CoordinatorLayout) rootView, bottomSheetBehavior,
                    coordinator, floatingContainer, slideTabLayout, touchOutside, tvTime, tvTitle,
                    viewPager2);
        }
        // id still holds the id that was absent, so the message names it, e.g. "Missing required
        // view with ID: com.selvelix.erp:id/tvTime".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
