/*
 * Binds the alert dialog with a head picture: inflate builds the view tree from layout
 * dialog_alert_with_pic and hands its root to bind, which looks up eleven views by id under that
 * root and keeps them in final fields. The lookups run in a fixed order inside a labeled block;
 * the first null jumps out, and the id still held names the missing view in a
 * NullPointerException. When all are found the root is cast to ConstraintLayout, so bind only
 * accepts a root of that type. No field is null once an instance exists.
 */
package com.zebra.zebraui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout dialog_alert_with_pic. */
public final class DialogAlertWithPicBinding implements ViewBinding {
    /**
     * The inflated root itself, returned by getRoot; it is the view bind was given, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ytkfdialogContainer;

    @NonNull
    public final View ivHeadContainer;

    @NonNull
    public final ImageView ivHead;

    /**
     * A ConstraintLayout Group, found by id like the other views, so bind fails if the layout
     * lacks it.
     */
    @NonNull
    public final Group groupHeader;

    @NonNull
    public final TextView ytkfdialogTitle;

    @NonNull
    public final TextView ytkfdialogDesc;

    @NonNull
    public final View btnPositiveBackground;

    @NonNull
    public final TextView btnPositive;

    @NonNull
    public final TextView btnNegative;

    @NonNull
    public final TextView btnBottomNegative;

    @NonNull
    public final TextView btnBelowNegative;

    private DialogAlertWithPicBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ytkfdialogContainer, @NonNull View ivHeadContainer, @NonNull ImageView ivHead, @NonNull Group groupHeader, @NonNull TextView ytkfdialogTitle, @NonNull TextView ytkfdialogDesc, @NonNull View btnPositiveBackground, @NonNull TextView btnPositive, @NonNull TextView btnNegative, @NonNull TextView btnBottomNegative, @NonNull TextView btnBelowNegative) {
        this.rootView = rootView;
        this.ytkfdialogContainer = ytkfdialogContainer;
        this.ivHeadContainer = ivHeadContainer;
        this.ivHead = ivHead;
        this.groupHeader = groupHeader;
        this.ytkfdialogTitle = ytkfdialogTitle;
        this.ytkfdialogDesc = ytkfdialogDesc;
        this.btnPositiveBackground = btnPositiveBackground;
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
        this.btnBottomNegative = btnBottomNegative;
        this.btnBelowNegative = btnBelowNegative;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a parent and is not
     * attached anywhere.
     */
    @NonNull
    public static DialogAlertWithPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertWithPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout parameters of the
        // parent's type; attaching is left to the step below, so the root is added at most once
        // and bind always gets the layout's own root rather than the parent.
        View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.dialog_alert_with_pic, parent, false);
        // With attachToParent true, parent must be non-null; the root is appended as the parent's
        // last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertWithPicBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found; the first missing id in this order is the one reported, even if later ones are
        // missing too.
        int id = 0;
        missingId: {
            id = com.vallenix.android.zebraenglish.R.id.ytkfdialog_container;
            ConstraintLayout ytkfdialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (ytkfdialogContainer == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.iv_head_container;
            View ivHeadContainer = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadContainer == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.group_header;
            Group groupHeader = ViewBindings.findChildViewById(rootView, id);
            if (groupHeader == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.ytkfdialog_title;
            TextView ytkfdialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (ytkfdialogTitle == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.ytkfdialog_desc;
            TextView ytkfdialogDesc = ViewBindings.findChildViewById(rootView, id);
            if (ytkfdialogDesc == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.btn_positive_background;
            View btnPositiveBackground = ViewBindings.findChildViewById(rootView, id);
            if (btnPositiveBackground == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.btn_positive;
            TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.btn_negative;
            TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.btn_bottom_negative;
            TextView btnBottomNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnBottomNegative == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.btn_below_negative;
            TextView btnBelowNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnBelowNegative == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeeded; the cast requires the root to be a
            // ConstraintLayout.
            return new DialogAlertWithPicBinding((ConstraintLayout) rootView, ytkfdialogContainer, ivHeadContainer, ivHead, groupHeader, ytkfdialogTitle, ytkfdialogDesc, btnPositiveBackground, btnPositive, btnNegative, btnBottomNegative, btnBelowNegative);
        }
        // getResourceName gives the full name of the id, with package, type and entry, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
