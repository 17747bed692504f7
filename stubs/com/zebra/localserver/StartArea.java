package com.zebra.localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The endpoints of the app's start: the switch (remote config) table the app reads at start, the
 * device activation that the app sends for a logged-in user, the version of the privacy protocol
 * that users must have agreed to, and the splash screens with their media.
 */
final class StartArea implements LocalApiServer.Area {

    @Override
    public void register(LocalApiServer server) {
        // The app's switches, from data/switches.json.
        server.on("GET", "/conan-growth-app-config/android/switches",
                request -> LocalApiServer.Response.result(LocalApiServer.data("switches.json")));

        // The newest privacy protocol version, from data/privacy-version.json, or the version a
        // test published ("privacy.version").
        server.on("GET", "/conan-user/android/privacy/version", request -> {
            Object published = server.state.get("privacy.version");
            return LocalApiServer.Response.result(published != null
                    ? java.util.Collections.singletonMap("version", published)
                    : LocalApiServer.data("privacy-version.json"));
        });

        // The splash screens the next start may show, from data/splash.json (the list as it is, not in
        // a result); their media (a path under data/) are served from this server.
        server.on("GET", "/conan-commerce-resource/android/resource/splash", request -> {
            JsonElement splashes = LocalApiServer.data("splash.json");
            for (JsonElement splash : splashes.getAsJsonArray()) {
                JsonObject fields = splash.getAsJsonObject();
                fields.addProperty("mediaUrl", "https://" + server.host() + "/" + fields.get("mediaUrl").getAsString());
            }
            return LocalApiServer.Response.json(splashes);
        });
        server.on("GET", "/splash/*", request -> {
            File file = new File(new File(LocalApiServer.HOME, "data"), request.path.substring(1));
            return file.isFile()
                    ? LocalApiServer.Response.bytes(200, Files.readAllBytes(file.toPath()), "application/octet-stream")
                    : LocalApiServer.Response.status(404, "no file " + request.path);
        });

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
