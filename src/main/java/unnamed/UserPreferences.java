/*
 * Reads and writes string values per key for the current user through one shared
 * UserSerialPreference, taken from AccountManager when the class loads.
 */
package unnamed;

import com.zensazo.android.common.json.IJsonable;
import com.zebra.android.lib.libCommon.LibCommonConfigManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserPreferences {

    @NotNull
    public static final UserSerialPreference prefs;

    static {
        AccountManager.getInstance();
        prefs = AccountManager.getUserIdPreference();
    }

    @Nullable
    public static String getValue(@NotNull String key) {
        int userId = LibCommonConfigManager.getInstance().getUserId();
        String value = prefs.query(prefs.buildQuery("value", "id=? AND key=?"), prefs.stringReader, new Object[]{userId, key});
        // A missing row yields an empty string, so an absent key looks the same as a stored empty
        // value.
        return value == null ? "" : value;
    }

    public static void setValue(@NotNull String key, @Nullable Object data) {
        String writeJson;
        // IJsonable values are stored as their JSON and others as String.valueOf, so the number 5
        // is stored as the text 5.
        if (data instanceof IJsonable) {
            writeJson = ((IJsonable) data).writeJson();
        } else {
            writeJson = String.valueOf(data);
        }

        // Null data deletes the key for the current user instead of storing text.
        if (data == null) {
            int userId = LibCommonConfigManager.getInstance().getUserId();
            // The editor is read from prefs only after prepareEditor, and its user id is set
            // before the change is committed.
            prefs.prepareEditor();
            UserSerialPreference.Editor editor = prefs.editor;

            editor.userId = userId;
            editor.remove(key);
            editor.commit();
            return;
        }

        int userId = LibCommonConfigManager.getInstance().getUserId();
        prefs.prepareEditor();
        UserSerialPreference.Editor editor = prefs.editor;

        editor.userId = userId;
        editor.putString(key, writeJson);
        editor.commit();
    }
}
