/*
 * Static pass-throughs to a ConfigStore's own put and get methods, plus one Gson parse of JSON
 * text into a list.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/** Reads and writes values of a {@link ConfigStore}, and parses JSON lists. */
public class JsonParser {
    private static final Gson GSON = new Gson();

    public static void putString(ConfigStore store, String key, String value) {
        store.putString(key, value);
    }

    public static void putBoolean(ConfigStore store, String key, boolean value) {
        store.putBoolean(key, value);
    }

    public static boolean getBoolean(ConfigStore store, String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    /**
     * listType must describe the generic list type, for example
     * TypeToken<List<Foo>>(){}.getType(); with a raw List.class the elements come back as Gson's
     * default maps.
     */
    public static <T> List<T> parseList(String json, Type listType) {
        return GSON.fromJson(json, listType);
    }
}
