/*
 * Binds the item_weight_labor_layout resource to a holder exposing a NumberEditText and two text
 * views. The inflate overloads build the view tree and pass its root to bind. bind checks that
 * every child exists and then wraps them with the ConstraintLayout root. The fields are final, so
 * the same view instances remain reachable for as long as the binding is kept. A missing child
 * produces a NullPointerException that names its resource.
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
import com.selvelix.erp.view.NumberEditText;

/**
 * Layout binding for layout file item_weight_labor_layout.xml
 **/
public final class ItemWeightLaborLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Declared as the project's NumberEditText type, so bind accepts only a view of that class or
     * a subclass under this id.
     */
    @NonNull
    public final NumberEditText etWeight;
    
    @NonNull
    public final TextView tvUnit;
    
    @NonNull
    public final TextView tvWeightTitle;
    
    private ItemWeightLaborLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull NumberEditText etWeight, @NonNull TextView tvUnit,
            @NonNull TextView tvWeightTitle) {
        this.rootView = rootView;
        this.etWeight = etWeight;
        this.tvUnit = tvUnit;
        this.tvWeightTitle = tvWeightTitle;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemWeightLaborLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root's layout_ attributes unresolved into LayoutParams.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemWeightLaborLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutParams match it. attachToRoot is false so that the
        // returned view is this layout's root.
        View root = inflater.inflate(R.layout.item_weight_labor_layout, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemWeightLaborLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup jumps out of the block with id naming that view. For example, a
        // missing tvUnit leaves id at R.id.tvUnit, and tvWeightTitle is never searched.
        missingId: {
            id = R.id.etWeight;
            // findChildViewById infers its type from this assignment, so a view of another class
            // with this id throws ClassCastException rather than taking the missing-view path.
            NumberEditText etWeight = ViewBindings.findChildViewById(rootView, id);
            if (etWeight == null) {
                break missingId;
            }
            
            id = R.id.tvUnit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }
            
            id = R.id.tvWeightTitle;
            TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightTitle == null) {
                break missingId;
            }
            
            // The cast requires the root to be a ConstraintLayout, as this layout's root is bound
            // as one.
            return new ItemWeightLaborLayoutBinding((ConstraintLayout) rootView, etWeight, tvUnit,
                    tvWeightTitle);
        }
        // Converts the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
