/*
 * Binds item_business_policy_detail_layout: a ConstraintLayout root that holds a nested
 * ConstraintLayout named container plus title and content TextViews. inflate builds the view tree
 * and passes its root to bind. bind resolves container, tvContent and tvTitle in that order and
 * throws on the first one missing. The private constructor only stores what bind found.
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

public final class ItemBusinessPolicyDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A second ConstraintLayout found beneath the root by its id; it is a different object from
     * rootView, which is what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ItemBusinessPolicyDetailLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBusinessPolicyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBusinessPolicyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the inflater never attaches, so bind always receives
        // the layout's own root, and addView follows only when asked.
        View root = inflater.inflate(R.layout.item_business_policy_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBusinessPolicyDetailLayoutBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id in "id" and report it.
        int id;
        missingId: {
            id = R.id.container;
            // The lookup is generic, so the declared ConstraintLayout type decides the cast; a
            // different view class under this id fails here with ClassCastException rather than
            // reaching the missing-view path.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Example: if container and tvContent exist but tvTitle does not, this return is
            // skipped and id holds R.id.tvTitle for the message below.
            return new ItemBusinessPolicyDetailLayoutBinding((ConstraintLayout) rootView, container,
                    tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
