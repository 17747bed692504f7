/*
 * Wraps the "debug_config" shared preferences file, private to the app, behind contains, getString
 * and putString; each call reads or writes that one file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The developer settings' key-value store.
 */
public final class StoreHolder {
    private final SharedPreferences preferences;

    public StoreHolder(Context context) {
        this.preferences = context.getSharedPreferences("debug_config", Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key) {
        // Returns null when the key has never been written.
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getString sees the new value.
        preferences.edit().putString(key, value).apply();
    }
}
