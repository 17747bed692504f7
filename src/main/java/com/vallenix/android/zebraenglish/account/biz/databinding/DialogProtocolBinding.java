/*
 * Binds the dialog_protocol layout: a LinearLayout root holding desc and agree TextViews and a
 * close ImageView. The inflate overloads inflate without attaching, optionally add the root to
 * parent, then call bind. bind finds desc, agree and close in that order and throws for the first
 * one not present, so callers never see a partly filled binding.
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

/** View binding of layout dialog_protocol. */
public final class DialogProtocolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView agree;

    /**
     * Typed ImageView, unlike the TextView fields, so close must be an ImageView or a subclass of
     * it in the layout.
     */
    @NonNull
    public final ImageView close;

    private DialogProtocolBinding(@NonNull LinearLayout rootView, @NonNull TextView desc, @NonNull TextView agree, @NonNull ImageView close) {
        this.rootView = rootView;
        this.desc = desc;
        this.agree = agree;
        this.close = close;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent here only supplies layout params. The root is added later by addView, and only
        // when attachToParent is true.
        View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.dialog_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProtocolBinding bind(@NonNull View rootView) {
        int id = 0;
        // A null lookup breaks out with id still naming that view. The end of the block is never
        // reached, since its last statement returns.
        missingId: {
            id = com.vallenix.android.zebraenglish.R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.agree;
            TextView agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            // The cast fails with ClassCastException when the layout's root is not a LinearLayout.
            return new DialogProtocolBinding((LinearLayout) rootView, desc, agree, close);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
