/*
 * Binds the quality tip: inflate attaches its layout to the caller's parent, and the constructor
 * finds the tip container, the switch-quality text and the switch-low-quality text under it,
 * throwing if any is missing.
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
 * Merge-style binding of the quality tip: the layout is inflated into parent, which is kept as the root.
 */
public final class FeatureQualityTipViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout qualityTip;
    @NonNull
    public final TextView textSwitchQuality;
    @NonNull
    public final TextView switchLowQuality;

    /**
     * Lookups run in field order, so a layout lacking several of these ids reports only the first.
     */
    private FeatureQualityTipViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        qualityTip = find(rootView, R.id.quality_tip);
        textSwitchQuality = find(rootView, R.id.text_switch_quality);
        switchLowQuality = find(rootView, R.id.switch_low_quality);
    }

    @NonNull
    public static FeatureQualityTipViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Returns a binding whose root is parent, which already held any views it had before;
        // those views count in the lookups too.
        inflater.inflate(R.layout.feature_quality_tip_view, parent);
        return new FeatureQualityTipViewBinding(parent);
    }

    /**
     * A view found under the id but of another class is not caught here; it fails with
     * ClassCastException at the field assignment in the constructor.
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
