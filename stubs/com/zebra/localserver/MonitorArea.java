package com.zebra.localserver;

import com.bramenia.android.frog.proto.FrogProto;
import com.google.protobuf.CodedInputStream;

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
 * the stat endpoint of Frog and Carp (protobuf entries, gzip-compressed or not). Each keeps what it received, in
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
            // Entries are field 1; Carp's batches also carry headers (field 2), whose fields the
            // entries after them share.
            Map<String, String> header = Map.of();
            CodedInputStream input = CodedInputStream.newInstance(body);
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                if (tag != 10 && tag != 18) {
                    input.skipField(tag);
                    continue;
                }
                FrogProto.Entry entry = FrogProto.Entry.Companion.parseFrom(input.readByteArray());
                if (tag == 18) {
                    header = entry.getFields();
                    continue;
                }
                Map<String, String> stored = new LinkedHashMap<>(header);
                stored.putAll(entry.getFields());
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
