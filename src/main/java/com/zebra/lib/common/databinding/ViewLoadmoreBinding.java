/*
 * View binding whose layout is inflated into a caller-supplied parent and must contain a
 * ProgressBar, an ImageView and a TextView. bind looks them up in that order and returns only when
 * all three exist; otherwise it throws naming the first missing one. The parent passed to inflate
 * becomes the binding's root.
 */
package com.zebra.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.CommonViewIds;
import unnamed.LayoutIds;

public final class ViewLoadmoreBinding implements ViewBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView retryImage;
    @NonNull
    public final TextView textView;
    @NonNull
    private final View rootView;

    private ViewLoadmoreBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
            @NonNull ImageView retryImage, @NonNull TextView textView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.retryImage = retryImage;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadmoreBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when the block is left it names the first missing view:
        // with progressBar and retryImage found but no textView, id is textView and the message
        // reports that name.
        missingId: {
            id = CommonViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = CommonViewIds.retryImage;
                ImageView retryImage = ViewBindings.findChildViewById(rootView, id);
                if (retryImage != null) {
                    id = CommonViewIds.textView;
                    TextView textView = ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        return new ViewLoadmoreBinding(rootView, progressBar, retryImage, textView);
                    }
                }
                // Reached when retryImage or textView is missing; a missing progressBar skips the
                // inner code and leaves the block at its end with id still set to progressBar.
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a parent attaches the layout's views to it, which is why bind is given
        // parent rather than the view inflate returns.
        inflater.inflate(LayoutIds.view_loadmore, parent);
        return bind(parent);
    }
}
