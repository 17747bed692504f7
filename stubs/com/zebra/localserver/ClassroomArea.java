package com.zebra.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The endpoints of the AI-oral area: nickname suggestions, drawn at random from
 * data/random-names.json for the asked gender (1 boy, 2 girl, anything else both), at most the asked
 * count, no name twice; the mission list of data/ai-oral-missions.json, a page of units after the
 * cursor (the index of the next unit) and one unit by its id (the study tab's mission paths and the
 * version gate are the home area's); the AI-oral class rooms of data/ai-oral-rooms.json: a room
 * created for a mission that has one (else the mission-refused code; a finished class answers the
 * room-finished code), and a room's config with its
 * resources on the CDN (sized from the files under "cdn.root"), and the room's class; a room's replay
 * info and the chunks of its recorded user data (its "replay" of the data file).
 */
final class ClassroomArea implements LocalApiServer.Area {

    private static final String MISSIONS = "/conan-mission-oral/android/";
    private static final String NAMES = "/conan-english-profile/android/profiles/gender/";
    private static final String ROOM = "/conan-ai-oral/android/live/room/";
    private static final String LIVE_ROOMS = "/conan-sky-room/android/liveRooms/";
    private static final String REPLAY_ROOMS = "/conan-sky-room/android/replay/liveRooms/";
    /** Where the replays' chunks lie (the replay storage's path for a room). */
    private static final String REPLAY_CHUNKS = "/replay-chunks/ai-oral/";
    /** CreateRoomResult's code for a mission that the user may not take. */
    private static final int MISSION_REFUSED = 5;
    /** CreateRoomResult's code for a mission whose class is over. */
    private static final int ROOM_FINISHED = 4;

    @Override
    public void register(LocalApiServer server) {
        server.on("GET", MISSIONS + "users*", request -> {
            JsonObject missions = LocalApiServer.data("ai-oral-missions.json").getAsJsonObject();
            JsonArray units = missions.getAsJsonArray("units");
            if (!request.path.contains("/userMission/")) {
                return null;
            }
            if (request.path.endsWith("/userMission/learn-data")) {
                int from = request.query.getOrDefault("cursor", "").isEmpty() ? 0 : Integer.parseInt(request.query.get("cursor"));
                int limit = Integer.parseInt(request.query.getOrDefault("limit", "20"));
                JsonArray page = new JsonArray();
                for (int i = from; i < Math.min(units.size(), from + limit); i++) {
                    page.add(units.get(i));
                }
                int next = from + page.size();
                JsonObject data = new JsonObject();
                data.addProperty("studyPlanText", missions.get("studyPlanText").getAsString());
                data.addProperty("studyPlanJumpUrl", missions.get("studyPlanJumpUrl").getAsString());
                data.add("unitMissionVOS", page);
                data.addProperty("hasMore", next < units.size());
                data.addProperty("cursor", String.valueOf(next));
                return LocalApiServer.Response.result(data);
            }
            if (request.path.endsWith("/userMission/refresh-unit")) {
                JsonObject data = new JsonObject();
                for (JsonElement unit : units) {
                    if (unit.getAsJsonObject().get("unitUniqId").getAsString().equals(request.query.get("unitUniqId"))) {
                        data.add("unitMissionVO", unit);
                    }
                }
                return LocalApiServer.Response.result(data);
            }
            // The study tab's paths of the same users are the home area's.
            return null;
        });
        server.on("POST", ROOM + "create-by-mission", request -> {
            JsonElement mission = request.json().getAsJsonObject().get("oralMissionId");
            JsonObject room = room(mission == null ? null : "oralMissionId", mission == null ? 0 : mission.getAsLong());
            Map<String, Object> answer = new LinkedHashMap<>();
            boolean finished = room != null && room.has("finished") && room.get("finished").getAsBoolean();
            answer.put("code", room == null ? MISSION_REFUSED : finished ? ROOM_FINISHED : 0);
            answer.put("msg", room == null ? "no room for mission " + mission : "ok");
            answer.put("data", room == null ? 0 : room.get("roomId").getAsInt());
            return LocalApiServer.Response.json(answer);
        });
        server.on("GET", ROOM + "config", request -> {
            JsonObject room = room("roomId", Long.parseLong(request.query.getOrDefault("roomId", "0")));
            if (room == null) {
                return LocalApiServer.Response.status(404, "no room " + request.query.get("roomId"));
            }
            JsonObject config = room.deepCopy();
            JsonArray resources = new JsonArray();
            Object cdn = server.state.get("cdn.root");
            for (JsonElement name : room.getAsJsonArray("resources")) {
                JsonObject resource = new JsonObject();
                resource.addProperty("url", "https://" + server.host() + "/cdn/" + name.getAsString());
                File file = cdn == null ? null : new File((File) cdn, name.getAsString());
                if (file != null && file.isFile()) {
                    resource.addProperty("fileSizeInByte", file.length());
                }
                resources.add(resource);
            }
            config.add("resources", resources);
            return LocalApiServer.Response.json(config);
        });
        // The class of an AI-oral room: the room itself, under its name.
        server.on("GET", LIVE_ROOMS + "*", request -> {
            String id = request.path.substring(LIVE_ROOMS.length());
            JsonObject room = id.matches("\\d+") ? room("roomId", Long.parseLong(id)) : null;
            if (room == null) {
                return null;
            }
            return LocalApiServer.Response.json(episode(room));
        });
        // The class of a room's replay: the same class, for a room that has a replay.
        server.on("GET", REPLAY_ROOMS + "*", request -> {
            String id = request.path.substring(REPLAY_ROOMS.length());
            JsonObject room = id.matches("\\d+") ? room("roomId", Long.parseLong(id)) : null;
            if (room == null || !room.has("replay")) {
                return LocalApiServer.Response.status(404, "no replay of room " + id);
            }
            return LocalApiServer.Response.json(episode(room));
        });
        // A room's replay info: its length is the sum of its recorded segments' lengths.
        server.on("GET", ROOM + "liveReplayInfo", request -> {
            JsonObject room = room("roomId", Long.parseLong(request.query.getOrDefault("roomId", "0")));
            if (room == null || !room.has("replay")) {
                return LocalApiServer.Response.status(404, "no replay of room " + request.query.get("roomId"));
            }
            JsonObject replay = room.getAsJsonObject("replay");
            long duration = 0;
            for (JsonElement segment : replay.getAsJsonArray("segmentsMs")) {
                duration += segment.getAsLong();
            }
            JsonArray cleanList = replay.has("cleanList") ? replay.getAsJsonArray("cleanList") : new JsonArray();
            JsonObject vo = new JsonObject();
            vo.addProperty("duration", duration);
            vo.add("controlMeta", controlMeta(server, room));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("clean", cleanList.size() > 0);
            info.put("cleanList", cleanList);
            info.put("liveReplayInfoVO", vo);
            info.put("startTime", replay.get("startTime").getAsLong());
            // The app reads the info itself (ApiResponse), not the usual envelope.
            return LocalApiServer.Response.json(info);
        });
        // A chunk of a room's recorded user data (type 0), as the replay info's control meta names it.
        server.on("GET", REPLAY_CHUNKS + "*", request -> {
            String[] rest = request.path.substring(REPLAY_CHUNKS.length()).split("/");
            JsonObject room = rest.length == 3 && rest[0].matches("\\d+") ? room("roomId", Long.parseLong(rest[0])) : null;
            List<Long> starts = room == null || !room.has("replay") ? Collections.emptyList() : chunkStarts(room.getAsJsonObject("replay"));
            int index = rest.length == 3 && rest[1].equals("0") && rest[2].matches("\\d+") ? Integer.parseInt(rest[2]) : -1;
            if (index < 0 || index >= starts.size()) {
                return LocalApiServer.Response.status(404, "no replay chunk " + request.path);
            }
            try {
                byte[] chunk = userDataChunk(room.getAsJsonObject("replay"), starts, index);
                return LocalApiServer.Response.bytes(200, encrypt(room.getAsJsonObject("replay"), chunk), "application/octet-stream");
            } catch (Exception e) {
                return LocalApiServer.Response.status(500, "replay chunk: " + e);
            }
        });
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
            // The API reads the names' object itself (a plain BaseData), not the usual envelope.
            return LocalApiServer.Response.json(data);
        });
    }

    /**
     * Where a room's replay chunks lie and how they are encrypted: one user-data chunk for each of its
     * recorded segments, starting where the segment starts; AES/CBC with the replay's key and iv.
     */
    private static JsonObject controlMeta(LocalApiServer server, JsonObject room) {
        JsonObject replay = room.getAsJsonObject("replay");
        JsonObject meta = new JsonObject();
        meta.addProperty("pathPrefix", "https://" + server.host() + REPLAY_CHUNKS + room.get("roomId").getAsInt() + "/");
        JsonArray starts = new JsonArray();
        chunkStarts(replay).forEach(starts::add);
        meta.add("userDataChunks", starts);
        if (replay.has("encryptKey")) {
            JsonObject encrypt = new JsonObject();
            encrypt.addProperty("encryptType", 1);
            encrypt.addProperty("encryptKey", replay.get("encryptKey").getAsString());
            encrypt.addProperty("iv", replay.get("iv").getAsString());
            meta.add("encryptInfo", encrypt);
        }
        return meta;
    }

    private static List<Long> chunkStarts(JsonObject replay) {
        List<Long> starts = new ArrayList<>();
        long start = 0;
        for (JsonElement segment : replay.getAsJsonArray("segmentsMs")) {
            starts.add(start);
            start += segment.getAsLong();
        }
        return starts;
    }

    /**
     * A user-data chunk as the replay reads it (big-endian): its index; its head, the room's state at
     * its start (the last widget state recorded before it, or nothing); the count of its packets;
     * then each packet recorded in it: npt, size, and the user data framed as the engine frames it
     * (its wire type, then its proto).
     */
    private static byte[] userDataChunk(JsonObject replay, List<Long> starts, int index) throws IOException {
        long from = starts.get(index);
        long to = index + 1 < starts.size() ? starts.get(index + 1) : Long.MAX_VALUE;
        byte[] head = new byte[0];
        List<JsonObject> packets = new ArrayList<>();
        for (JsonElement element : replay.getAsJsonArray("userData")) {
            JsonObject record = element.getAsJsonObject();
            long npt = record.get("npt").getAsLong();
            if (npt < from && record.has("widgetState")) {
                head = userData(record);
            } else if (npt >= from && npt < to) {
                packets.add(record);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(index);
        out.writeInt(head.length);
        out.write(head);
        out.writeInt(packets.size());
        for (JsonObject record : packets) {
            byte[] payload = userData(record);
            out.writeLong(record.get("npt").getAsLong());
            out.writeInt(payload.length);
            out.write(payload);
        }
        return bytes.toByteArray();
    }

    /** A recorded widget state (wire type 11001) or widget event (11000), framed. */
    private static byte[] userData(JsonObject record) throws IOException {
        ByteArrayOutputStream proto = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(proto);
        int type;
        if (record.has("widgetState")) {
            type = 11001;
            out.writeString(2, record.get("widgetState").toString());
        } else {
            type = 11000;
            JsonObject event = record.getAsJsonObject("widgetEvent");
            out.writeInt32(2, event.get("type").getAsInt());
            out.writeString(4, event.get("payload").toString());
        }
        out.flush();
        ByteArrayOutputStream framed = new ByteArrayOutputStream();
        new DataOutputStream(framed).writeInt(type);
        proto.writeTo(framed);
        return framed.toByteArray();
    }

    private static byte[] encrypt(JsonObject replay, byte[] chunk) throws Exception {
        if (!replay.has("encryptKey")) {
            return chunk;
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(replay.get("encryptKey").getAsString()), "AES"),
                new IvParameterSpec(Base64.getDecoder().decode(replay.get("iv").getAsString())));
        return cipher.doFinal(chunk);
    }

    /** The class of a room: its id and name. */
    private static JsonObject episode(JsonObject room) {
        JsonObject episode = new JsonObject();
        episode.addProperty("id", room.get("roomId").getAsInt());
        episode.addProperty("liveRoomId", room.get("roomId").getAsInt());
        episode.addProperty("name", room.get("episodeName").getAsString());
        return episode;
    }

    /** The room of data/ai-oral-rooms.json whose field has the value, or null. */
    private static JsonObject room(String field, long value) {
        for (JsonElement room : LocalApiServer.data("ai-oral-rooms.json").getAsJsonObject().getAsJsonArray("rooms")) {
            if (field != null && room.getAsJsonObject().get(field).getAsLong() == value) {
                return room.getAsJsonObject();
            }
        }
        return null;
    }
}
