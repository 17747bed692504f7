package com.vallenix.android.projection.mirror;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the projection module's view shown while the screen is mirrored to a TV (a device
 * that is not here).
 */
public abstract class AbsMirrorProjectionView extends FrameLayout {
    public AbsMirrorProjectionView(Context context) {
        super(context);
    }
}
