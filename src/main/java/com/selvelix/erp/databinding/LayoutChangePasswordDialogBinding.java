/*
 * Binds the layout_change_password_dialog resource to a holder with two EditText fields, a submit
 * TextView and an alert TextView under a LinearLayout root. inflate builds the tree and passes its
 * root to bind. bind finds each of the four children by id and returns the holder only when all
 * are present. The fields are final, so the binding keeps pointing at the same view instances. A
 * missing child aborts with a NullPointerException naming its resource.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

/**
 * Layout binding for layout file layout_change_password_dialog.xml
 **/
public final class LayoutChangePasswordDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Typed as a TextView, so the view under this id may be a TextView or any subclass of it.
     */
    @NonNull
    public final TextView btnSubmit;
    
    @NonNull
    public final EditText etConfirm;
    
    @NonNull
    public final EditText etNew;
    
    @NonNull
    public final TextView tvFormatAlert;
    
    private LayoutChangePasswordDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnSubmit, @NonNull EditText etConfirm, @NonNull EditText etNew,
            @NonNull TextView tvFormatAlert) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etConfirm = etConfirm;
        this.etNew = etNew;
        this.tvFormatAlert = tvFormatAlert;
    }
    
    /**
     * Returns the root as a LinearLayout, narrowing the View return type declared by ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static LayoutChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes do not become LayoutParams.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LayoutChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is this layout's root, which
        // bind needs as its argument.
        View root = inflater.inflate(R.layout.layout_change_password_dialog, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LayoutChangePasswordDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves the block with id set to that view. For example, if btnSubmit
        // and etConfirm are found but etNew is missing, the message names etNew and tvFormatAlert
        // is not searched.
        missingId: {
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            
            id = R.id.etConfirm;
            // The generic lookup casts to EditText on assignment, so a view of another class under
            // this id throws ClassCastException instead of the missing-view exception.
            EditText etConfirm = ViewBindings.findChildViewById(rootView, id);
            if (etConfirm == null) {
                break missingId;
            }
            
            id = R.id.etNew;
            EditText etNew = ViewBindings.findChildViewById(rootView, id);
            if (etNew == null) {
                break missingId;
            }
            
            id = R.id.tvFormatAlert;
            TextView tvFormatAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvFormatAlert == null) {
                break missingId;
            }
            
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new LayoutChangePasswordDialogBinding((LinearLayout) rootView, btnSubmit,
                    etConfirm, etNew, tvFormatAlert);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
