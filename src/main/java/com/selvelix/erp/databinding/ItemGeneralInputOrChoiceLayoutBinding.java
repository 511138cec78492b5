/*
 * Gives typed access to the views of the item_general_input_or_choice_layout layout: an input
 * field, a choice icon, two LinearLayoutCompat containers and two text views. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each of the six
 * required children by id and builds an instance only when all are found; otherwise it throws,
 * naming the first missing id. The root and its children are fixed at construction, so a binding
 * stays tied to one inflated tree.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ItemGeneralInputOrChoiceLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivChoice;

    @NonNull
    public final LinearLayoutCompat llInputContainer;

    @NonNull
    public final LinearLayoutCompat llTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnit;

    private ItemGeneralInputOrChoiceLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etInput, @NonNull ImageView ivChoice,
            @NonNull LinearLayoutCompat llInputContainer,
            @NonNull LinearLayoutCompat llTitle, @NonNull TextView tvTitle,
            @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivChoice = ivChoice;
        this.llInputContainer = llInputContainer;
        this.llTitle = llTitle;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGeneralInputOrChoiceLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not resolved against a container, and
        // the result is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGeneralInputOrChoiceLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Inflating with false returns the layout root itself, which is what bind needs, and
        // attaching is done by hand below. parent must be non-null when attachToRoot is true, or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_general_input_or_choice_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGeneralInputOrChoiceLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.etInput;
            // findChildViewById searches the views below rootView. The lookups run in field order,
            // so if etInput is present but ivChoice is missing, the exception names ivChoice even
            // when later views are also missing.
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.ivChoice;
            ImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
            if (ivChoice == null) {
                break missingId;
            }

            id = R.id.llInputContainer;
            LinearLayoutCompat llInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (llInputContainer == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUnit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            return new ItemGeneralInputOrChoiceLayoutBinding((ConstraintLayout) rootView, etInput,
                    ivChoice, llInputContainer, llTitle, tvTitle, tvUnit);
        }
        // Turns the numeric id left by the failed step into its full resource name. For a missing
        // ivChoice this has the form package:id/ivChoice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
