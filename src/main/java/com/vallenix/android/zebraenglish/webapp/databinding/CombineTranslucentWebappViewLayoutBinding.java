/*
 * Binds one inflated combine_translucent_webapp_view_layout tree: the private constructor looks up
 * each named view once and keeps it in a final field. The fields cover the two see-through blocks,
 * the roundWrap frame, and the same content, proxy container, title bar and loading views as the
 * fully transparent combine binding. Callers build an instance only with inflate. They then add
 * getRoot to the screen, or let inflate add it when attachToParent is true, and reach each view
 * through the fields.
 */
package com.vallenix.android.zebraenglish.webapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.zebraenglish.R;
import com.vallenix.android.zebraenglish.webapp.fragment.WebAppStateView;
import com.zensazo.android.common.navibar.BackAndTwoButtonBar;

/**
 * The views of combine_translucent_webapp_view_layout, the page view of a translucent combine web
 * app page: see-through blocks above (and on tablets below) the page.
 */
public final class CombineTranslucentWebappViewLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View translucentBlock;
    @NonNull
    public final View translucentBlockBottom;
    @NonNull
    public final FrameLayout roundWrap;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final FrameLayout webViewProxyContainer;
    @NonNull
    public final View placeHolderView;
    @NonNull
    public final View statusBarPlaceholder;
    @NonNull
    public final BackAndTwoButtonBar titleBar;
    @NonNull
    public final TextView coinTv;
    @NonNull
    public final FrameLayout customViewContainer;
    @NonNull
    public final WebAppStateView loadingView;

    /**
     * The lookups depend only on view ids, not on nesting, so translucentBlock and
     * translucentBlockBottom resolve wherever they sit in the tree.
     */
    private CombineTranslucentWebappViewLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        translucentBlock = rootView.findViewById(R.id.translucent_block);
        translucentBlockBottom = rootView.findViewById(R.id.translucent_block_bottom);
        roundWrap = rootView.findViewById(R.id.round_wrap);
        content = rootView.findViewById(R.id.content);
        webViewProxyContainer = rootView.findViewById(R.id.web_view_proxy_container);
        placeHolderView = rootView.findViewById(R.id.place_holder_view);
        statusBarPlaceholder = rootView.findViewById(R.id.status_bar_placeholder);
        titleBar = rootView.findViewById(R.id.title_bar);
        coinTv = rootView.findViewById(R.id.coin_tv);
        customViewContainer = rootView.findViewById(R.id.custom_view_container);
        loadingView = rootView.findViewById(R.id.loading_view);
    }

    @NonNull
    public static CombineTranslucentWebappViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and false, so the returned root is detached and its
        // XML layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CombineTranslucentWebappViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets a given parent supply layout params without the inflater attaching
        // the view. Attaching happens only in the addView step below, which throws a
        // NullPointerException when attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.combine_translucent_webapp_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root element has to be a FrameLayout, or this cast throws a
        // ClassCastException.
        return new CombineTranslucentWebappViewLayoutBinding((FrameLayout) root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
