/*
 * Binds the view_auth_login_tip layout, a LinearLayout root with an ImageView named hintTriangle
 * and a TextView named hintTv. Unlike the other fields, hintContainer is not searched for. bind
 * takes the root itself as hintContainer, so getRoot and hintContainer return the same object.
 * Both inflate overloads end in bind.
 */
package com.vallenix.android.zebraenglish.account.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIdResources;

public final class ViewAuthLoginTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind assigns both from the one root view.
     */
    @NonNull
    public final LinearLayout hintContainer;

    @NonNull
    public final ImageView hintTriangle;

    @NonNull
    public final TextView hintTv;

    private ViewAuthLoginTipBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout hintContainer, @NonNull ImageView hintTriangle,
            @NonNull TextView hintTv) {
        this.rootView = rootView;
        this.hintContainer = hintContainer;
        this.hintTriangle = hintTriangle;
        this.hintTv = hintTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAuthLoginTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAuthLoginTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. A true attachToParent requires a non-null parent
        // for the addView call.
        View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.view_auth_login_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAuthLoginTipBinding bind(@NonNull View rootView) {
        // Records the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            // Casting the root first means a root that is not a LinearLayout throws
            // ClassCastException before any child lookup. This line never breaks, so id is always
            // set by the next line before any break can happen.
            LinearLayout hintContainer = (LinearLayout) rootView;
            id = ViewIdResources.hint_triangle;
            ImageView hintTriangle = ViewBindings.findChildViewById(rootView, id);
            if (hintTriangle == null) {
                break missingId;
            }

            // Reached only after hint_triangle was found; a missing hintTv makes the throw name
            // hintTv's id.
            id = ViewIdResources.hintTv;
            TextView hintTv = ViewBindings.findChildViewById(rootView, id);
            if (hintTv == null) {
                break missingId;
            }

            return new ViewAuthLoginTipBinding((LinearLayout) rootView, hintContainer, hintTriangle,
                    hintTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
