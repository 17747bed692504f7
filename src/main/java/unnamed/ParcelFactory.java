package unnamed;

/**
 * Told the environment's name whenever the app's host setting changes (see {@link ServiceHost}).
 */
public interface ParcelFactory {
    void onHostChange(String name);

    /** A host-change callback; see {@link Listener.ParcelStringCallback}. */
    interface ParcelStringCallback extends Listener.ParcelStringCallback {
    }
}
