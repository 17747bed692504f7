/*
 * Reads values from one preferences file with defaults chosen by the caller, and writes each
 * change at once. Every put and remove opens its own editor and applies it asynchronously, so
 * separate puts are never grouped into one write. prepareEditor instead opens one shared editor
 * held in the public field and leaves committing it to whoever uses that field.
 */
package unnamed;

import android.content.SharedPreferences;

/** A key-value table of a {@link DatabaseBase}. */
public class ConfigStore {
    private final SharedPreferences preferences;

    /** The editor that prepareEditor opened, for changes written together by its commit or apply. */
    public SharedPreferences.Editor editor;

    public ConfigStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Repeated calls reuse the editor that is already open rather than starting a fresh one.
     */
    public void prepareEditor() {
        if (editor == null) {
            editor = preferences.edit();
        }
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * A missing key reads as 0.
     */
    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * clear followed by apply empties the whole preferences file, which removes every key of this
     * table.
     */
    public void removeAll() {
        preferences.edit().clear().apply();
    }
}
