/*
 * Binds the language tip: inflate attaches the tip layout to the caller's parent, and the
 * constructor looks up the tip container and its switch-language text under it, failing if either
 * is absent.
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
 * Merge-style binding of the language tip: the layout is inflated into parent, which is kept as the root.
 */
public final class FeatureLanguageTipViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout languageTip;
    @NonNull
    public final TextView textSwitchLanguage;

    /**
     * languageTip is looked up before textSwitchLanguage; if languageTip is missing, the exception
     * names it and textSwitchLanguage is never searched for.
     */
    private FeatureLanguageTipViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        languageTip = find(rootView, R.id.language_tip);
        textSwitchLanguage = find(rootView, R.id.text_switch_language);
    }

    @NonNull
    public static FeatureLanguageTipViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The value this inflate returns, parent itself, is dropped; the binding wraps parent
        // directly.
        inflater.inflate(R.layout.feature_language_tip_view, parent);
        return new FeatureLanguageTipViewBinding(parent);
    }

    /**
     * Only descendants of rootView are searched; a view of the wrong class surfaces as
     * ClassCastException where the result is assigned.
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
