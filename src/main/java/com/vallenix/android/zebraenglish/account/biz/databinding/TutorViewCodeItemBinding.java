/*
 * Binds the tutor_view_code_item layout: a FrameLayout root with a TextView named content and an
 * ImageView named cursor. Both inflate overloads funnel into bind. bind finds the two children in
 * order and builds the binding, or throws naming the first id it could not find.
 */
package com.vallenix.android.zebraenglish.account.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIdResources;

public final class TutorViewCodeItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView cursor;

    private TutorViewCodeItemBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
            @NonNull ImageView cursor) {
        this.rootView = rootView;
        this.content = content;
        this.cursor = cursor;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorViewCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorViewCodeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.tutor_view_code_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorViewCodeItemBinding bind(@NonNull View rootView) {
        // Records the id being looked up so a missing view can be reported by name.
        int id;
        // Breaking out of this block skips the return and falls through to the throw, with id
        // still holding the id of the failed lookup. If content is missing, cursor is never looked
        // up.
        missingId: {
            id = ViewIdResources.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = ViewIdResources.cursor;
            ImageView cursor = ViewBindings.findChildViewById(rootView, id);
            if (cursor == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new TutorViewCodeItemBinding((FrameLayout) rootView, content, cursor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
