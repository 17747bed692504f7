/*
 * View binding for the product intro replay control layout: a bottom shadow view, a play icon, a
 * custom replay progress bar and a duration label. bind fetches them in that order and throws as
 * soon as one is missing. inflate attaches the layout to a parent and binds the parent, so the
 * parent serves as the root.
 */
package com.vallenix.zebra.live.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.zebra.live.commerce.R;
import com.vallenix.zebra.live.conan.sale.intro.replay.ProductIntroReplayProgressBar;

import java.util.Objects;

public final class MercProductIntroReplayControlViewBinding implements ViewBinding {
    @NonNull
    public final View bottomShadow;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ProductIntroReplayProgressBar progress;
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView videoDuration;

    /**
     * Private; bind is the only path here that builds an instance, and it does so once all four
     * views are found.
     */
    private MercProductIntroReplayControlViewBinding(@NonNull View rootView, @NonNull View bottomShadow, @NonNull ImageView playIcon, @NonNull ProductIntroReplayProgressBar progress, @NonNull TextView videoDuration) {
        this.rootView = rootView;
        this.bottomShadow = bottomShadow;
        this.playIcon = playIcon;
        this.progress = progress;
        this.videoDuration = videoDuration;
    }

    @NonNull
    public static MercProductIntroReplayControlViewBinding bind(@NonNull View view) {
        int id = R.id.bottomShadow;
        // The shadow is looked up as a plain View, so no cast is applied and any view type with
        // this id is accepted.
        View bottomShadow = ViewBindings.findChildViewById(view, id);
        if (bottomShadow != null) {
            id = R.id.playIcon;
            ImageView playIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (playIcon != null) {
                id = R.id.progress;
                // The cast assumes the layout declares this id with the custom progress bar class;
                // a different view type here would throw ClassCastException.
                ProductIntroReplayProgressBar progress = (ProductIntroReplayProgressBar) ViewBindings.findChildViewById(view, id);
                if (progress != null) {
                    id = R.id.videoDuration;
                    TextView videoDuration = (TextView) ViewBindings.findChildViewById(view, id);
                    if (videoDuration != null) {
                        return new MercProductIntroReplayControlViewBinding(view, bottomShadow, playIcon, progress, videoDuration);
                    }
                }
            }
        }
        // id still holds the last id tried, so the message names the first view that was absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static MercProductIntroReplayControlViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        // The inflated children are added directly to viewGroup, which is why the parent is then
        // bound.
        layoutInflater.inflate(R.layout.merc_product_intro_replay_control_view, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // After inflate this is the parent group passed in, not a root created from the layout.
        return this.rootView;
    }
}
