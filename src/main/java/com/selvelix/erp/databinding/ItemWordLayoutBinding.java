/*
 * Wraps the item_word_layout resource, a ConstraintLayout root with a single text view, in a
 * holder with a final field. inflate builds the tree and hands its root to bind. bind finds the
 * text view by id, checks that it exists and returns the holder. If the view is absent, bind
 * throws a NullPointerException naming its resource.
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
 * Layout binding for layout file item_word_layout.xml
 **/
public final class ItemWordLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final TextView tvWord;
    
    private ItemWordLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvWord) {
        this.rootView = rootView;
        this.tvWord = tvWord;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemWordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemWordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses attachToRoot false so that the returned view is the layout's own root,
        // which bind expects.
        View root = inflater.inflate(R.layout.item_word_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent, since this branch runs only when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemWordLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, id is always R.id.tvWord whenever the error path after the block
        // runs.
        missingId: {
            id = R.id.tvWord;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }
            
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemWordLayoutBinding((ConstraintLayout) rootView, tvWord);
        }
        // The id is turned into its resource name for the message, so the failure points at the
        // missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
