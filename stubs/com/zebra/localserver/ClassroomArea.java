package com.zebra.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of the AI-oral area: nickname suggestions, drawn at random from
 * data/random-names.json for the asked gender (1 boy, 2 girl, anything else both), at most the asked
 * count, no name twice.
 */
final class ClassroomArea implements LocalApiServer.Area {

    private static final String NAMES = "/conan-english-profile/android/profiles/gender/";

    @Override
    public void register(LocalApiServer server) {
        server.on("GET", NAMES + "*", request -> {
            String[] rest = request.path.substring(NAMES.length()).split("/");
            if (rest.length != 2 || !rest[1].equals("random-names")) {
                return LocalApiServer.Response.status(404, "no endpoint " + request.path);
            }
            int gender = Integer.parseInt(rest[0]);
            int count = Integer.parseInt(request.query.getOrDefault("count", "10"));
            JsonObject table = LocalApiServer.data("random-names.json").getAsJsonObject();
            List<String> names = new ArrayList<>();
            for (String key : gender == 1 ? new String[]{"boy"} : gender == 2 ? new String[]{"girl"} : new String[]{"boy", "girl"}) {
                for (JsonElement name : table.getAsJsonArray(key)) {
                    names.add(name.getAsString());
                }
            }
            Collections.shuffle(names);
            JsonArray picked = new JsonArray();
            names.stream().distinct().limit(Math.max(count, 0)).forEach(picked::add);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("names", picked);
            data.put("userId", null);
            return LocalApiServer.Response.result(data);
        });
    }
}
