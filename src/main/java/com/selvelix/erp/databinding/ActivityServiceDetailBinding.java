/*
 * Binds the service detail screen: a LinearLayout root with a save button, a material TabLayout, a
 * ViewPager2 and an included white toolbar. The toolbar is kept as its own binding, not as a bare
 * view. bind first finds the included layout's root by id and then hands it to
 * ToolbarWhiteBinding.bind, which resolves the toolbar's inner views. Any lookup that returns null
 * ends binding with an exception naming that id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selvelix.erp.R;

/**
 * Typed references to the views of activity_service_detail (ServiceDetailActivity).
 */
public final class ActivityServiceDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Holds the nested binding for the included toolbar. Reach its views through this object,
     * since the include's root view is not stored on its own.
     */
    @NonNull
    public final ToolbarWhiteBinding toolbarLayout;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityServiceDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
            @NonNull TabLayout tabLayout, @NonNull ToolbarWhiteBinding toolbarLayout,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach. The root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. attaching is done by addView so that bind always
        // receives the inflated view. Passing attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.activity_service_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServiceDetailBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in declaration order: btnSave, tabLayout, toolbar_layout, then viewPager2.
        // The first null stops the chain, and id keeps that view's id.
        missingId: {
            id = R.id.btnSave;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            // Searched as a plain View because the include is wrapped in its own binding on the
            // next line rather than typed here.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Runs before viewPager2 is checked. A failure inside the toolbar's own bind therefore
            // surfaces before a missing viewPager2 would be reported.
            ToolbarWhiteBinding binding_toolbarLayout = ToolbarWhiteBinding.bind(toolbarLayout);

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            return new ActivityServiceDetailBinding((LinearLayout) rootView, btnSave, tabLayout,
                    binding_toolbarLayout, viewPager2);
        }
        // Only the four ids looked up in this method can reach this message. Failures inside
        // ToolbarWhiteBinding.bind come from that call instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
