/*
 * Inflates or wraps the episode_dialog_certificate layout and hands out its LinearLayout root, the
 * activities container and the share image as typed fields. Both inflate overloads end in bind,
 * which resolves the children by id and is the sole caller of the private constructor, so a built
 * instance holds no null field. A required child that cannot be found ends in a
 * NullPointerException naming its resource.
 */
package com.vallenix.zebraenglish.zebrashare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.R;

public final class EpisodeDialogCertificateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root: bind fills it by casting the root view, not by an id lookup.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout containerActivities;

    @NonNull
    public final ImageView imageShare;

    @NonNull
    public static EpisodeDialogCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpisodeDialogCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false lets the root take layout parameters from
        // parent, while attaching stays under attachToParent; parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.episode_dialog_certificate, parent, false);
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

    private EpisodeDialogCertificateBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull LinearLayout containerActivities,
            @NonNull ImageView imageShare) {
        this.rootView = rootView;
        this.container = container;
        this.containerActivities = containerActivities;
        this.imageShare = imageShare;
    }

    @NonNull
    public static EpisodeDialogCertificateBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // Throws ClassCastException if the layout root is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.container_activities;
            LinearLayout containerActivities = ViewBindings.findChildViewById(rootView, id);
            if (containerActivities == null) {
                break missingId;
            }

            id = R.id.image_share;
            ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
            if (imageShare == null) {
                break missingId;
            }

            return new EpisodeDialogCertificateBinding((LinearLayout) rootView, container,
                    containerActivities, imageShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
