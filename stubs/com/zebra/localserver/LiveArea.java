package com.zebra.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The endpoints of the live classes (data/live.json): each class for the live and replay rooms, its
 * courseware list and files (data/live/), the live rooms' config and features, the replays
 * marked watched, a class's replay (its info and its recorded user-data chunks), and each user's
 * reminders of sale shows (subscribe, unsubscribe).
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
            if (episode.has("replay")) {
                replay(server, id, episode.getAsJsonObject("replay"));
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

    /**
     * A class's replay (its "replay" in live.json): the replay info (length, where the user-data
     * chunks lie, their encryption and the npt each starts at) and each chunk, encoded as the
     * replay's decoder reads it: the chunk's index, its head packet (the room at the chunk's start)
     * and its packets (npt, recorded user data), AES/CBC-encrypted with the replay's key.
     */
    private static void replay(LocalApiServer server, int id, JsonObject replay) {
        String chunks = ROOMS + "/liveRooms/" + id + "/replay/chunks/";
        server.on("GET", ROOMS + "/student/liveRooms/" + id + "/replay/info", request -> {
            JsonObject encryptInfo = new JsonObject();
            encryptInfo.addProperty("encryptType", 1);
            encryptInfo.addProperty("encryptKey", replay.get("encryptKey").getAsString());
            encryptInfo.addProperty("iv", replay.get("iv").getAsString());
            JsonArray starts = new JsonArray();
            for (JsonElement chunk : replay.getAsJsonArray("chunks")) {
                starts.add(chunk.getAsJsonObject().get("start").getAsLong());
            }
            JsonObject controlMeta = new JsonObject();
            controlMeta.addProperty("pathPrefix", "https://" + server.host() + chunks);
            controlMeta.add("encryptInfo", encryptInfo);
            controlMeta.add("userDataChunks", starts);
            JsonObject info = new JsonObject();
            info.addProperty("duration", replay.get("duration").getAsLong());
            info.add("controlMeta", controlMeta);
            return LocalApiServer.Response.json(info);
        });
        JsonArray all = replay.getAsJsonArray("chunks");
        for (int index = 0; index < all.size(); index++) {
            JsonObject chunk = all.get(index).getAsJsonObject();
            int chunkIndex = index;
            server.on("GET", chunks + "0/" + index, request -> LocalApiServer.Response.bytes(200,
                    encrypt(replay, userDataChunk(chunkIndex, chunk)), "application/octet-stream"));
        }
    }

    private static byte[] userDataChunk(int index, JsonObject chunk) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(index);
        byte[] head = chunk.has("snapshot") ? userData(chunk.getAsJsonObject("snapshot")) : new byte[0];
        out.writeInt(head.length);
        out.write(head);
        JsonArray packets = chunk.getAsJsonArray("packets");
        out.writeInt(packets.size());
        for (JsonElement element : packets) {
            JsonObject packet = element.getAsJsonObject();
            byte[] payload = userData(packet);
            out.writeLong(packet.get("npt").getAsLong());
            out.writeInt(payload.length);
            out.write(payload);
        }
        return bytes.toByteArray();
    }

    /**
     * One recorded user data as the live engine frames it: its wire type ("type"), then its proto
     * message ("proto", e.g. "conan.PageStateProto" of the live user data protos) built from the
     * proto text format ("text").
     */
    private static byte[] userData(JsonObject item) throws IOException {
        String proto = item.get("proto").getAsString();
        int dot = proto.lastIndexOf('.');
        String className = "com.vallenix.live.proto.userdata." + proto.substring(0, dot + 1) + "UserDatasProto$" + proto.substring(dot + 1);
        Message.Builder builder;
        try {
            builder = (Message.Builder) Class.forName(className, true, LiveArea.class.getClassLoader()).getMethod("newBuilder").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IOException("no user data proto " + proto, e);
        }
        TextFormat.merge(item.has("text") ? item.get("text").getAsString() : "", builder);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(item.get("type").getAsInt());
        builder.build().writeTo(out);
        return bytes.toByteArray();
    }

    private static byte[] encrypt(JsonObject replay, byte[] data) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(replay.get("encryptKey").getAsString()), "AES"),
                    new IvParameterSpec(Base64.getDecoder().decode(replay.get("iv").getAsString())));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static JsonObject withoutResources(JsonObject episode) {
        JsonObject copy = episode.deepCopy();
        copy.remove("resources");
        copy.remove("replay");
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
