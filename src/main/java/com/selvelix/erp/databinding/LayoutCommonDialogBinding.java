/*
 * Binds the layout_common_dialog resource to a holder with two button TextViews, a button
 * container, title and message text views, and a plain View, all under a LinearLayout root. The
 * inflate overloads build the tree and hand its root to bind. bind searches for the six children
 * in a fixed order and builds the holder only when every one is present. A missing child aborts
 * with a NullPointerException naming its resource. Some resource ids are written with underscores,
 * such as btn_left and view_line, while their fields use camel case, so the field names alone do
 * not give the ids.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

/**
 * Layout binding for layout file layout_common_dialog.xml
 **/
public final class LayoutCommonDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Bound from the resource id btn_left; btnRight below comes from btn_right in the same way.
     */
    @NonNull
    public final TextView btnLeft;
    
    @NonNull
    public final TextView btnRight;
    
    @NonNull
    public final LinearLayout buttonsContainer;
    
    @NonNull
    public final TextView tvMessage;
    
    @NonNull
    public final TextView tvTitle;
    
    /**
     * Typed as plain View, so any view class under the view_line id is accepted and no cast can
     * fail for it.
     */
    @NonNull
    public final View viewLine;
    
    private LayoutCommonDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLeft,
            @NonNull TextView btnRight, @NonNull LinearLayout buttonsContainer,
            @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.buttonsContainer = buttonsContainer;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }
    
    /**
     * Returns the root as a LinearLayout rather than the View that ViewBinding declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes without matching LayoutParams.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root, which bind expects to
        // receive.
        View root = inflater.inflate(R.layout.layout_common_dialog, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LayoutCommonDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so the error path reports the first view that was
        // absent. If btn_left is found but btn_right is missing, the message names btn_right and
        // the remaining four are not searched.
        missingId: {
            id = R.id.btn_left;
            // The generic lookup casts to TextView on assignment, so a view of another class under
            // this id throws ClassCastException, not the missing-view exception.
            TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }
            
            id = R.id.btn_right;
            TextView btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }
            
            id = R.id.buttonsContainer;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }
            
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }
            
            // The cast fails with ClassCastException unless the root is a LinearLayout.
            return new LayoutCommonDialogBinding((LinearLayout) rootView, btnLeft, btnRight,
                    buttonsContainer, tvMessage, tvTitle, viewLine);
        }
        // Converts the failing id to its resource name, such as the one for view_line, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
