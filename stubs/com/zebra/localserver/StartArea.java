package com.zebra.localserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The endpoints of the app's start: the switch (remote config) table the app reads at start, the
 * device activation that the app sends for a logged-in user, and the version of the privacy protocol
 * that users must have agreed to.
 */
final class StartArea implements LocalApiServer.Area {

    @Override
    public void register(LocalApiServer server) {
        // The app's switches, from data/switches.json.
        server.on("GET", "/conan-growth-app-config/android/switches",
                request -> LocalApiServer.Response.result(LocalApiServer.data("switches.json")));

        // The newest privacy protocol version, from data/privacy-version.json.
        server.on("GET", "/conan-user/android/privacy/version",
                request -> LocalApiServer.Response.result(LocalApiServer.data("privacy-version.json")));

        // Records the device a user runs the app on; the first activation of a device gives its
        // registration time, later ones keep it.
        server.on("POST", "/conan-user/api/user-devices", request -> {
            JsonObject device = request.json().getAsJsonObject();
            if (!device.has("userId") || !device.has("deviceId")) {
                return LocalApiServer.Response.failure(400, "userId and deviceId are required");
            }
            @SuppressWarnings("unchecked")
            Map<String, Long> registered = (Map<String, Long>) server.state.computeIfAbsent("devices", key -> new LinkedHashMap<String, Long>());
            String key = device.get("userId").getAsString() + "/" + device.get("deviceId").getAsString();
            long registerTime = registered.computeIfAbsent(key, k -> System.currentTimeMillis());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", device.get("userId").getAsLong());
            data.put("deviceId", device.get("deviceId").getAsString());
            data.put("registerTime", registerTime);
            return LocalApiServer.Response.result(data);
        });
    }
}
