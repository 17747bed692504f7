/*
 * View binding for the default loading layout, exposing the loading_spinner container and
 * progress_bar found under a root view. inflate adds the layout straight into the parent and binds
 * the parent, so getRoot returns that parent rather than a new view.
 */
package com.vallenix.android.zenglish.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutResources;
import unnamed.ViewIds;

public final class LayoutLoadingDefaultBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout loadingSpinner;

    @NonNull
    public final ProgressBar progressBar;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    private LayoutLoadingDefaultBinding(@NonNull View rootView, @NonNull LinearLayout loadingSpinner, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.loadingSpinner = loadingSpinner;
        this.progressBar = progressBar;
    }

    @NonNull
    public static LayoutLoadingDefaultBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The parent is required because the layout is attached into it, and a null parent throws
        // NullPointerException with the message parent.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(LayoutResources.layout_loading_default, viewGroup);
        return bind(viewGroup);
    }

    @NonNull
    public static LayoutLoadingDefaultBinding bind(@NonNull View view) {
        // id always holds the ID last looked up, so when a lookup fails the message names that
        // view. For example, a missing progress_bar yields its resource name, not
        // loading_spinner's.
        int id = ViewIds.loading_spinner;
        LinearLayout loading = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (loading != null) {
            id = ViewIds.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                return new LayoutLoadingDefaultBinding(view, loading, progressBar);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
