/*
 * Gives typed access to the views of classics_footer_layout, whose FrameLayout root holds three
 * FrameLayouts, a LinearLayout, a ProgressBar and two TextViews. The inflate overloads end in
 * bind, which looks up these seven children in a fixed order and builds the binding through the
 * private constructor only once all are found. Callers then hold every child as a non-null final
 * field. If the layout is missing any of them, bind throws with the missing id's resource name.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ClassicsFooterLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout loadMoreLoadCompleteView;

    @NonNull
    public final FrameLayout loadMoreLoadEndView;

    @NonNull
    public final FrameLayout loadMoreLoadFailView;

    @NonNull
    public final LinearLayout loadMoreLoadingView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final TextView tvPrompt;

    private ClassicsFooterLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout loadMoreLoadCompleteView,
            @NonNull FrameLayout loadMoreLoadEndView,
            @NonNull FrameLayout loadMoreLoadFailView,
            @NonNull LinearLayout loadMoreLoadingView,
            @NonNull ProgressBar loadingProgress,
            @NonNull TextView loadingText,
            @NonNull TextView tvPrompt) {
        this.rootView = rootView;
        this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
        this.loadMoreLoadEndView = loadMoreLoadEndView;
        this.loadMoreLoadFailView = loadMoreLoadFailView;
        this.loadMoreLoadingView = loadMoreLoadingView;
        this.loadingProgress = loadingProgress;
        this.loadingText = loadingText;
        this.tvPrompt = tvPrompt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassicsFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with no parent; attaching getRoot() is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassicsFooterLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout's own root rather than
        // parent, which is what bind and getRoot expect.
        View root = inflater.inflate(R.layout.classics_footer_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassicsFooterLayoutBinding bind(@NonNull View rootView) {
        // On a missing child, leaves the block with id holding the missing view's id.
        int id;
        missingId: {
            // Ids are tried in this order and only the first missing one is reported. For example,
            // if the three FrameLayouts are found but load_more_loading_view is not, id holds
            // R.id.load_more_loading_view when the block exits.
            id = R.id.load_more_load_complete_view;
            FrameLayout loadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadCompleteView == null) {
                break missingId;
            }

            id = R.id.load_more_load_end_view;
            FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadEndView == null) {
                break missingId;
            }

            id = R.id.load_more_load_fail_view;
            FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadFailView == null) {
                break missingId;
            }

            id = R.id.load_more_loading_view;
            LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadingView == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.tv_prompt;
            TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            // The cast to FrameLayout throws ClassCastException if bind was handed some other root
            // view.
            return new ClassicsFooterLayoutBinding((FrameLayout) rootView, loadMoreLoadCompleteView,
                    loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView, loadingProgress,
                    loadingText, tvPrompt);
        }
        // getResourceName turns the numeric id into a name such as package:id/tv_prompt for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
