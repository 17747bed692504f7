package com.vallenix.zebra.live.ui;

/**
 * The rooms' play bars (head and bottom bars over the room).
 */
public final class PlayBar {

    private PlayBar() {
    }

    /**
     * Told when the bars show or hide.
     */
    public interface PlayBarStatusListener {
        void onVisible();

        void onGone();

        void onToggle(boolean visible);
    }
}
