/*
 * Holds typed references to the views of the activity_customer layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and passes its root to bind. bind checks the required
 * children by id in a fixed order. It returns a holder only when all of them exist; otherwise it
 * throws NullPointerException naming the first absent id. The fields are final, so a holder always
 * points at the same views for as long as it lives.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityCustomerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Typed here as a ConstraintLayout, so the layout must declare that class under this id or the
     * lookup's generic cast fails at runtime.
     */
    @NonNull
    public final ConstraintLayout bottomSheetBehavior;

    @NonNull
    public final TextView btn;

    /**
     * Not a child: bind fills this from the root itself, so it is the same object getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final LinearLayoutCompat rlTitle;

    @NonNull
    public final LinearLayout rlWxBind;

    @NonNull
    public final SlidingTabLayout slidingTabLayout;

    /**
     * Bound from the touch_outside resource id, so the Java name differs from the layout id.
     */
    @NonNull
    public final View touchOutside;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVehicleCount;

    @NonNull
    public final TextView tvWxBind;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityCustomerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout bottomSheetBehavior, @NonNull TextView btn,
            @NonNull CoordinatorLayout coordinator, @NonNull LinearLayoutCompat rlTitle,
            @NonNull LinearLayout rlWxBind, @NonNull SlidingTabLayout slidingTabLayout,
            @NonNull View touchOutside, @NonNull TextView tvTitle, @NonNull TextView tvVehicleCount,
            @NonNull TextView tvWxBind, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.bottomSheetBehavior = bottomSheetBehavior;
        this.btn = btn;
        this.coordinator = coordinator;
        this.rlTitle = rlTitle;
        this.rlWxBind = rlWxBind;
        this.slidingTabLayout = slidingTabLayout;
        this.touchOutside = touchOutside;
        this.tvTitle = tvTitle;
        this.tvVehicleCount = tvVehicleCount;
        this.tvWxBind = tvWxBind;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root comes back detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false every time; attaching is done by addView below so the same
        // root can go to bind either way.
        View root = inflater.inflate(R.layout.activity_customer, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        // For example, if tvVehicleCount is absent, the checks from bottomSheetBehavior through
        // tvTitle pass, id becomes R.id.tvVehicleCount, and the break skips tvWxBind and
        // viewPager2, so the error names tvVehicleCount.
        missingId: {
            id = R.id.bottomSheetBehavior;
            ConstraintLayout bottomSheetBehavior = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetBehavior == null) {
                break missingId;
            }

            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            // No lookup is needed because the coordinator is the root; the cast throws
            // ClassCastException if the view passed in is another type.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.rlTitle;
            LinearLayoutCompat rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rlWxBind;
            LinearLayout rlWxBind = ViewBindings.findChildViewById(rootView, id);
            if (rlWxBind == null) {
                break missingId;
            }

            id = R.id.slidingTabLayout;
            SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (slidingTabLayout == null) {
                break missingId;
            }

            id = R.id.touch_outside;
            View touchOutside = ViewBindings.findChildViewById(rootView, id);
            if (touchOutside == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvVehicleCount;
            TextView tvVehicleCount = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleCount == null) {
                break missingId;
            }

            id = R.id.tvWxBind;
            TextView tvWxBind = ViewBindings.findChildViewById(rootView, id);
            if (tvWxBind == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Reached only after all ten child lookups returned views; rootView is cast again for
            // the private root field.
            return new ActivityCustomerBinding((CoordinatorLayout) rootView, bottomSheetBehavior,
                    btn, coordinator, rlTitle, rlWxBind, slidingTabLayout, touchOutside, tvTitle,
                    tvVehicleCount, tvWxBind, viewPager2);
        }
        // getResourceName turns the leftover id into a readable name such as
        // "com.selvelix.erp:id/tvWxBind" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
