package com.vallenix.android.projection.tv;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the projection module's view of the list of TVs to project to (TV projection is a device that
 * is not here): it shows and hides, finds no TV, and so is never connected.
 */
public abstract class AbsTVProjectionView extends FrameLayout {
    public AbsTVProjectionView(Context context) {
        super(context);
    }

    /** Starts hidden until shown. */
    public void initView() {
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public boolean isConnected() {
        return false;
    }

    /** With no network no TV can be found: the list goes away. */
    public void onNetworkUnavailable() {
        setVisibility(View.GONE);
    }

    public void onNetworkAvailable() {
    }
}
