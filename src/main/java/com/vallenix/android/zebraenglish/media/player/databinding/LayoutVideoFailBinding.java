/*
 * Inflates the video fail layout into a caller's container and binds its one text view; getRoot
 * returns that container, not a view of the layout. The text view is looked up among the
 * container's children right after inflating.
 */
package com.vallenix.android.zebraenglish.media.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.zebraenglish.R;

/**
 * Merge-style binding of the course video screen's fail text: the layout is inflated into parent, which is kept as the root.
 */
public final class LayoutVideoFailBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView videoFailText;

    private LayoutVideoFailBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Done in the constructor, so a layout lacking the id fails here rather than leaving
        // videoFailText unset.
        videoFailText = find(rootView, R.id.video_fail_text);
    }

    @NonNull
    public static LayoutVideoFailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the layout's views to parent.
        inflater.inflate(R.layout.layout_video_fail, parent);
        return new LayoutVideoFailBinding(parent);
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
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
