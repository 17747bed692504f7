/*
 * Holds the header fields of an old Frog client record and round-trips them through JSON. toJson
 * writes every field, with keyValues as a nested object, and the JSON constructor reads them back.
 * equals compares every field, while hashCode uses only five of them.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The header of the old Frog client's records: who sends them from which device and session.
 * Records whose headers are equal are uploaded together.
 */
public final class FrogHeaderKey {
    public int userId;
    public int productId;
    public String deviceId = "";
    public String appVersion = "";
    public String osVersion = "";
    public String deviceModel = "";
    public String channel = "";
    public String network = "";
    public String carrier = "";
    public int screenWidth;
    public int screenHeight;
    public int dpi;
    public String sessionId = "";
    /**
     * LinkedHashMap keeps extra keys in insertion order, but Map.equals compares contents only, so
     * order never affects equality.
     */
    public final Map<String, String> keyValues = new LinkedHashMap<>();

    public FrogHeaderKey() {
    }

    /** Reads a header written by {@link #toJson()}. */
    public FrogHeaderKey(JSONObject json) throws JSONException {
        userId = json.optInt("userId");
        // productId alone uses getInt, so JSON without it throws JSONException, which FrogRecord
        // passes on. Other missing fields fall back to 0 or "".
        productId = json.getInt("productId");
        deviceId = json.optString("deviceId");
        appVersion = json.optString("appVersion");
        osVersion = json.optString("osVersion");
        deviceModel = json.optString("deviceModel");
        channel = json.optString("channel");
        network = json.optString("network");
        carrier = json.optString("carrier");
        screenWidth = json.optInt("screenWidth");
        screenHeight = json.optInt("screenHeight");
        dpi = json.optInt("dpi");
        sessionId = json.optString("sessionId");
        JSONObject values = json.optJSONObject("keyValues");
        if (values != null) {
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString gives a non-string value's string form, so a stored 3 is read back as
                // "3".
                keyValues.put(key, values.optString(key));
            }
        }
    }

    public JSONObject toJson() throws JSONException {
        // The extra pairs are nested under "keyValues", which the JSON constructor reads back with
        // optJSONObject.
        return new JSONObject().put("userId", userId).put("productId", productId).put("deviceId", deviceId)
                .put("appVersion", appVersion).put("osVersion", osVersion).put("deviceModel", deviceModel)
                .put("channel", channel).put("network", network).put("carrier", carrier)
                .put("screenWidth", screenWidth).put("screenHeight", screenHeight).put("dpi", dpi)
                .put("sessionId", sessionId).put("keyValues", new JSONObject(keyValues));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FrogHeaderKey)) {
            return false;
        }
        FrogHeaderKey that = (FrogHeaderKey) other;
        return userId == that.userId && productId == that.productId && screenWidth == that.screenWidth
                && screenHeight == that.screenHeight && dpi == that.dpi && Objects.equals(deviceId, that.deviceId)
                && Objects.equals(appVersion, that.appVersion) && Objects.equals(osVersion, that.osVersion)
                && Objects.equals(deviceModel, that.deviceModel) && Objects.equals(channel, that.channel)
                && Objects.equals(network, that.network) && Objects.equals(carrier, that.carrier)
                && Objects.equals(sessionId, that.sessionId) && keyValues.equals(that.keyValues);
    }

    @Override
    public int hashCode() {
        // These five fields are all compared by equals, so equal headers always hash alike.
        // Headers that differ only in other fields share a hash.
        return Objects.hash(userId, productId, deviceId, appVersion, sessionId);
    }
}
