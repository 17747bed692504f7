package com.zebra.localserver;

import com.bramenia.android.frog.proto.FrogProto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * The app's analytics and monitoring collectors: the RUM collector (events as lines of JSON) and
 * Frog's stat endpoint (protobuf entries, gzip-compressed or not). Each keeps what it received, in
 * order, in the server's state: "rum.events" (the JSON texts) and "frog.entries" (url and fields of
 * each entry).
 */
final class MonitorArea implements LocalApiServer.Area {

    @Override
    public void register(LocalApiServer server) {
        server.on("POST", "/rum/v1/events", request -> {
            if (!request.query.containsKey("client_token") || !request.query.containsKey("application_id")) {
                return LocalApiServer.Response.status(403, "client_token and application_id are required");
            }
            List<String> events = list(server, "rum.events");
            for (String line : request.body.split("\n")) {
                if (!line.isEmpty()) {
                    events.add(line);
                }
            }
            return LocalApiServer.Response.status(202, "");
        });

        server.on("POST", "/statV4", request -> {
            byte[] body = request.bytes;
            if ("gzip".equalsIgnoreCase(request.headers.get("content-encoding"))) {
                body = gunzip(body);
            }
            List<Map<String, String>> entries = list(server, "frog.entries");
            for (FrogProto.Entry entry : FrogProto.PostData.INSTANCE.parseFrom(body)) {
                Map<String, String> stored = new LinkedHashMap<>(entry.getFields());
                stored.put("url", entry.getUrl());
                stored.put("seqId", String.valueOf(entry.getSeqId()));
                entries.add(stored);
            }
            return LocalApiServer.Response.result(null);
        });
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> list(LocalApiServer server, String key) {
        synchronized (server.state) {
            return (List<T>) server.state.computeIfAbsent(key, k -> java.util.Collections.synchronizedList(new ArrayList<T>()));
        }
    }

    private static byte[] gunzip(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            in.transferTo(out);
        }
        return out.toByteArray();
    }
}
