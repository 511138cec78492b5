/*
 * Binds the layout_comment resource to a holder with a nested LinearLayout, an EditText and two
 * text views under a LinearLayout root. The inflate overloads create the view tree and give its
 * root to bind. bind finds the four children in order and builds the holder only when each one
 * exists. A missing child ends binding with a NullPointerException that names it. The binding's
 * fields are final, so it always refers to the views found at bind time.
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
 * Layout binding for layout file layout_comment.xml
 **/
public final class LayoutCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * commentContainer is found by searching under rootView, so it is a descendant of the root,
     * not the root itself, even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout commentContainer;
    
    @NonNull
    public final EditText etRemark;
    
    @NonNull
    public final TextView tvCommentTitle;
    
    @NonNull
    public final TextView tvInputCount;
    
    private LayoutCommentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout commentContainer, @NonNull EditText etRemark,
            @NonNull TextView tvCommentTitle, @NonNull TextView tvInputCount) {
        this.rootView = rootView;
        this.commentContainer = commentContainer;
        this.etRemark = etRemark;
        this.tvCommentTitle = tvCommentTitle;
        this.tvInputCount = tvInputCount;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root for bind, with any
        // attaching done afterwards by addView.
        View root = inflater.inflate(R.layout.layout_comment, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LayoutCommentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null. If commentContainer and etRemark exist but
        // tvCommentTitle does not, id is R.id.tvCommentTitle at the break and tvInputCount is
        // never searched.
        missingId: {
            id = R.id.commentContainer;
            // This assignment casts the found view to LinearLayout, so a view of another class
            // with this id throws ClassCastException.
            LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
            if (commentContainer == null) {
                break missingId;
            }
            
            id = R.id.etRemark;
            EditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }
            
            id = R.id.tvCommentTitle;
            TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentTitle == null) {
                break missingId;
            }
            
            id = R.id.tvInputCount;
            TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
            if (tvInputCount == null) {
                break missingId;
            }
            
            // The cast requires the layout's root to be a LinearLayout.
            return new LayoutCommentBinding((LinearLayout) rootView, commentContainer, etRemark,
                    tvCommentTitle, tvInputCount);
        }
        // The failing id is converted to its resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
