/*
 * Binds the full-picture dialog from layout dialog_full_pic: inflate builds the tree and passes
 * its root to bind, which finds the head image and the lower negative button by id and keeps them.
 * A view not found ends bind with a NullPointerException naming the first missing id, with ivHead
 * checked before btnBelowNegative; the root must be a LinearLayout for the final cast.
 */
package com.zebra.zebraui.databinding;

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

/** View binding of layout dialog_full_pic. */
public final class DialogFullPicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView btnBelowNegative;

    private DialogFullPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead, @NonNull TextView btnBelowNegative) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.btnBelowNegative = btnBelowNegative;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFullPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFullPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root while the parent still
        // supplies layout parameters; attaching happens below only when asked.
        View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.dialog_full_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFullPicBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the message after a break names it.
        int id = 0;
        missingId: {
            id = com.vallenix.android.zebraenglish.R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.btn_below_negative;
            TextView btnBelowNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnBelowNegative == null) {
                break missingId;
            }
            // Both views were found; the root is cast to LinearLayout.
            return new DialogFullPicBinding((LinearLayout) rootView, ivHead, btnBelowNegative);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
