/*
 * Holds direct references to the two text views of the item_vehicle_info_layout resource, so
 * callers skip repeated findViewById calls. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each child by id, checks that it exists and returns an immutable
 * holder. bind also accepts a tree inflated elsewhere. If a child is absent, construction stops
 * with an exception naming the missing id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

/**
 * Layout binding for layout file item_vehicle_info_layout.xml
 **/
public final class ItemVehicleInfoLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final TextView tvContent;
    
    @NonNull
    public final TextView tvTitle;
    
    private ItemVehicleInfoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
    
    /**
     * Overrides the View return type declared by ViewBinding with ConstraintLayout, so callers get
     * the root's concrete type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemVehicleInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into LayoutParams,
        // because LayoutInflater has no container to build them for.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemVehicleInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, with any attaching done by hand below. With true,
        // LayoutInflater would return the parent rather than the inflated root, and bind needs the
        // root.
        View root = inflater.inflate(R.layout.item_vehicle_info_layout, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemVehicleInfoLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to the shared error path, with id still
        // holding the failing lookup. If tvContent is found but tvTitle is not, id is R.id.tvTitle
        // at the break.
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            
            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ItemVehicleInfoLayoutBinding((ConstraintLayout) rootView, tvContent, tvTitle
                    );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
