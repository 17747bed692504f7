/*
 * View binding for the green progress loading layout, whose root is a LinearLayout with no child
 * views bound.
 */
package com.vallenix.android.zenglish.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutResources;

public final class LayoutLoadingGreenProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;


    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    private LayoutLoadingGreenProgressBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutLoadingGreenProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached, with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutLoadingGreenProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates against the parent to get layout params but never attaches there. Attaching
        // happens only through addView when z is true, and z true with a null parent throws.
        View it = layoutInflater.inflate(LayoutResources.layout_loading_green_progress, viewGroup, false);
        if (z) {
            viewGroup.addView(it);
        }
        return bind(it);
    }

    @NonNull
    public static LayoutLoadingGreenProgressBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the root to be a LinearLayout, and any other view throws
        // ClassCastException.
        return new LayoutLoadingGreenProgressBinding((LinearLayout) view);
    }
}
