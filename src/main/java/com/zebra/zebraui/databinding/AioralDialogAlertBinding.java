/*
 * Binds the alert dialog layout: a FrameLayout root holding a container with a title, a
 * description, a divider, and negative and positive buttons. inflate creates the view tree, and
 * bind looks up each required child by id. bind builds the binding only when all seven children
 * are present. If any child is missing, bind throws a NullPointerException that names that child's
 * resource.
 */
package com.zebra.zebraui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout aioral_dialog_alert. */
public final class AioralDialogAlertBinding implements ViewBinding {
    /**
     * This is the same object as the view passed to bind, kept here as its FrameLayout type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View dialogRoot;

    @NonNull
    public final ConstraintLayout ytkfdialogContainer;

    @NonNull
    public final TextView ytkfdialogTitle;

    @NonNull
    public final TextView ytkfdialogDesc;

    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final TextView btnNegative;

    @NonNull
    public final TextView btnPositive;

    private AioralDialogAlertBinding(@NonNull FrameLayout rootView, @NonNull View dialogRoot, @NonNull ConstraintLayout ytkfdialogContainer, @NonNull TextView ytkfdialogTitle, @NonNull TextView ytkfdialogDesc, @NonNull View dividerMiddle, @NonNull TextView btnNegative, @NonNull TextView btnPositive) {
        this.rootView = rootView;
        this.dialogRoot = dialogRoot;
        this.ytkfdialogContainer = ytkfdialogContainer;
        this.ytkfdialogTitle = ytkfdialogTitle;
        this.ytkfdialogDesc = ytkfdialogDesc;
        this.dividerMiddle = dividerMiddle;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AioralDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout detached, with no parent to take layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AioralDialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards gives the root
        // parent's layout params. It also returns the inflated root itself rather than parent.
        View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.aioral_dialog_alert, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AioralDialogAlertBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup fails the break leaves it set
        // to the first missing view.
        int id = 0;
        // Each lookup that finds nothing breaks out of this labeled block; the return inside it
        // runs only when all seven lookups succeed.
        missingId: {
            id = com.vallenix.android.zebraenglish.R.id.dialog_root;
            // findChildViewById searches rootView's descendants, not rootView itself, and returns
            // null when nothing matches.
            View dialogRoot = ViewBindings.findChildViewById(rootView, id);
            if (dialogRoot == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.ytkfdialog_container;
            ConstraintLayout ytkfdialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (ytkfdialogContainer == null) {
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
            id = com.vallenix.android.zebraenglish.R.id.divider_middle;
            View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
            if (dividerMiddle == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.btn_negative;
            TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.btn_positive;
            TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new AioralDialogAlertBinding((FrameLayout) rootView, dialogRoot, ytkfdialogContainer, ytkfdialogTitle, ytkfdialogDesc, dividerMiddle, btnNegative, btnPositive);
        }
        // This line is reached only through a break, so id names the view that was not found. For
        // example, if btn_positive alone is missing, its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
