/*
 * Dims the given view to 0.6 alpha on ACTION_DOWN and restores full opacity on ACTION_UP or
 * ACTION_CANCEL. The owning view must forward its touch events to onTouchEvent.
 */
package com.vallenix.zebra.live.ui.widget.pressable;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a view as pressed (dimmed) while a finger is down on it.
 */
public class PressableHelper {
    private static final float PRESSED_ALPHA = 0.6f;

    private final View view;

    public PressableHelper(View view) {
        this.view = view;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL restores the view too, so a gesture taken over by a parent doesn't leave it
            // dimmed.
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                break;
            default:
                break;
        }
    }
}
