/*
 * Binds the quality menu: inflate attaches its layout to the caller's parent, and the constructor
 * looks up nine views under it. These are the menu container, a container for the UHD entry, four
 * quality texts (UHD, UD, HD, LD) and three line views named after neighbouring pairs of those
 * texts. Callers reach each entry and line through its field.
 */
package com.zebra.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.video.player.R;

/**
 * Merge-style binding of the quality menu: the layout is inflated into parent, which is kept as the root.
 */
public final class FeatureQualitySwitchViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout qualityContainer;
    @NonNull
    public final LinearLayout qualityUhdContainer;
    @NonNull
    public final TextView textUhd;
    @NonNull
    public final View lineUhdAndUd;
    @NonNull
    public final TextView textUd;
    @NonNull
    public final View lineUdAndHd;
    @NonNull
    public final TextView textHd;
    @NonNull
    public final View lineHdAndLd;
    @NonNull
    public final TextView textLd;

    /**
     * Views are searched in field order, so the first missing id is the one reported. Each id
     * resolves against the whole tree under parent, so an id that appears twice resolves to its
     * first match.
     */
    private FeatureQualitySwitchViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        qualityContainer = find(rootView, R.id.quality_container);
        qualityUhdContainer = find(rootView, R.id.quality_uhd_container);
        textUhd = find(rootView, R.id.text_uhd);
        lineUhdAndUd = find(rootView, R.id.line_uhd_and_ud);
        textUd = find(rootView, R.id.text_ud);
        lineUdAndHd = find(rootView, R.id.lineUdAndHd);
        textHd = find(rootView, R.id.text_hd);
        lineHdAndLd = find(rootView, R.id.line_hd_and_ld);
        textLd = find(rootView, R.id.text_ld);
    }

    @NonNull
    public static FeatureQualitySwitchViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaches the layout rather than returning a tree; given the same parent twice, the new
        // binding's fields still point at the first copy.
        inflater.inflate(R.layout.feature_quality_switch_view, parent);
        return new FeatureQualitySwitchViewBinding(parent);
    }

    /**
     * Throws NullPointerException naming the resource when nothing under rootView has the id.
     */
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
