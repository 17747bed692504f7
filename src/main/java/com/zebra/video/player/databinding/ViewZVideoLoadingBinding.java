/*
 * Binds the loading spinner and its background after their layout is merged into a caller's
 * parent, so the parent itself serves as the binding's root. inflate attaches the views first and
 * only then builds the binding. The constructor then looks up both children and throws at once if
 * either one is absent.
 */
package com.zebra.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.video.player.R;

/**
 * Merge-style binding of the loading spinner and its background: the layout is inflated into parent, which is kept as the root.
 */
public final class ViewZVideoLoadingBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View loadingBg;
    @NonNull
    public final ProgressBar loadingAnim;

    private ViewZVideoLoadingBinding(@NonNull View rootView) {
        this.rootView = rootView;
        loadingBg = find(rootView, R.id.loading_bg);
        loadingAnim = find(rootView, R.id.loading_anim);
    }

    @NonNull
    public static ViewZVideoLoadingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with no attach flag adds the inflated views to it, and the lookups in the
        // constructor rely on that.
        inflater.inflate(R.layout.view_z_video_loading, parent);
        return new ViewZVideoLoadingBinding(parent);
    }

    private static <T extends View> T find(View rootView, int id) {
        // findChildViewById skips rootView itself and searches only its descendants.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message carries the full resource name of the id that was not found.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
