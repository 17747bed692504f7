package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

/**
 * JSON to and from the live rooms' data classes, through Gson. fromJson gives null for missing or
 * malformed JSON; decode lets a malformed text throw.
 */
public final class JsonDecoder {
    private static final Gson GSON = new Gson();

    private JsonDecoder() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> T fromJson(JsonElement json, Class<T> clazz) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> T decode(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
