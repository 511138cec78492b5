/*
 * Holds typed references to the activity_forget_password layout, whose root is a ConstraintLayout.
 * It covers a phone EditText and its container, a back ImageView, a send TextView, a
 * VerificationCodeView, and a nested AppTopViewLayoutBinding. inflate builds the tree and hands
 * the root to bind. bind checks each child by id in a fixed order and binds the nested top view
 * through its own class. It throws NullPointerException naming the first absent id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.lib_base.view.VerificationCodeView;

/**
 * Immutable after bind returns: each field is set once in the private constructor and never
 * reassigned.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final LinearLayoutCompat llPhoneContainer;

    @NonNull
    public final ImageView toolbarBack;

    /**
     * A nested binding, not a View: its root has the topView id, and its children are reached
     * through this object.
     */
    @NonNull
    public final AppTopViewLayoutBinding topView;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final VerificationCodeView verificationCode;

    private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etPhone, @NonNull LinearLayoutCompat llPhoneContainer,
            @NonNull ImageView toolbarBack, @NonNull AppTopViewLayoutBinding topView,
            @NonNull TextView tvSend, @NonNull VerificationCodeView verificationCode) {
        this.rootView = rootView;
        this.etPhone = etPhone;
        this.llPhoneContainer = llPhoneContainer;
        this.toolbarBack = toolbarBack;
        this.topView = topView;
        this.tvSend = tvSend;
        this.verificationCode = verificationCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, since no parent is given and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false; attaching is done by addView below.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            // A null parent here, with attachToParent true, throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.llPhoneContainer;
            LinearLayoutCompat llPhoneContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneContainer == null) {
                break missingId;
            }

            // Bound from the toolbar_back resource id, so the Java field name differs from the
            // layout id.
            id = R.id.toolbar_back;
            ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }

            id = R.id.topView;
            // Looked up as a plain View because AppTopViewLayoutBinding.bind on the next line
            // binds the typed children.
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }
            // Runs before tvSend and verificationCode are checked, so the nested binding may
            // already be built when a later lookup fails.
            AppTopViewLayoutBinding binding_topView = AppTopViewLayoutBinding.bind(topView);

            id = R.id.tvSend;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.verificationCode;
            VerificationCodeView verificationCode = ViewBindings.findChildViewById(rootView, id);
            if (verificationCode == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast requires the root to be a
            // ConstraintLayout or throws ClassCastException.
            return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, etPhone,
                    llPhoneContainer, toolbarBack, binding_topView, tvSend, verificationCode);
        }
        // id still holds the id that was absent, e.g. "com.selvelix.erp:id/verificationCode" in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
