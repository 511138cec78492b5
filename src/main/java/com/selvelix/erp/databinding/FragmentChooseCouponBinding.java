/*
 * Gives typed access to the fragment_choose_coupon layout: a ControllFocusConstraintLayout root
 * holding a RecyclerView, a SearchEditText and a title TextView. Both inflate overloads build the
 * view tree and pass it to bind. bind finds the three children by id and throws on the first one
 * absent, so every public field of a returned binding is set.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.SearchEditText;
import com.selvelix.lib_base.widget.ControllFocusConstraintLayout;

public final class FragmentChooseCouponBinding implements ViewBinding {
    @NonNull
    private final ControllFocusConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchEditText searchContainer;

    @NonNull
    public final TextView tvTitle;

    private FragmentChooseCouponBinding(@NonNull ControllFocusConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SearchEditText searchContainer,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchContainer = searchContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ControllFocusConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChooseCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater from attaching, while the parent still shapes the
        // layout params. addView below is what attaches, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_choose_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseCouponBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            // The recycler is checked first, so a layout lacking several of these children reports
            // recyclerView in the message.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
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

            // A root of any type other than ControllFocusConstraintLayout makes this cast throw
            // ClassCastException.
            return new FragmentChooseCouponBinding((ControllFocusConstraintLayout) rootView,
                    recyclerView, searchContainer, tvTitle);
        }
        // id still holds the value set just before the failing lookup, e.g. R.id.tvTitle when only
        // the title is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
