/*
 * Binds the purchase screen layout, exposing a KMagicView, a sliding tab strip, a nested
 * white-toolbar binding and a ViewPager2 under a LinearLayoutCompat root. inflate loads
 * R.layout.activity_purchase_main and defers to bind. bind resolves the four ids in a fixed order
 * and constructs the binding only when all of them are found. A missing id ends the lookup at once
 * and raises a NullPointerException naming it.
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

/**
 * 采购
 */
public final class ActivityPurchaseMainBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final KMagicView kmagicView;

    @NonNull
    public final SlidingTabLayout slideTabLayout;

    /**
     * Nested binding built in bind from the view found under toolbar_layout in this layout's tree.
     */
    @NonNull
    public final ToolbarWhiteBinding toolbarLayout;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityPurchaseMainBinding(@NonNull LinearLayoutCompat rootView,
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

    /**
     * No-parent form: nothing is attached, and the root's layout parameters are left for whoever
     * adds it later.
     */
    @NonNull
    public static ActivityPurchaseMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchaseMainBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation so bind always receives the layout root.
        // parent may be null only while attachToParent is false.
        View root = inflater.inflate(R.layout.activity_purchase_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPurchaseMainBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any null lookup breaks out with id still set to that lookup's id, which
        // skips construction and reaches the throw.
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
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // The include is bound right after its view is found, before viewPager2 is checked; if
            // viewPager2 is then missing, this nested binding is discarded.
            ToolbarWhiteBinding binding_toolbarLayout = ToolbarWhiteBinding.bind(toolbarLayout);

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            return new ActivityPurchaseMainBinding((LinearLayoutCompat) rootView, kmagicView,
                    slideTabLayout, binding_toolbarLayout, viewPager2);
        }
        // getResourceName turns the numeric id into a readable name for the message; this line is
        // reached only on the break path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
