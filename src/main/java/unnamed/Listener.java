package unnamed;

import java.util.Map;

/**
 * The part of a {@link ServiceHost} that the host-change source (NetworkTools) talks to: the callbacks to
 * run when the environment changes, and the hosts of the current environment.
 */
public abstract class Listener {
    /** Callbacks run with the new environment's name; any of them may be set. */
    public ParcelFactory.ParcelStringCallback callback;
    public ParcelFactory.ParcelStringCallback onHostChangedListener;
    public ParcelFactory.ParcelStringCallback initializer;
    public ParcelFactory.ParcelStringCallback parcelHelper;
    public ParcelFactory onHostChange;

    /** The source this listener is registered with; it holds the current environment's name. */
    public EventSource source;

    /** Runs every callback that is set. */
    public void notifyHost(String name) {
        if (callback != null) {
            callback.onHostChanged(name);
        }
        if (onHostChangedListener != null) {
            onHostChangedListener.onHostChanged(name);
        }
        if (initializer != null) {
            initializer.onHostChanged(name);
        }
        if (parcelHelper != null) {
            parcelHelper.onHostChanged(name);
        }
        if (onHostChange != null) {
            onHostChange.onHostChange(name);
        }
    }

    /** The hosts of the current environment. */
    public abstract Map<String, HostEntry> currentEntries();

    public Holder createHolder() {
        return new Holder(currentEntries());
    }

    public Holder getRegistry() {
        return createHolder();
    }

    public static final class Holder {
        public final Map<String, HostEntry> entries;
        public final Map<String, HostEntry> entryMap;

        Holder(Map<String, HostEntry> entries) {
            this.entries = entries;
            this.entryMap = entries;
        }
    }

    /**
     * A host-change callback. Implementations override the one method they use; the others hand the
     * call on, so whichever one is overridden is reached.
     */
    public interface ParcelStringCallback {
        default void onHostChanged(String name) {
            onServiceChanged(name);
        }

        default void onNameAvailable(String name) {
            onHostChanged(name);
        }

        default void onServiceChanged(String name) {
            initService(name);
        }

        default void initService(String name) {
            onResult(name);
        }

        default void onResult(String name) {
            onChanged(name);
        }

        default void onChanged(String name) {
            initialize(name);
        }

        default void initialize(String name) {
            createWebAppService(name);
        }

        default void createWebAppService(String name) {
            onValue(name);
        }

        default void onValue(String name) {
        }
    }
}
