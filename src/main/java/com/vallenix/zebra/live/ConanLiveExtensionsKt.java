/*
 * Converts widget keys, events and states between org.json JSONObject and Gson's tree types, in
 * both directions. Each fromJson fills the object it is given and returns it. Missing numbers are
 * read as zero, and a nested payload or data that fails to parse leaves the old value in place.
 * Each toJson builds a fresh JSONObject and nests the key through toJson(WidgetKey). All Gson
 * parsing shares one Gson instance. Some helpers report failure as a boxed Kotlin Result or as
 * null, while the toJson methods rethrow JSONException unchecked.
 */
package com.vallenix.zebra.live;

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
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ConanLiveExtensionsKt {
    @NotNull
    private static final Gson WIDGET_GSON = new Gson();

    @NotNull
    public static final WidgetKey fromJson(@NotNull WidgetKey widgetKey, @NotNull JSONObject jsonObject) {
        // optInt yields 0 when the field is missing or not numeric, so an absent orgId or widgetId
        // becomes 0, never null.
        widgetKey.setOrgId(Integer.valueOf(jsonObject.optInt("orgId")));
        widgetKey.setWidgetId(Integer.valueOf(jsonObject.optInt("widgetId")));
        return widgetKey;
    }

    @NotNull
    public static final Gson getWIDGET_GSON() {
        return WIDGET_GSON;
    }

    @NotNull
    public static final JSONObject toJson(@NotNull WidgetKey widgetKey) {
        // Writes the two ids under the same names, orgId and widgetId, that fromJson(WidgetKey,
        // ...) reads.
        return jsonObjectOf(TuplesKt.to("orgId", widgetKey.getOrgId()), TuplesKt.to("widgetId", widgetKey.getWidgetId()));
    }

    @NotNull
    public static final JSONObject jsonObjectOf(@NotNull Pair<String, ? extends Object>... args) {
        // The pairs become a map in argument order; with a duplicate key the later pair wins, so
        // (a,1),(a,2) gives {a:2}.
        return new JSONObject(MapsKt.toMap(Arrays.copyOf(args, args.length)));
    }

    /**
     * Returns a boxed {@link Result}: the parsed {@link JsonObject} or a failure.
     */
    @NotNull
    public static final Object toJsonObject(@NotNull JSONObject jsonObject) {
        Object result;
        try {
            // On success the JsonObject itself is returned unwrapped, so callers tell the cases
            // apart by checking for Result.Failure before casting.
            result = WIDGET_GSON.fromJson(jsonObject.toString(), JsonObject.class);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return result;
    }

    @Nullable
    public static final JSONObject toJSONObject(@NotNull JsonObject jsonObject) {
        Object result;
        try {
            result = new JSONObject(jsonObject.toString());
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Any parse failure is turned into null rather than passed to the caller.
        if (result instanceof Result.Failure) {
            return null;
        }
        return (JSONObject) result;
    }

    /**
     * Returns a boxed {@link Result}: the parsed {@link JsonElement} or a failure.
     */
    @NotNull
    public static final Object objectToElement(@Nullable JSONObject jsonObject) {
        Object result;
        try {
            if (jsonObject == null) {
                // A null input becomes a failure value instead of a thrown exception, the same way
                // parse errors are reported.
                result = ResultKt.createFailure(new NullPointerException("obj is null"));
            } else {
                result = WIDGET_GSON.fromJson(jsonObject.toString(), JsonElement.class);
            }
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return result;
    }

    @NotNull
    public static final WidgetEvent fromJson(@NotNull WidgetEvent widgetEvent, @NotNull JSONObject jsonObject) {
        // A missing type or pageId is read as 0, and a missing baseTime as 0L.
        widgetEvent.setType(jsonObject.optInt("type"));
        widgetEvent.setPageId(jsonObject.optInt("pageId"));
        widgetEvent.setBaseTime(jsonObject.optLong("baseTime"));
        JSONObject keyObject = jsonObject.optJSONObject("key");
        // The key is replaced only when a nested object is present; otherwise any key already on
        // the event stays.
        if (keyObject != null) {
            widgetEvent.setKey(fromJson(new WidgetKey(), keyObject));
        }
        try {
            Object payload = jsonObject.opt("payload");
            Unit unit;
            if (payload != null) {
                // The raw value is serialised again and parsed by Gson, so any JSON kind can be
                // held; if this throws, the catch below drops the error and the payload keeps its
                // previous value.
                widgetEvent.setPayload(WIDGET_GSON.fromJson(payload.toString(), JsonElement.class));
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
        } catch (Throwable ignored) {
        }
        return widgetEvent;
    }

    @NotNull
    public static final JSONObject toJson(@NotNull WidgetEvent widgetEvent) {
        try {
            JSONObject jsonObjectOf = jsonObjectOf(TuplesKt.to("type", widgetEvent.getWidgetEventType()), TuplesKt.to("pageId", widgetEvent.getPageId()), TuplesKt.to("baseTime", widgetEvent.getBaseTime()));
            WidgetKey widgetKey = widgetEvent.getWidgetKey();
            if (widgetKey != null) {
                jsonObjectOf.put("key", toJson(widgetKey));
            }
            if (widgetEvent.getData() != null) {
                // The payload may be any JSON value: object, array or primitive.
                jsonObjectOf.put("payload", new JSONTokener(widgetEvent.getData().toString()).nextValue());
            }
            return jsonObjectOf;
        } catch (JSONException e) {
            // Callers get the JSONException unchecked, without a throws clause on this method.
            throw sneakyThrow(e);
        }
    }

    @NotNull
    public static final WidgetState fromJson(@NotNull WidgetState widgetState, @NotNull JSONObject jsonObject) {
        widgetState.setBaseTime(jsonObject.optLong("baseTime"));
        JSONObject keyObject = jsonObject.optJSONObject("key");
        if (keyObject != null) {
            widgetState.setKey(fromJson(new WidgetKey(), keyObject));
        }
        try {
            Object data = jsonObject.opt("data");
            Unit unit;
            if (data != null) {
                // Unlike the event payload, data must parse as a JSON object; an array or
                // primitive makes Gson throw, which is swallowed and leaves the previous data in
                // place.
                widgetState.setData(WIDGET_GSON.fromJson(data.toString(), JsonObject.class));
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
        } catch (Throwable ignored) {
        }
        return widgetState;
    }

    @NotNull
    public static final JSONObject toJson(@NotNull WidgetState widgetState) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("baseTime", widgetState.getBaseTime());
            WidgetKey widgetKey = widgetState.getWidgetKey();
            if (widgetKey != null) {
                jsonObject.put("key", toJson(widgetKey));
            }
            if (widgetState.getData() != null) {
                // Data is parsed again as an object; if its text is not an object, the
                // JSONException escapes to the caller through sneakyThrow.
                jsonObject.put("data", new JSONObject(widgetState.getData().toString()));
            }
            return jsonObject;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to the type parameter is erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(e), so the
        // compiler treats that branch as ending.
        throw (T) throwable;
    }
}
