/*
 * Binds a small login entry screen: it inflates normal_auth_login under a ConstraintLayout root
 * and finds five views, two images and three texts, then stores them in final fields. bind looks
 * them up in order and returns a binding only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.vallenix.android.zebraenglish.account.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIdResources;

public final class NormalAuthLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final TextView descTv;
    @NonNull
    public final ImageView headerIv;
    @NonNull
    public final TextView normalLoginTv;
    @NonNull
    public final TextView welcomeTv;

    /**
     * Without a parent, the caller must attach getRoot() itself.
     */
    @NonNull
    public static NormalAuthLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NormalAuthLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so a given parent only supplies LayoutParams. addView below needs
        // a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(com.vallenix.android.zebraenglish.R.layout.normal_auth_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private NormalAuthLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv, @NonNull TextView descTv, @NonNull ImageView headerIv, @NonNull TextView normalLoginTv, @NonNull TextView welcomeTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.descTv = descTv;
        this.headerIv = headerIv;
        this.normalLoginTv = normalLoginTv;
        this.welcomeTv = welcomeTv;
    }

    /**
     * The view passed in must be a ConstraintLayout that holds all five ids somewhere in its
     * subtree.
     */
    @NonNull
    public static NormalAuthLoginBinding bind(@NonNull View view) {
        // i holds the id being looked up, so the exception names whichever view was not found.
        int i = ViewIdResources.backIv;
        ImageView backIv = (ImageView) ViewBindings.findChildViewById(view, i);
        if (backIv != null) {
            i = ViewIdResources.descTv;
            TextView descTv = (TextView) ViewBindings.findChildViewById(view, i);
            if (descTv != null) {
                i = ViewIdResources.header_iv;
                ImageView headerIv = (ImageView) ViewBindings.findChildViewById(view, i);
                if (headerIv != null) {
                    i = ViewIdResources.normalLoginTv;
                    TextView normalLoginTv = (TextView) ViewBindings.findChildViewById(view, i);
                    if (normalLoginTv != null) {
                        i = ViewIdResources.welcomeTv;
                        TextView welcomeTv = (TextView) ViewBindings.findChildViewById(view, i);
                        if (welcomeTv != null) {
                            // Reached only when all five lookups succeed. The cast fails with
                            // ClassCastException if the root is not a ConstraintLayout.
                            return new NormalAuthLoginBinding((ConstraintLayout) view, backIv, descTv, headerIv, normalLoginTv, welcomeTv);
                        }
                    }
                }
            }
        }
        // Names the first missing id in check order. For example, if both descTv and welcomeTv are
        // absent, descTv is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
