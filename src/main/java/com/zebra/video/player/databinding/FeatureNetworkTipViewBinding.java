/*
 * Binds the network tip: inflate attaches its layout to the caller's parent, and the constructor
 * keeps the one switch-network text found under it.
 */
package com.zebra.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.video.player.R;

/**
 * Merge-style binding of the player's network tip: the layout is inflated into parent, which is kept as the root.
 */
public final class FeatureNetworkTipViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView textSwitchNet;

    private FeatureNetworkTipViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The lookup is done inline, without a helper. The exception message names the id as fixed
        // text, so building it needs no resource lookup.
        textSwitchNet = ViewBindings.findChildViewById(rootView, R.id.text_switch_net);
        if (textSwitchNet == null) {
            throw new NullPointerException("Missing required view with ID: text_switch_net");
        }
    }

    @NonNull
    public static FeatureNetworkTipViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Adds to parent; repeating it on the same parent stacks a second tip, and the text found
        // is the earlier one.
        inflater.inflate(R.layout.feature_network_tip_view, parent);
        return new FeatureNetworkTipViewBinding(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
