/*
 * Binds the zebra_video_dialog_progress layout: a RelativeLayout root holding a back_hotzone
 * FrameLayout, a ProgressBar and a TextView. inflate builds the view and delegates to bind, which
 * resolves each child by ID in a fixed order and throws on the first one missing. containerRoot is
 * not looked up; it is the root view itself cast to RelativeLayout, so containerRoot and getRoot()
 * return the same object.
 */
package com.zebra.zebraui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LessonLayouts;
import unnamed.ZLoadingViewIds;

/**
 * Binding class for layout zebra_video_dialog_progress
 */
public final class ZebraVideoDialogProgressBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout backHotzone;

    @NonNull
    public final RelativeLayout containerRoot;

    @NonNull
    public final ProgressBar dialogProgress;

    @NonNull
    public final TextView dialogText;

    @NonNull
    public static ZebraVideoDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZebraVideoDialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind sees the layout root; when attachToParent is
        // true the root is added afterwards, which needs a non-null parent.
        final View root = inflater.inflate(LessonLayouts.zebra_video_dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ZebraVideoDialogProgressBinding(@NonNull RelativeLayout rootView,
        @NonNull FrameLayout backHotzone, @NonNull RelativeLayout containerRoot,
        @NonNull ProgressBar dialogProgress, @NonNull TextView dialogText) {
        this.rootView = rootView;
        this.backHotzone = backHotzone;
        this.containerRoot = containerRoot;
        this.dialogProgress = dialogProgress;
        this.dialogText = dialogText;
    }

    @NonNull
    public static ZebraVideoDialogProgressBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup breaks out with id still set to the ID just searched, so the
        // exception below names the first missing view in the order back_hotzone, dialog_progress,
        // dialog_text.
        missingId: {
            id = ZLoadingViewIds.back_hotzone;
            FrameLayout backHotzone = ViewBindings.findChildViewById(rootView, id);
            if (backHotzone == null) {
                break missingId;
            }

            // Not a lookup: the root is the container, and this cast throws ClassCastException if
            // the layout root is not a RelativeLayout, even after back_hotzone was found.
            RelativeLayout containerRoot = (RelativeLayout) rootView;

            id = ZLoadingViewIds.dialog_progress;
            ProgressBar dialogProgress = ViewBindings.findChildViewById(rootView, id);
            if (dialogProgress == null) {
                break missingId;
            }

            id = ZLoadingViewIds.dialog_text;
            TextView dialogText = ViewBindings.findChildViewById(rootView, id);
            if (dialogText == null) {
                break missingId;
            }

            return new ZebraVideoDialogProgressBinding((RelativeLayout) rootView, backHotzone,
                containerRoot, dialogProgress, dialogText);
        }
        // Converts the numeric ID to its resource name so the message identifies which view in the
        // layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
