package com.vallenix.zebra.live.helper;

/**
 * Lends a member's video to another module: switchTo moves the video into that module's container
 * and returns a token, and the holder of the current token alone may act on it or switch it back to
 * the video's own container.
 */
public abstract class AVideoSwitcher<T> {

    private Object token;

    /**
     * The video's own container.
     */
    public abstract T getV();

    public abstract void realSwitchTo(T container);

    public abstract void realSwitchBack(T container);

    public Object switchTo(T container) {
        token = new Object();
        realSwitchTo(container);
        return token;
    }

    public void switchBack(Object token) {
        if (isValidToken(token)) {
            this.token = null;
            realSwitchBack(getV());
        }
    }

    public boolean isValidToken(Object token) {
        return token != null && token == this.token;
    }
}
