package com.vallenix.engine.sdk.api;

import android.content.Context;
import android.view.View;

import org.webrtc.TextureViewRenderer;

/**
 * Stand-in for the native live engine's video view factory (see LivePlayEngine): a renderer view
 * that stays blank.
 */
public final class VideoRenderViewFactory {

    private VideoRenderViewFactory() {
    }

    public static View CreateRenderer(Context context, VideoRenderConfig config) {
        return new TextureViewRenderer(context);
    }
}
