/*
 * Gives typed access to the views of the bottom_sheet_brand_choose_layout resource, whose root is
 * a ControllFocusConstraintLayout. Both inflate overloads end in bind, which looks up seven
 * children by id, stops at the first one absent and otherwise builds the binding through the
 * private constructor. Three of those children are RecyclerViews told apart only by their ids. If
 * two of those ids were swapped in the layout, bind would still succeed but wire each field to the
 * other list.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.SearchEditText;
import com.selvelix.lib_base.widget.ControllFocusConstraintLayout;

public final class BottomSheetBrandChooseLayoutBinding implements ViewBinding {

    @NonNull
    private final com.selvelix.lib_base.widget.ControllFocusConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final RecyclerView rvWord;

    @NonNull
    public final SearchEditText searchContainer;

    @NonNull
    public final TextView tvTitle;

    private BottomSheetBrandChooseLayoutBinding(
            @NonNull com.selvelix.lib_base.widget.ControllFocusConstraintLayout rootView,
            @NonNull ImageView btnBack,
            @NonNull RelativeLayout container,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerView1,
            @NonNull RecyclerView rvWord,
            @NonNull SearchEditText searchContainer,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.container = container;
        this.recyclerView = recyclerView;
        this.recyclerView1 = recyclerView1;
        this.rvWord = rvWord;
        this.searchContainer = searchContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public com.selvelix.lib_base.widget.ControllFocusConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBrandChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller adds getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetBrandChooseLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's root rather than
        // parent; the optional attach step follows.
        View root = inflater.inflate(R.layout.bottom_sheet_brand_choose_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here on addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetBrandChooseLayoutBinding bind(@NonNull View rootView) {
        // On a missing child, leaves the block with id holding the missing view's id.
        int id;
        missingId: {
            // Lookups run in field order. If btnBack and container are found but recyclerView is
            // not, the block exits with id equal to R.id.recyclerView, and nothing after it is
            // checked.
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerView1;
            RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1 == null) {
                break missingId;
            }

            id = R.id.rvWord;
            RecyclerView rvWord = ViewBindings.findChildViewById(rootView, id);
            if (rvWord == null) {
                break missingId;
            }

            id = R.id.searchContainer;
            SearchEditText searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when bind receives a root of another class,
            // even after all seven lookups have succeeded.
            return new BottomSheetBrandChooseLayoutBinding((com.selvelix.lib_base.widget.ControllFocusConstraintLayout) rootView, btnBack,
                    container, recyclerView, recyclerView1, rvWord, searchContainer, tvTitle);
        }
        // getResourceName turns the int id into a readable name such as package:id/rvWord for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
