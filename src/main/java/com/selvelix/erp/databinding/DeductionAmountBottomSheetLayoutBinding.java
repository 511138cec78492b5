/*
 * Gives typed access to deduction_amount_bottom_sheet_layout, whose root is a
 * ControllFocusConstraintLayout holding a NumberEditText, a LinearLayoutCompat and three
 * TextViews. Both inflate overloads end in bind, which looks up the five children by id, stops at
 * the first missing one and otherwise passes them to the private constructor. Every public field
 * is final and non-null, so callers can use them without checks once they hold an instance.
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
import com.selvelix.erp.view.NumberEditText;
import com.selvelix.lib_base.widget.ControllFocusConstraintLayout;

public final class DeductionAmountBottomSheetLayoutBinding implements ViewBinding {

    @NonNull
    private final com.selvelix.lib_base.widget.ControllFocusConstraintLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final NumberEditText etAmount;

    @NonNull
    public final LinearLayoutCompat llTop;

    @NonNull
    public final TextView tvMaxAmount;

    @NonNull
    public final TextView tvTitle;

    private DeductionAmountBottomSheetLayoutBinding(
            @NonNull com.selvelix.lib_base.widget.ControllFocusConstraintLayout rootView,
            @NonNull TextView btn,
            @NonNull NumberEditText etAmount,
            @NonNull LinearLayoutCompat llTop,
            @NonNull TextView tvMaxAmount,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btn = btn;
        this.etAmount = etAmount;
        this.llTop = llTop;
        this.tvMaxAmount = tvMaxAmount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public com.selvelix.lib_base.widget.ControllFocusConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeductionAmountBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; placing getRoot() is up to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeductionAmountBottomSheetLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the layout's root and not
        // parent.
        View root = inflater.inflate(R.layout.deduction_amount_bottom_sheet_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeductionAmountBottomSheetLayoutBinding bind(@NonNull View rootView) {
        // On a missing child, leaves the block with id holding the missing view's id.
        int id;
        missingId: {
            // Order matters only for the error. If btn and etAmount are found but llTop is not, id
            // holds R.id.llTop, and tvMaxAmount and tvTitle are never looked up.
            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.etAmount;
            NumberEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.tvMaxAmount;
            TextView tvMaxAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxAmount == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root of another class makes this cast throw ClassCastException.
            return new DeductionAmountBottomSheetLayoutBinding((com.selvelix.lib_base.widget.ControllFocusConstraintLayout) rootView, btn,
                    etAmount, llTop, tvMaxAmount, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
