/*
 * Only the static instance exists, because the constructor is private.
 */
package unnamed;

/**
 * The live service's one LiveResourceListener.
 */
public final class PredownloadResourceListener implements LiveResourceListener {

    public static final PredownloadResourceListener instance = new PredownloadResourceListener();

    private PredownloadResourceListener() {
    }
}
