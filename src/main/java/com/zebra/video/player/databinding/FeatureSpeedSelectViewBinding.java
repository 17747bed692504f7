/*
 * Binds the speed list: inflate attaches its layout to the caller's parent, and the constructor
 * keeps the speed list container found under it.
 */
package com.zebra.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.video.player.R;

/**
 * Merge-style binding of the speed list: the layout is inflated into parent, which is kept as the root.
 */
public final class FeatureSpeedSelectViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout videoSpeedList;

    private FeatureSpeedSelectViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Checked inline; the error message names the id as fixed text and needs no resources to
        // build.
        videoSpeedList = ViewBindings.findChildViewById(rootView, R.id.video_speed_list);
        if (videoSpeedList == null) {
            throw new NullPointerException("Missing required view with ID: video_speed_list");
        }
    }

    @NonNull
    public static FeatureSpeedSelectViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaches to parent; a repeated call on one parent adds a second list, while the field
        // finds the first.
        inflater.inflate(R.layout.feature_speed_select_view, parent);
        return new FeatureSpeedSelectViewBinding(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
