/*
 * Keeps one wrapper per SharedPreferences file name, so every factory call with the same id and
 * storage returns the same instance. The file name is "cache_store_" plus the id's text, or
 * "default" when the id is null, plus "_" and the storage name when one is given. For example, id
 * 42 with storage "lesson" gives "cache_store_42_lesson". Reads go straight to the preferences
 * with a caller's default. Writes go through put, which picks the typed editor call from the
 * value's runtime class.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;

/**
 * Small key-value stores of the app, one per name (a store name or a user id) and optional storage
 * name, kept in the app's private preferences. The factories are several names for one lookup.
 */
public final class CacheStore {
    /** The stores opened so far, by file name. */
    public static final LinkedHashMap<String, CacheStore> stores = new LinkedHashMap<>();
    /** The app's default store. */
    public static final CacheStore prefs = getStore(null, null);

    private final SharedPreferences preferences;

    /**
     * Private, so instances come only from getStore, which keeps the one-instance-per-file rule.
     */
    private CacheStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The store named by id (a name or a user id; null for the default one) and storage. */
    public static synchronized CacheStore getStore(Object id, String storage) {
        // A null id with a null storage gives "cache_store_default". A string id "default" maps to
        // that same file.
        String file = "cache_store_" + (id == null ? "default" : id) + (storage == null ? "" : "_" + storage);
        // The method is synchronized, so two threads asking for a new name still create and cache
        // only one instance. Entries are never removed, so every opened store stays for the life
        // of the process.
        CacheStore store = stores.get(file);
        if (store == null) {
            // Needs the application from AppContext to be available already, including when the
            // static prefs field is initialized as the class loads.
            store = new CacheStore(AppContext.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE));
            stores.put(file, store);
        }
        return store;
    }

    /**
     * This method and every factory below it pass straight to getStore; an id and a user id are
     * treated the same way.
     */
    public static CacheStore getCache(Object id, String storage) {
        return getStore(id, storage);
    }

    public static CacheStore of(Object id, String storage) {
        return getStore(id, storage);
    }

    public static CacheStore forUser(Object userId, String storage) {
        return getStore(userId, storage);
    }

    public static CacheStore get(Object id, String storage) {
        return getStore(id, storage);
    }

    public static CacheStore getInstance(Object id, String storage) {
        return getStore(id, storage);
    }

    public static CacheStore open(Object id, String storage) {
        return getStore(id, storage);
    }

    public static CacheStore getUserInstance(Object userId, String storage) {
        return getStore(userId, storage);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Same as getInt(key, defaultValue), with the arguments in reverse order.
     */
    public int getInt(int defaultValue, String key) {
        return preferences.getInt(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /** When the app's caches were last cleared (ms), 0 if never. */
    public long getLastClearTime() {
        return preferences.getLong("cache_last_clear", 0L);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null value removes the key instead of storing it, so put(key, null) has the same
        // effect as remove(key).
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and writes to disk in the background, without reporting
        // failure.
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    /**
     * Same as putLong(key, value), with the arguments in reverse order.
     */
    public void putLong(long value, String key) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Empties only this store's file. Other stores are untouched, and this instance stays in the
     * map.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
