/*
 * View binding for a layout holding a cover image, a last-frame image and an ExoPlayer PlayerView.
 * inflate adds the layout straight into a parent and then binds against that parent. bind looks up
 * each child by id in a fixed order and returns a binding only if all three are found, otherwise
 * it throws.
 */
package com.vallenix.android.zebraenglish.mediaplayer.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Objects;

import unnamed.MediaPlayerApiIds;
import unnamed.MediaPlayerApiLayouts;

public final class VideoAnimationViewLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView coverView;

    @NonNull
    public final ImageView lastFrameIv;

    @NonNull
    public final PlayerView videoView;

    private VideoAnimationViewLayoutBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull PlayerView playerView) {
        this.rootView = view;
        this.coverView = imageView;
        this.lastFrameIv = imageView2;
        this.videoView = playerView;
    }

    @NonNull
    public static VideoAnimationViewLayoutBinding bind(@NonNull View view) {
        // i is reused for each id, so on failure it still holds the id of the first lookup that
        // returned null.
        int i = MediaPlayerApiIds.coverView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = MediaPlayerApiIds.lastFrameIv;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = MediaPlayerApiIds.videoView;
                PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, i);
                if (playerView != null) {
                    return new VideoAnimationViewLayoutBinding(view, imageView, imageView2, playerView);
                }
            }
        }
        // Reached when any lookup fails. For example, if coverView is found but lastFrameIv is
        // not, i holds lastFrameIv's id and the message gives that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static VideoAnimationViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The parent is required because the layout is attached directly to it and the parent then
        // serves as the binding's root.
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null root and no attachToRoot argument, inflate attaches the layout's
        // contents to viewGroup, and its return value is ignored, so getRoot later returns
        // viewGroup itself.
        layoutInflater.inflate(MediaPlayerApiLayouts.video_animation_view_layout, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
