/*
 * Holds direct references to the views of the fragment_spray_flow_choose_job_process_bottom_sheet
 * layout, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which looks up seven required child views by id in a fixed order. Only after every lookup
 * succeeds does bind call the private constructor, so any returned instance has every field
 * non-null. A missing view stops the lookups and throws instead. The fields are final and never
 * reassigned.
 */
package com.selvelix.erp.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

/**
 * ViewBinding for {@code fragment_spray_flow_choose_job_process_bottom_sheet.xml}.
 *
 * <p>XML root: {@code ConstraintLayout}.
 */
public final class FragmentSprayFlowChooseJobProcessBottomSheetBinding implements ViewBinding {
    /**
     * The layout root, exposed only through getRoot; bind casts the supplied view to
     * ConstraintLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnSure;

    @NonNull
    public final ImageView ivAllSelect;

    @NonNull
    public final LinearLayoutCompat llAllQuery;

    @NonNull
    public final FrameLayout llTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so bind is the only path to an instance, and that path null-checks every argument
     * before this runs.
     */
    private FragmentSprayFlowChooseJobProcessBottomSheetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnCancel,
            @NonNull AppCompatTextView btnSure,
            @NonNull ImageView ivAllSelect,
            @NonNull LinearLayoutCompat llAllQuery,
            @NonNull FrameLayout llTitle,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.ivAllSelect = ivAllSelect;
        this.llAllQuery = llAllQuery;
        this.llTitle = llTitle;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSprayFlowChooseJobProcessBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root layout_* attributes have no parent to
        // resolve against; same as passing null and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSprayFlowChooseJobProcessBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached, because with attachToRoot true LayoutInflater returns the
        // parent rather than the layout root, and bind would then search and cast the wrong view;
        // attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.fragment_spray_flow_choose_job_process_bottom_sheet, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint("ResourceType")
    public static FragmentSprayFlowChooseJobProcessBottomSheetBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so when the block is left early it still names
        // the view that was not found.
        int id;
        // A break from this labeled block skips the return and falls through to the error below;
        // passing all seven checks reaches the return instead.
        missingId: {
            id = R.id.btnCancel;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and yields null when nothing matches.
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSure;
            AppCompatTextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.ivAllSelect;
            ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivAllSelect == null) {
                break missingId;
            }

            id = R.id.llAllQuery;
            LinearLayoutCompat llAllQuery = ViewBindings.findChildViewById(rootView, id);
            if (llAllQuery == null) {
                break missingId;
            }

            id = R.id.llTitle;
            FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The lookup order above only decides which missing view gets reported; the
            // constructor takes the views in its own parameter order.
            return new FragmentSprayFlowChooseJobProcessBottomSheetBinding((ConstraintLayout) rootView,
                    btnCancel, btnSure, ivAllSelect, llAllQuery, llTitle, recyclerView,
                    tvTitle);
        }
        // Example: if btnCancel and btnSure are found but ivAllSelect is not, id still equals
        // R.id.ivAllSelect, and getResourceName turns it into its package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
