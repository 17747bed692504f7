/*
 * Keeps direct references to the views of one combine_webapp_view_layout tree, the variant with
 * the most views. Alongside the title bar, content and proxy container it has
 * projectionViewContainer, fullscreenContainer and two coin image views. Creation goes only
 * through inflate, whose private constructor resolves every view id once into final fields. After
 * that, callers attach getRoot, or let inflate attach it, and use the fields for the lifetime of
 * that one tree.
 */
package com.vallenix.android.zebraenglish.webapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.zebraenglish.R;
import com.vallenix.android.zebraenglish.webapp.fragment.WebAppStateView;
import com.zensazo.android.common.navibar.BackAndTwoButtonBar;

/** The views of combine_webapp_view_layout, the page view of a combine web app page with a title bar. */
public final class CombineWebappViewLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View statusBarPlaceholder;
    @NonNull
    public final BackAndTwoButtonBar titleBar;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final FrameLayout webViewProxyContainer;
    @NonNull
    public final FrameLayout projectionViewContainer;
    @NonNull
    public final TextView coinTv;
    @NonNull
    public final ImageView coinExceedToast;
    @NonNull
    public final ImageView coinExceedTriangle;
    @NonNull
    public final FrameLayout customViewContainer;
    @NonNull
    public final FrameLayout fullscreenContainer;
    @NonNull
    public final WebAppStateView loadingView;

    /**
     * Every id is looked up from the root once, at construction; the fields are final, so they
     * keep pointing at these view objects for as long as the binding lives.
     */
    private CombineWebappViewLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        statusBarPlaceholder = rootView.findViewById(R.id.status_bar_placeholder);
        titleBar = rootView.findViewById(R.id.title_bar);
        content = rootView.findViewById(R.id.content);
        webViewProxyContainer = rootView.findViewById(R.id.web_view_proxy_container);
        projectionViewContainer = rootView.findViewById(R.id.projection_view_container);
        coinTv = rootView.findViewById(R.id.coin_tv);
        coinExceedToast = rootView.findViewById(R.id.coin_exceed_toast);
        coinExceedTriangle = rootView.findViewById(R.id.coin_exceed_triangle);
        customViewContainer = rootView.findViewById(R.id.custom_view_container);
        fullscreenContainer = rootView.findViewById(R.id.fullscreen_container);
        loadingView = rootView.findViewById(R.id.loading_view);
    }

    @NonNull
    public static CombineWebappViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Calling with no parent and no attach yields a detached root whose XML layout params are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CombineWebappViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, even when a parent is given; the parent only shapes the
        // layout params. The addView below does the attaching, and it throws a
        // NullPointerException if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.combine_webapp_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If the layout's root element is anything other than a FrameLayout, this cast throws a
        // ClassCastException.
        return new CombineWebappViewLayoutBinding((FrameLayout) root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
