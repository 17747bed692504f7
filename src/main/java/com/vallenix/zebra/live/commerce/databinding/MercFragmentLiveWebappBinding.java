/*
 * Holds typed references to the views of the merc_fragment_live_webapp layout, each found once by
 * id when the binding is built. inflate builds the layout with no parent and passes the root to
 * bind. bind casts that root to FrameLayout and runs the constructor. getRoot returns that same
 * frame, which is also exposed as content.
 */
package com.vallenix.zebra.live.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.vallenix.zebra.live.commerce.R;
import com.zensazo.android.common.navibar.BackAndTwoButtonBar;

/**
 * View binding for merc_fragment_live_webapp: a sale room web page, its web view over the page's
 * own parts, with loading, failed and coin views; the root is the content frame.
 */
public final class MercFragmentLiveWebappBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final View statusBarPlaceholder;
    @NonNull
    public final BackAndTwoButtonBar titleBar;
    @NonNull
    public final WebView webView;
    @NonNull
    public final FrameLayout liveCommerceOtherPartsContainer;
    @NonNull
    public final FrameLayout customViewContainer;
    @NonNull
    public final FrameLayout mercLoadingContainer;
    @NonNull
    public final View mercLoadingBg;
    @NonNull
    public final FrameLayout failedViewContainer;
    @NonNull
    public final TextView coinTv;
    @NonNull
    public final ImageView coinExceedToast;
    @NonNull
    public final ImageView coinExceedTriangle;

    private MercFragmentLiveWebappBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // content and rootView are one object, so code may use either.
        this.content = rootView;
        this.statusBarPlaceholder = rootView.findViewById(R.id.statusBarPlaceholder);
        this.titleBar = rootView.findViewById(R.id.titleBar);
        this.webView = rootView.findViewById(R.id.webView);
        this.liveCommerceOtherPartsContainer = rootView.findViewById(R.id.liveCommerceOtherPartsContainer);
        this.customViewContainer = rootView.findViewById(R.id.customViewContainer);
        this.mercLoadingContainer = rootView.findViewById(R.id.mercLoadingContainer);
        this.mercLoadingBg = rootView.findViewById(R.id.mercLoadingBg);
        this.failedViewContainer = rootView.findViewById(R.id.failedViewContainer);
        this.coinTv = rootView.findViewById(R.id.coinTv);
        this.coinExceedToast = rootView.findViewById(R.id.coinExceedToast);
        this.coinExceedTriangle = rootView.findViewById(R.id.coinExceedTriangle);
    }

    @NonNull
    public static MercFragmentLiveWebappBinding bind(@NonNull View view) {
        // Throws ClassCastException if the given view is not a FrameLayout, for example if the
        // layout's root were changed to another ViewGroup.
        return new MercFragmentLiveWebappBinding((FrameLayout) view);
    }

    @NonNull
    public static MercFragmentLiveWebappBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false leaves the root unattached, so the
        // caller must add getRoot to a container itself.
        return bind(inflater.inflate(R.layout.merc_fragment_live_webapp, null, false));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
