/*
 * Binds the item_warray_return_maintance_child_layout resource, whose root is a
 * LinearLayoutCompat, to a holder with one image view and one text view. inflate creates the tree
 * and forwards its root to bind. bind finds both children by id, verifies they exist and returns
 * the holder. An absent child raises an exception that names its id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

/**
 * Layout binding for layout file item_warray_return_maintance_child_layout.xml
 **/
public final class ItemWarrayReturnMaintanceChildLayoutBinding implements ViewBinding {
    /**
     * The root here is a LinearLayoutCompat, not a ConstraintLayout, so getRoot returns that type
     * and bind casts to it.
     */
    @NonNull
    private final LinearLayoutCompat rootView;
    
    @NonNull
    public final ImageView btnDeleteServiceMaintence;
    
    @NonNull
    public final TextView tvMaintanceName;
    
    private ItemWarrayReturnMaintanceChildLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView btnDeleteServiceMaintence, @NonNull TextView tvMaintanceName) {
        this.rootView = rootView;
        this.btnDeleteServiceMaintence = btnDeleteServiceMaintence;
        this.tvMaintanceName = tvMaintanceName;
    }
    
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemWarrayReturnMaintanceChildLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemWarrayReturnMaintanceChildLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns this layout's root, not the parent,
        // before bind runs on it.
        View root = inflater.inflate(R.layout.item_warray_return_maintance_child_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent, because it is reached only when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemWarrayReturnMaintanceChildLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before searching. If btnDeleteServiceMaintence is found but
        // tvMaintanceName is missing, the error path reports R.id.tvMaintanceName.
        missingId: {
            id = R.id.btnDeleteServiceMaintence;
            ImageView btnDeleteServiceMaintence = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteServiceMaintence == null) {
                break missingId;
            }
            
            id = R.id.tvMaintanceName;
            TextView tvMaintanceName = ViewBindings.findChildViewById(rootView, id);
            if (tvMaintanceName == null) {
                break missingId;
            }
            
            // A root of any other class makes this cast throw ClassCastException instead of
            // returning a binding.
            return new ItemWarrayReturnMaintanceChildLayoutBinding((LinearLayoutCompat) rootView,
                    btnDeleteServiceMaintence, tvMaintanceName);
        }
        // The resource name is looked up only on failure, so successful binds never touch
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
