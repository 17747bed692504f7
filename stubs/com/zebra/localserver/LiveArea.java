package com.zebra.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The endpoints of the live classes (data/live.json): each class for the live and replay rooms, its
 * courseware list and files (data/live/), the live rooms' config and features, the replays
 * marked watched, and each user's reminders of sale shows (subscribe, unsubscribe).
 */
final class LiveArea implements LocalApiServer.Area {

    private static final String ROOMS = "/conan-sky-room/android";
    private static final String SUBSCRIBE = "/conan-growth-live/api/live";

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
        server.on("GET", SUBSCRIBE + "/subscribe", request -> subscribe(server, request, true));
        server.on("GET", SUBSCRIBE + "/unsubscribe", request -> subscribe(server, request, false));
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

    /**
     * A reminder of a sale show: subscribe adds the live id to the user's reminders (per session
     * cookie, else "guest"; kept in the server's state "liveSubscriptions"), unsubscribe takes it
     * away; the answer says which it now is.
     */
    private static LocalApiServer.Response subscribe(LocalApiServer server, LocalApiServer.Request request, boolean subscribe) {
        String liveId = request.query.get("liveId");
        if (liveId == null || !liveId.matches("\\d+")) {
            return LocalApiServer.Response.status(400, "liveId is required");
        }
        int id = Integer.parseInt(liveId);
        String session = request.cookie("zebra_sid");
        boolean subscribed;
        synchronized (server.state) {
            @SuppressWarnings("unchecked")
            Map<String, Set<Integer>> all = (Map<String, Set<Integer>>) server.state.computeIfAbsent("liveSubscriptions", key -> new HashMap<String, Set<Integer>>());
            Set<Integer> shows = all.computeIfAbsent(session == null ? "guest" : session, key -> new LinkedHashSet<>());
            if (subscribe) {
                shows.add(id);
            } else {
                shows.remove(id);
            }
            subscribed = shows.contains(id);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("liveId", id);
        answer.addProperty("subscribed", subscribed);
        return LocalApiServer.Response.json(answer);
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
