/*
 * Inflates or wraps the ytkshare_dialog layout and exposes its LinearLayout root, an activities
 * container, a background container and a title text view. inflate routes to bind, which looks up
 * the two real children by id, fills the background field from the root itself, then calls the
 * private constructor. A missing child produces a NullPointerException naming its resource.
 */
package com.vallenix.zebraenglish.zebrashare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.R;

public final class YtkshareDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerActivities;

    /**
     * Refers to the root view, not a separate child; bind assigns it by cast.
     */
    @NonNull
    public final LinearLayout containerBg;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public static YtkshareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YtkshareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout parameters at inflation; the addView below attaches the
        // root when requested and throws if parent is null.
        View root = inflater.inflate(R.layout.ytkshare_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private YtkshareDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerActivities, @NonNull LinearLayout containerBg,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.containerActivities = containerActivities;
        this.containerBg = containerBg;
        this.textTitle = textTitle;
    }

    @NonNull
    public static YtkshareDialogBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.container_activities;
            LinearLayout containerActivities = ViewBindings.findChildViewById(rootView, id);
            if (containerActivities == null) {
                break missingId;
            }

            // No lookup here, so id still holds container_activities; this step cannot break out,
            // and a root that is not a LinearLayout throws ClassCastException instead.
            LinearLayout containerBg = (LinearLayout) rootView;

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new YtkshareDialogBinding((LinearLayout) rootView, containerActivities,
                    containerBg, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
