/*
 * Gives typed access to the two TextViews, btnLeft and btnRight, of
 * device_connect_bottom_button_layout, whose root is a LinearLayoutCompat. The inflate overloads
 * pass the inflated root to bind, which returns a binding only when both ids are found under it.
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

public final class DeviceConnectBottomButtonLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView btnLeft;

    @NonNull
    public final TextView btnRight;

    private DeviceConnectBottomButtonLayoutBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull TextView btnLeft,
            @NonNull TextView btnRight) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceConnectBottomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller adds getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceConnectBottomButtonLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so bind gets the layout's own root, then attaches below only on
        // request.
        View root = inflater.inflate(R.layout.device_connect_bottom_button_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceConnectBottomButtonLayoutBinding bind(@NonNull View rootView) {
        // On a missing child, leaves the block with id holding the missing view's id.
        int id;
        missingId: {
            // btnLeft is checked first, so if both are absent the message names btnLeft.
            id = R.id.btnLeft;
            TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btnRight;
            TextView btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            return new DeviceConnectBottomButtonLayoutBinding((LinearLayoutCompat) rootView, btnLeft, btnRight);
        }
        // getResourceName yields a name like package:id/btnRight for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
