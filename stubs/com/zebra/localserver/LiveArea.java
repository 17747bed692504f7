package com.zebra.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The endpoints of the live classes (data/live.json): each class for the live and replay rooms, its
 * courseware list and files (data/live/), the live rooms' config and features, and the replays
 * marked watched.
 */
final class LiveArea implements LocalApiServer.Area {

    private static final String ROOMS = "/conan-sky-room/android";

    @Override
    public void register(LocalApiServer server) {
        JsonObject live = LocalApiServer.data("live.json").getAsJsonObject();
        server.on("GET", ROOMS + "/config", request -> LocalApiServer.Response.json(live.get("config")));
        server.on("GET", ROOMS + "/features", request -> {
            JsonElement on = live.getAsJsonObject("features").get(request.query.get("key"));
            JsonObject feature = new JsonObject();
            feature.addProperty("featureOn", on != null && on.getAsBoolean());
            return LocalApiServer.Response.json(feature);
        });
        for (JsonElement element : live.getAsJsonArray("episodes")) {
            JsonObject episode = element.getAsJsonObject();
            int id = episode.get("id").getAsInt();
            String category = episode.get("liveCategory").getAsString();
            String student = ROOMS + "/student/" + ("ORAL".equals(category) ? "oral/" : "SELL".equals(category) ? "sell/" : "") + "liveRooms/" + id;
            LocalApiServer.Handler answer = request -> LocalApiServer.Response.json(
                    com.google.gson.JsonParser.parseString(withoutResources(episode).toString().replace("{host}", server.host())));
            server.on("GET", student, answer);
            server.on("GET", student + "/replay", request -> episode.get("replayStatus").getAsInt() == 3
                    ? LocalApiServer.Response.status(404, "class " + id + " has no replay")
                    : answer.handle(request));
            server.on("GET", ROOMS + "/admin/liveRooms/" + id, answer);
            server.on("GET", ROOMS + "/student/liveRooms/" + id + "/resources", request -> resources(episode));
            for (JsonElement resource : episode.getAsJsonArray("resources")) {
                String resourceId = resource.getAsString();
                server.on("GET", ROOMS + "/liveRooms/" + id + "/resources/" + resourceId, request -> file(resourceId));
            }
            server.on("POST", ROOMS + "/student/liveRooms/" + id + "/replay/watched", request -> {
                @SuppressWarnings("unchecked")
                Set<Integer> watched = (Set<Integer>) server.state.computeIfAbsent("watchedReplays", key -> new LinkedHashSet<Integer>());
                watched.add(id);
                return LocalApiServer.Response.json(new JsonObject());
            });
        }
    }

    private static JsonObject withoutResources(JsonObject episode) {
        JsonObject copy = episode.deepCopy();
        copy.remove("resources");
        return copy;
    }

    /**
     * The courseware of a class, each file with its size on disk.
     */
    private static LocalApiServer.Response resources(JsonObject episode) {
        JsonArray list = new JsonArray();
        for (JsonElement resource : episode.getAsJsonArray("resources")) {
            JsonObject item = new JsonObject();
            item.addProperty("resourceId", resource.getAsString());
            item.addProperty("fileSize", new File(new File(LocalApiServer.HOME, "data/live"), resource.getAsString()).length());
            list.add(item);
        }
        return LocalApiServer.Response.json(list);
    }

    private static LocalApiServer.Response file(String resourceId) throws IOException {
        File file = new File(new File(LocalApiServer.HOME, "data/live"), resourceId);
        if (!file.isFile()) {
            return LocalApiServer.Response.status(404, "no resource " + resourceId);
        }
        return LocalApiServer.Response.status(200, new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
    }
}
