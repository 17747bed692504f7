package com.zebra.localserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;

/**
 * The web app service: the web app config (each page key's entry URL, the pages to preload, the H5
 * resources to download ahead; data/webapp_config.json, its URLs on this server) and the H5 files
 * themselves (data/h5). A device with less memory than the config's preloadMinMemoryMB gets no pages
 * to preload.
 */
final class WebArea implements LocalApiServer.Area {

    @Override
    public void register(LocalApiServer server) {
        server.on("GET", "/conan-web-app/android/web-app/pre-load", request -> {
            String text = LocalApiServer.data("webapp_config.json").toString().replace("{host}", server.host());
            JsonObject config = JsonParser.parseString(text).getAsJsonObject();
            long minMemory = config.remove("preloadMinMemoryMB").getAsLong();
            long memory;
            try {
                memory = Long.parseLong(request.query.getOrDefault("deviceRam", "0"));
            } catch (NumberFormatException e) {
                memory = 0;
            }
            if (memory < minMemory) {
                config.add("preload", new JsonObject());
            }
            return LocalApiServer.Response.json(config);
        });

        server.on("GET", "/h5/*", request -> {
            File root = new File(new File(LocalApiServer.HOME, "data"), "h5").getCanonicalFile();
            File file = new File(root, request.path.substring("/h5/".length())).getCanonicalFile();
            if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
                return LocalApiServer.Response.status(404, "no file " + request.path);
            }
            String name = file.getName();
            String type = name.endsWith(".js") ? "application/javascript" : name.endsWith(".css") ? "text/css" : "text/html; charset=utf-8";
            return LocalApiServer.Response.bytes(200, Files.readAllBytes(file.toPath()), type);
        });
    }
}
