package com.vallenix.android.projection.mirror;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the projection module's view shown while the screen is mirrored to a TV (a device
 * that is not here): it shows and hides, and never reports a running mirror.
 */
public abstract class AbsMirrorProjectionView extends FrameLayout {
    public AbsMirrorProjectionView(Context context) {
        super(context);
    }

    /** Shows the view. */
    public void setup() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /** With no network the mirror cannot run: the view goes away. */
    public void onNetworkUnavailable() {
        hide();
    }

    /** No TV is here, so the mirror never runs. */
    public boolean isProjecting() {
        return false;
    }
}
