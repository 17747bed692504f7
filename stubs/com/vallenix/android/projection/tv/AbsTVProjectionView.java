package com.vallenix.android.projection.tv;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the projection module's view of the list of TVs to project to (TV projection is a device that
 * is not here).
 */
public abstract class AbsTVProjectionView extends FrameLayout {
    public AbsTVProjectionView(Context context) {
        super(context);
    }
}
