package com.vallenix.android.projection.tv;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the projection module's view of the overlay shown while a video plays on a TV (TV projection is a device that
 * is not here): it starts hidden and goes away when released.
 */
public abstract class AbsTVProjectionPlayingView extends FrameLayout {
    public AbsTVProjectionPlayingView(Context context) {
        super(context);
    }

    public void initView() {
        setVisibility(View.GONE);
    }

    public void release() {
        setVisibility(View.GONE);
    }
}
