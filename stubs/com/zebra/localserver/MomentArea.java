package com.zebra.localserver;

import com.google.gson.JsonObject;

/**
 * The endpoints of the moment (short video) server: the child-protection times, the user's moment
 * status (creating moments is allowed), commands copied from shared moments (none is known here),
 * and what a shared moment leads to.
 */
final class MomentArea implements LocalApiServer.Area {
    private static final String BASE = "/conan-english-moment/android/";

    @Override
    public void register(LocalApiServer server) {
        server.on("GET", BASE + "children-protect/time-config",
                request -> LocalApiServer.Response.json(LocalApiServer.data("children_protect_time.json")));
        server.on("GET", BASE + "moment-info", request -> {
            JsonObject info = new JsonObject();
            info.addProperty("extendInfo", "moment-user");
            return LocalApiServer.Response.json(info);
        });
        server.on("GET", BASE + "create-moment/config", request -> LocalApiServer.Response.json(new JsonObject()));
        server.on("GET", BASE + "clipboard", request -> LocalApiServer.Response.status(404, "unknown command"));
        server.on("GET", BASE + "share-info", request -> {
            JsonObject info = new JsonObject();
            info.addProperty("path", "moment/" + request.query.get("momentId"));
            return LocalApiServer.Response.json(info);
        });
    }
}
