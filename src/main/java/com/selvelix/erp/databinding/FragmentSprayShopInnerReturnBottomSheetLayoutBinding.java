/*
 * Holds direct references to the eleven required child views of the
 * fragment_spray_shop_inner_return_bottom_sheet_layout layout and its ConstraintLayout root. The
 * fields form title and value pairs for process, reason and type, plus a Barrier, a FlexboxLayout,
 * a title and two buttons. The inflate overloads inflate detached, attach by hand when asked, and
 * pass the root to bind. bind looks up each id in declaration order and builds the binding only
 * when all are found; otherwise it throws a NullPointerException naming the first missing id. No
 * field is reassigned after construction.
 */
package com.selvelix.erp.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * ViewBinding for {@code fragment_spray_shop_inner_return_bottom_sheet_layout.xml}.
 *
 * <p>XML root: {@code ConstraintLayout}.
 */
public final class FragmentSprayShopInnerReturnBottomSheetLayoutBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; bind casts to ConstraintLayout, so any other root type
     * fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a ConstraintLayout helper that is still a View with an id, so it is found and
     * null-checked like the other children.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSure;

    /**
     * FlexboxLayout comes from the Google flexbox library; its lookup is typed the same way, so
     * the layout must use that class or a subclass at this id.
     */
    @NonNull
    public final FlexboxLayout flexboxLayout;

    @NonNull
    public final TextView tvReturnProcessTitle;

    @NonNull
    public final TextView tvReturnProcessValue;

    @NonNull
    public final TextView tvReturnReasonTitle;

    /**
     * Typed as AppCompatEditText, so unlike the other value fields this one can take user input
     * despite its tv prefix.
     */
    @NonNull
    public final AppCompatEditText tvReturnReasonValue;

    @NonNull
    public final TextView tvReturnTypeTitle;

    @NonNull
    public final TextView tvReturnTypeValue;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only caller, and it passes only views it has already null-checked.
     */
    private FragmentSprayShopInnerReturnBottomSheetLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier,
            @NonNull TextView btnCancel,
            @NonNull TextView btnSure,
            @NonNull FlexboxLayout flexboxLayout,
            @NonNull TextView tvReturnProcessTitle,
            @NonNull TextView tvReturnProcessValue,
            @NonNull TextView tvReturnReasonTitle,
            @NonNull AppCompatEditText tvReturnReasonValue,
            @NonNull TextView tvReturnTypeTitle,
            @NonNull TextView tvReturnTypeValue,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.flexboxLayout = flexboxLayout;
        this.tvReturnProcessTitle = tvReturnProcessTitle;
        this.tvReturnProcessValue = tvReturnProcessValue;
        this.tvReturnReasonTitle = tvReturnReasonTitle;
        this.tvReturnReasonValue = tvReturnReasonValue;
        this.tvReturnTypeTitle = tvReturnTypeTitle;
        this.tvReturnTypeValue = tvReturnTypeValue;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSprayShopInnerReturnBottomSheetLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so layout_* attributes on the layout root have no parent to resolve
        // against and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSprayShopInnerReturnBottomSheetLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, because with attachToRoot true LayoutInflater returns the parent, and
        // bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_spray_shop_inner_return_bottom_sheet_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint("ResourceType")
    public static FragmentSprayShopInnerReturnBottomSheetLayoutBinding bind(
            @NonNull View rootView) {
        // Tracks the id of the lookup in progress, so the error path knows which view was absent.
        int id;
        // Each failed check breaks out of this labeled block and skips the return; the code after
        // the block runs only on a missing view.
        missingId: {
            id = R.id.barrier;
            // findChildViewById searches the descendants of rootView, excluding rootView itself,
            // and returns null when none has the id.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSure;
            TextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.flexboxLayout;
            FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout == null) {
                break missingId;
            }

            id = R.id.tvReturnProcessTitle;
            TextView tvReturnProcessTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnProcessTitle == null) {
                break missingId;
            }

            id = R.id.tvReturnProcessValue;
            TextView tvReturnProcessValue = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnProcessValue == null) {
                break missingId;
            }

            id = R.id.tvReturnReasonTitle;
            TextView tvReturnReasonTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnReasonTitle == null) {
                break missingId;
            }

            id = R.id.tvReturnReasonValue;
            // A view with this id that is not an AppCompatEditText makes the assignment fail with
            // ClassCastException rather than take the missing-view path.
            AppCompatEditText tvReturnReasonValue = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnReasonValue == null) {
                break missingId;
            }

            id = R.id.tvReturnTypeTitle;
            TextView tvReturnTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnTypeTitle == null) {
                break missingId;
            }

            id = R.id.tvReturnTypeValue;
            TextView tvReturnTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnTypeValue == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the argument order follows the
            // constructor, which matches the lookup order.
            return new FragmentSprayShopInnerReturnBottomSheetLayoutBinding((ConstraintLayout) rootView,
                    barrier, btnCancel, btnSure, flexboxLayout, tvReturnProcessTitle,
                    tvReturnProcessValue, tvReturnReasonTitle, tvReturnReasonValue,
                    tvReturnTypeTitle, tvReturnTypeValue, tvTitle);
        }
        // Example: if the layout lacked tvReturnReasonTitle and tvTitle, the checks stop at
        // tvReturnReasonTitle, and this resolves that id to its package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
