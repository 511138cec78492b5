/*
 * Binds the six child views of the item_warraty_return_maintenance_layout resource to final public
 * fields: a ConstraintLayout Barrier, a RecyclerView, and text and image views. The inflate
 * overloads create the view tree and give its root to bind. bind searches for each child in a
 * fixed order and constructs the holder only when all six are present. The first absent child
 * aborts binding with a NullPointerException that names its resource. Once built, the binding and
 * its fields do not change, so one instance can serve the inflated view for as long as it lives.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

/**
 * Layout binding for layout file item_warraty_return_maintenance_layout.xml
 **/
public final class ItemWarratyReturnMaintenanceLayoutBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it as a ConstraintLayout rather than the plain
     * View that ViewBinding declares.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Bound like any other child even though a Barrier positions itself from its referenced views
     * rather than drawing content.
     */
    @NonNull
    public final Barrier barrier;
    
    @NonNull
    public final TextView btnChooseSpraySurface;
    
    @NonNull
    public final ImageView ivCheck;
    
    /**
     * Found but not configured here; a RecyclerView shows no items until a layout manager and
     * adapter are set on it.
     */
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final TextView tvMaintenanceName;
    
    @NonNull
    public final TextView tvReturnReason;
    
    private ItemWarratyReturnMaintenanceLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull TextView btnChooseSpraySurface,
            @NonNull ImageView ivCheck, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvMaintenanceName, @NonNull TextView tvReturnReason) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btnChooseSpraySurface = btnChooseSpraySurface;
        this.ivCheck = ivCheck;
        this.recyclerView = recyclerView;
        this.tvMaintenanceName = tvMaintenanceName;
        this.tvReturnReason = tvReturnReason;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemWarratyReturnMaintenanceLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no matching LayoutParams, since
        // LayoutInflater needs a container to create them.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemWarratyReturnMaintenanceLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the new root itself, which
        // bind needs. Attaching, when asked for, is done separately with addView.
        View root = inflater.inflate(R.layout.item_warraty_return_maintenance_layout, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemWarratyReturnMaintenanceLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and stop at the first missing view. If barrier and
        // btnChooseSpraySurface exist but ivCheck does not, id is R.id.ivCheck at the break and
        // the last three views are never searched.
        missingId: {
            id = R.id.barrier;
            // findChildViewById is generic, so this assignment casts the found view to Barrier. A
            // view of another class under this id fails with ClassCastException, not the
            // missing-view exception.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }
            
            id = R.id.btnChooseSpraySurface;
            TextView btnChooseSpraySurface = ViewBindings.findChildViewById(rootView, id);
            if (btnChooseSpraySurface == null) {
                break missingId;
            }
            
            id = R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }
            
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            
            id = R.id.tvMaintenanceName;
            TextView tvMaintenanceName = ViewBindings.findChildViewById(rootView, id);
            if (tvMaintenanceName == null) {
                break missingId;
            }
            
            id = R.id.tvReturnReason;
            TextView tvReturnReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnReason == null) {
                break missingId;
            }
            
            // Every field is confirmed non-null at this point, which matches the @NonNull
            // annotations. The cast fails if rootView is not a ConstraintLayout.
            return new ItemWarratyReturnMaintenanceLayoutBinding((ConstraintLayout) rootView, barrier,
                    btnChooseSpraySurface, ivCheck, recyclerView, tvMaintenanceName,
                    tvReturnReason);
        }
        // getResourceName turns the failing numeric id into a readable package:type/entry name for
        // the message. It throws Resources.NotFoundException if the id is unknown to the
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
