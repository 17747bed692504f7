/*
 * Binds the tutor_view_verification_input layout: a FrameLayout root holding six CodeItemView
 * fields, code1 to code6, and one EditText named input. Instances come only from bind, reached
 * directly or through either inflate overload, since the constructor is private. bind resolves the
 * seven children in a fixed order, code1 first and input last. It stops at the first absent one
 * with a NullPointerException naming its resource, so every public field of a returned binding is
 * non-null.
 */
package com.vallenix.android.zebraenglish.account.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.android.ui.login.CodeItemView;

import unnamed.ViewIdResources;

public final class TutorViewVerificationInputBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CodeItemView code1;

    @NonNull
    public final CodeItemView code2;

    @NonNull
    public final CodeItemView code3;

    @NonNull
    public final CodeItemView code4;

    @NonNull
    public final CodeItemView code5;

    @NonNull
    public final CodeItemView code6;

    @NonNull
    public final EditText input;

    /**
     * Stores the views exactly as bind found them; the argument order matches the field order,
     * code1 through code6 and then input.
     */
    private TutorViewVerificationInputBinding(@NonNull FrameLayout rootView,
            @NonNull CodeItemView code1, @NonNull CodeItemView code2, @NonNull CodeItemView code3,
            @NonNull CodeItemView code4, @NonNull CodeItemView code5, @NonNull CodeItemView code6,
            @NonNull EditText input) {
        this.rootView = rootView;
        this.code1 = code1;
        this.code2 = code2;
        this.code3 = code3;
        this.code4 = code4;
        this.code5 = code5;
        this.code6 = code6;
        this.input = input;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorViewVerificationInputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorViewVerificationInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done after inflation rather than by the inflater, so bind receives the same
        // root View object in both cases.
        View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.tutor_view_verification_input, parent, false);
        // A true attachToParent with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorViewVerificationInputBinding bind(@NonNull View rootView) {
        // Records the id being looked up so a missing view can be reported by name.
        int id;
        // The seven lookups share one exit, and each assigns id first. When, say, code4 is
        // missing, id holds code4's id at the break and the throw names it; code5, code6 and input
        // are then never searched.
        missingId: {
            id = ViewIdResources.code1;
            CodeItemView code1 = ViewBindings.findChildViewById(rootView, id);
            if (code1 == null) {
                break missingId;
            }

            id = ViewIdResources.code2;
            CodeItemView code2 = ViewBindings.findChildViewById(rootView, id);
            if (code2 == null) {
                break missingId;
            }

            id = ViewIdResources.code3;
            CodeItemView code3 = ViewBindings.findChildViewById(rootView, id);
            if (code3 == null) {
                break missingId;
            }

            id = ViewIdResources.code4;
            CodeItemView code4 = ViewBindings.findChildViewById(rootView, id);
            if (code4 == null) {
                break missingId;
            }

            id = ViewIdResources.code5;
            CodeItemView code5 = ViewBindings.findChildViewById(rootView, id);
            if (code5 == null) {
                break missingId;
            }

            id = ViewIdResources.code6;
            CodeItemView code6 = ViewBindings.findChildViewById(rootView, id);
            if (code6 == null) {
                break missingId;
            }

            id = ViewIdResources.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new TutorViewVerificationInputBinding((FrameLayout) rootView, code1, code2,
                    code3, code4, code5, code6, input);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
