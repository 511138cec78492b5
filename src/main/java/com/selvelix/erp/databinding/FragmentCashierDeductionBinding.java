/*
 * Builds and holds typed references to the views of the fragment_cashier_deduction layout, whose
 * root is a ControllFocusConstraintLayout holding a submit button, two IconEditText inputs and a
 * title. Both inflate overloads end in bind. bind resolves every child by id and throws as soon as
 * one is absent, so a returned binding has all its fields set.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.IconEditText;
import com.selvelix.lib_base.widget.ControllFocusConstraintLayout;

public final class FragmentCashierDeductionBinding implements ViewBinding {
    @NonNull
    private final ControllFocusConstraintLayout rootView;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final IconEditText etDeposit;

    @NonNull
    public final IconEditText etReduction;

    @NonNull
    public final TextView tvTitle;

    private FragmentCashierDeductionBinding(@NonNull ControllFocusConstraintLayout rootView,
            @NonNull TextView btnSubmit, @NonNull IconEditText etDeposit,
            @NonNull IconEditText etReduction, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etDeposit = etDeposit;
        this.etReduction = etReduction;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ControllFocusConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCashierDeductionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means LayoutInflater ignores the root's layout_ attributes, so use
        // the three-argument form when the container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCashierDeductionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and addView below does the attaching, so here
        // the parent only supplies layout params. The parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_cashier_deduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCashierDeductionBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etDeposit;
            IconEditText etDeposit = ViewBindings.findChildViewById(rootView, id);
            if (etDeposit == null) {
                break missingId;
            }

            id = R.id.etReduction;
            IconEditText etReduction = ViewBindings.findChildViewById(rootView, id);
            if (etReduction == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ControllFocusConstraintLayout; any other
            // root type throws ClassCastException.
            return new FragmentCashierDeductionBinding((ControllFocusConstraintLayout) rootView,
                    btnSubmit, etDeposit, etReduction, tvTitle);
        }
        // Reached only through a break, so id names the first child not found. For example, if
        // etDeposit is present but etReduction is not, the message carries the resource name of
        // R.id.etReduction.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
