/*
 * Holds typed references to the activity_delivery_detail layout, whose root is a
 * LinearLayoutCompat. The layout holds a KMagicView, a SlidingTabLayout, a ViewPager2 and a nested
 * ToolbarWhiteBinding. inflate builds the tree and passes the root to bind. bind looks up each
 * child by id in order and binds the toolbar through its own binding class. It throws
 * NullPointerException naming the first id it cannot find.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvelix.erp.R;
import com.selvelix.erp.view.SlidingTabLayout;
import com.selvelix.lib_base.widget.KMagicView;

public final class ActivityDeliveryDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final KMagicView kmagicView;

    @NonNull
    public final SlidingTabLayout slideTabLayout;

    /**
     * A nested binding whose root carries the toolbar_layout id; the toolbar's own views are read
     * through it.
     */
    @NonNull
    public final ToolbarWhiteBinding toolbarLayout;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityDeliveryDetailBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull KMagicView kmagicView, @NonNull SlidingTabLayout slideTabLayout,
            @NonNull ToolbarWhiteBinding toolbarLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.kmagicView = kmagicView;
        this.slideTabLayout = slideTabLayout;
        this.toolbarLayout = toolbarLayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attach false return a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with attaching done separately below, so a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_delivery_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeliveryDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            id = R.id.kmagicView;
            KMagicView kmagicView = ViewBindings.findChildViewById(rootView, id);
            if (kmagicView == null) {
                break missingId;
            }

            id = R.id.slideTabLayout;
            SlidingTabLayout slideTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (slideTabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            // Only the toolbar's root view is needed here, so it is found as a plain View.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Bound before viewPager2 is checked, so a missing viewPager2 still throws after this
            // nested binding was built; the nested binding is then discarded.
            ToolbarWhiteBinding binding_toolbarLayout = ToolbarWhiteBinding.bind(toolbarLayout);

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast assumes the root is a
            // LinearLayoutCompat.
            return new ActivityDeliveryDetailBinding((LinearLayoutCompat) rootView, kmagicView,
                    slideTabLayout, binding_toolbarLayout, viewPager2);
        }
        // id names whichever lookup broke out first, for example R.id.slideTabLayout if only that
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
