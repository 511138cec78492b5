/*
 * Binds the item_worker_layout resource to final fields for a NumberEditText, a delete image view
 * and a name text view. The inflate overloads create the view tree and pass the root to bind. bind
 * looks up every child in order and builds the holder once all three are found. The first absent
 * child ends binding with a NullPointerException that names its id. Callers can also call bind
 * directly on a view that was inflated from this layout elsewhere.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.NumberEditText;

/**
 * Layout binding for layout file item_worker_layout.xml
 **/
public final class ItemWorkerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Typed as the project's NumberEditText, so the view under this id must be of that class for
     * bind to succeed.
     */
    @NonNull
    public final NumberEditText etAssignWeight;
    
    @NonNull
    public final ImageView ivDelete;
    
    @NonNull
    public final TextView tvWorkingName;
    
    private ItemWorkerLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull NumberEditText etAssignWeight, @NonNull ImageView ivDelete,
            @NonNull TextView tvWorkingName) {
        this.rootView = rootView;
        this.etAssignWeight = etAssignWeight;
        this.ivDelete = ivDelete;
        this.tvWorkingName = tvWorkingName;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemWorkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Using no parent leaves the root's layout_ attributes without matching LayoutParams.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemWorkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root rather than the parent, and
        // bind relies on receiving that root.
        View root = inflater.inflate(R.layout.item_worker_layout, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemWorkerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing view. If etAssignWeight and ivDelete are found but
        // tvWorkingName is not, id is R.id.tvWorkingName when the block is left.
        missingId: {
            id = R.id.etAssignWeight;
            // The generic lookup casts to NumberEditText on assignment, so a view of another class
            // with this id throws ClassCastException, not the missing-view exception.
            NumberEditText etAssignWeight = ViewBindings.findChildViewById(rootView, id);
            if (etAssignWeight == null) {
                break missingId;
            }
            
            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }
            
            id = R.id.tvWorkingName;
            TextView tvWorkingName = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkingName == null) {
                break missingId;
            }
            
            // The root cast fails unless this layout's root is a ConstraintLayout.
            return new ItemWorkerLayoutBinding((ConstraintLayout) rootView, etAssignWeight, ivDelete,
                    tvWorkingName);
        }
        // Builds the message from the failing id's resource name rather than its raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
