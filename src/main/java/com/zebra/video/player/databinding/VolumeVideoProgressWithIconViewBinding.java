/*
 * Binds the volume or brightness tip's icon and its progress bar after their layout is merged into
 * a caller's parent, which stays the root.
 */
package com.zebra.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.skydoves.progressview.ProgressView;
import com.zebra.video.player.R;

/**
 * Merge-style binding of the volume/brightness tip: the icon and its bar are inflated into parent, which is kept as the root.
 */
public final class VolumeVideoProgressWithIconViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ProgressView progressView;

    private VolumeVideoProgressWithIconViewBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        // findViewById searches parent and all its descendants depth-first, so the first view with
        // each id is taken, including any that parent held before inflation.
        icon = rootView.findViewById(R.id.icon);
        progressView = rootView.findViewById(R.id.progress_view);
    }

    @NonNull
    public static VolumeVideoProgressWithIconViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is attached to parent here, before the constructor looks up its views.
        inflater.inflate(R.layout.volume_video_progress_with_icon_view, parent);
        return new VolumeVideoProgressWithIconViewBinding(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
