/*
 * Holds direct references to the eight required child views of the
 * fragment_spray_shop_choose_part_bottom_sheet layout plus its ConstraintLayout root. The inflate
 * overloads always inflate detached and then delegate to bind. bind finds each view by id in a
 * fixed order and builds the binding only when none is missing; otherwise it throws with the
 * resource name of the first absent view. Compared with the job-process sheet binding it adds one
 * view, tvAlert.
 */
package com.selvelix.erp.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
 * ViewBinding for {@code fragment_spray_shop_choose_part_bottom_sheet.xml}.
 *
 * <p>XML root: {@code ConstraintLayout}.
 */
public final class FragmentSprayShopChoosePartBottomSheetBinding implements ViewBinding {
    /**
     * The layout root, exposed only through getRoot; bind casts the given view to
     * ConstraintLayout, so a root of another type fails with ClassCastException.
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

    /** Top strip; contains {@link #tvTitle}. */
    @NonNull
    public final FrameLayout llTitle;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Plain TextView, unlike the AppCompatTextView title and buttons; bind's lookup is typed to
     * match, so the layout must declare a TextView or subclass here.
     */
    @NonNull
    public final TextView tvAlert;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so bind is the only caller, and it passes only views it has null-checked.
     */
    private FragmentSprayShopChoosePartBottomSheetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnCancel,
            @NonNull AppCompatTextView btnSure,
            @NonNull ImageView ivAllSelect,
            @NonNull LinearLayoutCompat llAllQuery,
            @NonNull FrameLayout llTitle,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvAlert,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.ivAllSelect = ivAllSelect;
        this.llAllQuery = llAllQuery;
        this.llTitle = llTitle;
        this.recyclerView = recyclerView;
        this.tvAlert = tvAlert;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSprayShopChoosePartBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent: layout_* attributes on the layout root have no parent to
        // resolve against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSprayShopChoosePartBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached on purpose, because with attachToRoot true LayoutInflater returns the
        // parent, and bind would then look inside and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_spray_shop_choose_part_bottom_sheet, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint("ResourceType")
    public static FragmentSprayShopChoosePartBottomSheetBinding bind(@NonNull View rootView) {
        // Always holds the id of the current lookup, so the error path below can name whichever
        // view was missing.
        int id;
        // Leaving this labeled block by break skips the return and reaches the exception; only
        // passing all eight checks returns a binding.
        missingId: {
            id = R.id.btnCancel;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no descendant has the id.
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

            // tvAlert is checked seventh, so a layout lacking both tvAlert and tvTitle reports
            // tvAlert.
            id = R.id.tvAlert;
            TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvAlert == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentSprayShopChoosePartBottomSheetBinding((ConstraintLayout) rootView,
                    btnCancel, btnSure, ivAllSelect, llAllQuery, llTitle, recyclerView, tvAlert,
                    tvTitle);
        }
        // Example: with every view present except recyclerView, id equals R.id.recyclerView at
        // this point, and the message ends with its package:id/recyclerView resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
