/*
 * Converts widget events, widget states and keys between org.json objects and Gson trees. The read
 * methods fill an existing WidgetEvent or WidgetState from a JSONObject, and the ...ToJson methods
 * build JSONObjects back. The getters pull single fields out of an event's data and return null on
 * any failure. One shared Gson instance does all parsing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent;
import com.vallenix.zebra.live.engine.conan.widget.WidgetKey;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class WidgetJsonUtils {
    @NotNull
    public static final Gson gson = new Gson();

    @NotNull
    public static final void readEvent(@NotNull WidgetEvent event, @NotNull JSONObject json) {
        // Missing or non-numeric fields read as 0 through optInt and optLong.
        event.setType(json.optInt("type"));
        event.setPageId(json.optInt("pageId"));
        event.setBaseTime(json.optLong("baseTime"));
        JSONObject keyJson = json.optJSONObject("key");
        // The key is replaced only when "key" is a JSON object; otherwise the event keeps whatever
        // key it had.
        if (keyJson != null) {
            WidgetKey widgetKey = new WidgetKey();
            widgetKey.setOrgId(keyJson.optInt("orgId"));
            widgetKey.setWidgetId(keyJson.optInt("widgetId"));
            event.setKey(widgetKey);
        }
        try {
            Object payload = json.opt("payload");
            kotlin.Unit unit;
            // payload returns null only for an absent field. An explicit JSON null is JSONObject.NULL,
            // which still reaches Gson.
            if (payload != null) {
                // Gson reparses the payload's JSON text, so nested objects, arrays and primitives
                // all become one JsonElement.
                event.setPayload(gson.fromJson(payload.toString(), JsonElement.class));
                unit = kotlin.Unit.INSTANCE;
            } else {
                unit = null;
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    @NotNull
    public static final void readState(@NotNull WidgetState widgetState, @NotNull JSONObject json) {
        widgetState.setBaseTime(json.optLong("baseTime"));
        JSONObject keyJson = json.optJSONObject("key");
        if (keyJson != null) {
            WidgetKey widgetKey = new WidgetKey();
            widgetKey.setOrgId(keyJson.optInt("orgId"));
            widgetKey.setWidgetId(keyJson.optInt("widgetId"));
            widgetState.setKey(widgetKey);
        }
        try {
            Object data = json.opt("data");
            kotlin.Unit unit;
            if (data != null) {
                // The data is parsed as a JsonObject, so a "data" value that is not an object
                // throws inside the try and is dropped, leaving the state's data unchanged.
                widgetState.setData(gson.fromJson(data.toString(), JsonObject.class));
                unit = kotlin.Unit.INSTANCE;
            } else {
                unit = null;
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    /** The pairs as one JSON object (a video report's ext: its url and position). */
    @SafeVarargs
    @NotNull
    public static JSONObject toJsonObject(@NotNull Pair<String, ?>... pairs) {
        JSONObject json = new JSONObject();
        for (Pair<String, ?> pair : pairs) {
            try {
                // A null second value is stored as JSONObject.NULL, so the key is kept, and a
                // later pair with the same key overwrites an earlier one. put rejects a NaN or
                // infinite number, and that JSONException is rethrown wrapped in
                // IllegalArgumentException.
                json.put(pair.getFirst(), pair.getSecond() == null ? JSONObject.NULL : pair.getSecond());
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return json;
    }

    @Nullable
    public static final JSONObject toJSONObject(@NotNull JsonObject jsonObject) {
        Object result;
        try {
            // Round-trips through JSON text: org.json parses Gson's toString output again, and any
            // failure yields null instead of an exception.
            result = (new JSONObject(jsonObject.toString()));
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (JSONObject) ((result instanceof Result.Failure) ? null : result);
    }

    @NotNull
    public static final Object toJsonElement(@Nullable JSONObject json) {
        // Returns the JsonElement on success. On null input or a parse error it returns the
        // Result.Failure object itself, not null, so callers must test for it.
        Object result;
        try {
            if (json == null) {
                throw new NullPointerException("obj is null");
            }
            result = gson.fromJson(json.toString(), JsonElement.class);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return result;
    }

    @Nullable
    public static final String getExt(@NotNull WidgetEvent widgetEvent) {
        Intrinsics.checkNotNullParameter(widgetEvent, "<this>");
        Object result;
        try {
            // Any break in the chain throws and ends as null: null data, data that is not an
            // object, a missing "ext" field, or a value getAsString cannot read.
            result = (widgetEvent.getData().getAsJsonObject().get("ext").getAsString());
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        if ((result instanceof Result.Failure)) {
            result = null;
        }
        return (String) result;
    }

    @Nullable
    public static final String getInstruction(@NotNull WidgetEvent widgetEvent) {
        Intrinsics.checkNotNullParameter(widgetEvent, "<this>");
        Object result;
        try {
            // Same null-on-failure chain as getExt, for the "instruction" field.
            result = (widgetEvent.getData().getAsJsonObject().get("instruction").getAsString());
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        if ((result instanceof Result.Failure)) {
            result = null;
        }
        return (String) result;
    }

    @Nullable
    public static final Integer getInstructionType(@NotNull WidgetEvent widgetEvent) {
        Intrinsics.checkNotNullParameter(widgetEvent, "<this>");
        Object result;
        try {
            // getAsInt boxes the number. A string primitive such as "3" also parses, while a
            // missing or non-numeric field gives null.
            result = (widgetEvent.getData().getAsJsonObject().get("instructionType").getAsInt());
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (Integer) ((result instanceof Result.Failure) ? null : result);
    }

    @NotNull
    public static final JSONObject eventToJson(@NotNull WidgetEvent widgetEvent) {
        try {
            Intrinsics.checkNotNullParameter(widgetEvent, "<this>");
            // The three top-level fields are always written, and key and payload only when
            // present; these are the names readEvent reads. The data is reparsed as org.json text
            // under "payload", so data that is not a JSON object throws JSONException, which is
            // rethrown through sneakyThrow.
            JSONObject jsonObject = jsonObjectOf(new Pair[]{new Pair("type", widgetEvent.getWidgetEventType()), new Pair("pageId", widgetEvent.getPageId()), new Pair("baseTime", widgetEvent.getBaseTime())});
            WidgetKey widgetKey = widgetEvent.getWidgetKey();
            if (widgetKey != null) {
                jsonObject.put("key", keyToJson(widgetKey));
            }
            if (widgetEvent.getData() != null) {
                jsonObject.put("payload", new JSONObject(widgetEvent.getData().toString()));
            }
            return jsonObject;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @NotNull
    public static final JSONObject keyToJson(@NotNull WidgetKey widgetKey) {
        return jsonObjectOf(new Pair[]{new Pair("orgId", widgetKey.getOrgId()), new Pair("widgetId", widgetKey.getWidgetId())});
    }

    @NotNull
    public static final JSONObject stateToJson(@NotNull WidgetState widgetState) {
        try {
            Intrinsics.checkNotNullParameter(widgetState, "<this>");
            JSONObject json = new JSONObject();
            json.put("baseTime", widgetState.getBaseTime());
            WidgetKey widgetKey = widgetState.getWidgetKey();
            if (widgetKey != null) {
                json.put("key", keyToJson(widgetKey));
            }
            if (widgetState.getData() != null) {
                // Writes baseTime, key and data, the same names readState reads; as in
                // eventToJson, data that is not a JSON object throws.
                json.put("data", new JSONObject(widgetState.getData().toString()));
            }
            return json;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @NotNull
    public static final JSONObject jsonObjectOf(@NotNull Pair<String, ? extends Object>... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // mapOf keeps the last value for a repeated key: ("a", 1) then ("a", 2) gives {"a": 2}.
        return new JSONObject(kotlin.collections.MapsKt.mapOf(Arrays.copyOf(args, args.length)));
    }

    // rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the original exception is thrown unchanged
        // and no RuntimeException is ever returned; the callers' throw statements never run.
        throw (T) thrown;
    }
}
