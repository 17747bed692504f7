package unnamed;

import com.google.gson.Gson;

/**
 * The developer settings: each switch or value is kept as text under its key, e.g.
 * "debug.window.enabled" = "true".
 */
public final class DebugConfig {
    public static final StoreHolder store = new StoreHolder(AppContext.getApplication());
    public static final Gson gson = new Gson();
    /** Extra diagnostics in the SDKs' own logs. */
    public static boolean debugEnabled;

    private DebugConfig() {
    }

    public static String getString(String key) {
        return store.getString(key);
    }

    public static void put(String key, Object value) {
        store.putString(key, String.valueOf(value));
    }

    public static void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public static String read(String key) {
        return store.getString(key);
    }

    public static void write(String key, String value) {
        store.putString(key, value);
    }
}
