package org.webrtc;

import android.content.Context;
import android.view.TextureView;

/**
 * Stand-in for the live engine's WebRTC video renderer on a TextureView (not in the served WebRTC
 * build): a plain TextureView that the engine stand-in never draws into.
 */
public class TextureViewRenderer extends TextureView {

    public TextureViewRenderer(Context context) {
        super(context);
    }

    /**
     * Drops the last frame shown.
     */
    public void clearImage() {
    }
}
