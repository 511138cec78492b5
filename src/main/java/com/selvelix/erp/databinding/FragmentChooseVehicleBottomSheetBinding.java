/*
 * Binds the fragment_choose_vehicle_bottom_sheet layout, whose root is a MaxHeightLinearLayout
 * containing a RecyclerView and a title TextView. inflate creates the tree and bind resolves both
 * children by id. If one is missing, bind throws a NullPointerException naming it instead of
 * returning a partial binding.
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
import com.selvelix.lib_base.view.MaxHeightLinearLayout;

public final class FragmentChooseVehicleBottomSheetBinding implements ViewBinding {
    @NonNull
    private final MaxHeightLinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    private FragmentChooseVehicleBottomSheetBinding(@NonNull MaxHeightLinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaxHeightLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChooseVehicleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, LayoutInflater does not use the root's layout attributes; the
        // three-argument overload avoids that.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseVehicleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attachment happens through addView, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_choose_vehicle_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseVehicleBottomSheetBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when recyclerView was found; if the title is missing, id now holds
            // R.id.tvTitle for the message.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a MaxHeightLinearLayout or the cast throws ClassCastException.
            return new FragmentChooseVehicleBottomSheetBinding((MaxHeightLinearLayout) rootView,
                    recyclerView, tvTitle);
        }
        // getResourceName expands the missing id into its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
