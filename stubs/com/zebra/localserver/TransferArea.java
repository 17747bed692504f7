package com.zebra.localserver;

import com.alibaba.sdk.android.oss.common.utils.CRC64;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Downloads and uploads: the resource CDN ("GET /cdn/<path>": the files under the directory that
 * the server's state "cdn.root" names, with byte ranges and the CRC-64 header of the storage); the app's
 * new package ("GET /download/<path>", under "download.root"); the
 * OSS server's temporary credentials ("sts", "accelerateSts"), signed form and signed URL uploads;
 * the storage itself (bucket BUCKET, path style on 127.0.0.1: an object is written with an issued
 * credential); the pre-download list; the gallery's image upload; the device-log report. Written objects are kept in the state "oss.objects" (key to
 * bytes), log reports in "log.reports".
 */
final class TransferArea implements LocalApiServer.Area {
    static final String BUCKET = "zebra-local";

    @Override
    public void register(LocalApiServer server) {
        server.on("GET", "/cdn/*", request -> cdnFile(server, request, "cdn.root", "/cdn/"));
        // The app's new package (the upgrade check's download address): the files under "download.root".
        server.on("GET", "/download/*", request -> cdnFile(server, request, "download.root", "/download/"));
        server.on("GET", "/example-oss-server/api/sts", request -> LocalApiServer.Response.json(token(server, request)));
        server.on("GET", "/example-oss-server/api/accelerateSts", request -> LocalApiServer.Response.json(token(server, request)));
        server.on("PUT", "/" + BUCKET + "/*", request -> putObject(server, request));
        server.on("PUT", "/*", request -> request.headers.getOrDefault("authorization", "").startsWith("OSS ")
                ? putObject(server, request) : null);
        server.on("GET", "/vallenix-oss-server/android/buckets/*", request -> signedUpload(server, request));
        server.on("POST", "/form-upload", request -> formUpload(server, request));
        server.on("PUT", "/signed-upload/*", request -> {
            objects(server).put(request.path.substring("/signed-upload/".length()), request.bytes);
            return LocalApiServer.Response.json(Collections.emptyMap());
        });
        // The pre-download list: the resources that the server's state "predownload.list" names
        // (each a map of url, group, priority and resourceId).
        server.on("GET", "/conan-growth-app-config/android/resources", request ->
                LocalApiServer.Response.json(server.state.getOrDefault("predownload.list", Collections.emptyList())));
        // The gallery host's image upload: the multipart part "image" is kept as an object.
        server.on("POST", "/android/ape/images", request -> {
            byte[] image = multipart(request).get("image");
            if (image == null || image.length == 0) {
                return LocalApiServer.Response.status(400, "no image");
            }
            String id = UUID.randomUUID().toString();
            objects(server).put("images/" + id, image);
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("id", id);
            meta.put("url", "https://" + server.host() + "/images/" + id);
            return LocalApiServer.Response.json(meta);
        });
        server.on("POST", "/conan-feedback/android/device-log/upload-callback", request -> {
            list(server, "log.reports").add(request.body);
            return LocalApiServer.Response.result(null);
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, byte[]> objects(LocalApiServer server) {
        return (Map<String, byte[]>) server.state.computeIfAbsent("oss.objects", k -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    @SuppressWarnings("unchecked")
    static java.util.List<String> list(LocalApiServer server, String name) {
        return (java.util.List<String>) server.state.computeIfAbsent(name, k -> Collections.synchronizedList(new java.util.ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> issued(LocalApiServer server) {
        return (Map<String, String>) server.state.computeIfAbsent("oss.tokens", k -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /** A credential for writing under the asked directory of the bucket, valid for an hour. */
    private static Map<String, Object> token(LocalApiServer server, LocalApiServer.Request request) {
        String accessKeyId = "STS." + UUID.randomUUID();
        String securityToken = UUID.randomUUID().toString();
        issued(server).put(accessKeyId, securityToken);
        // A named host: the OSS SDK refuses an https endpoint given as an IP address, and writes to a
        // host that is not the storage's own domain at the path of the object key.
        String endpoint = "https://" + server.host();
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("accessKeyId", accessKeyId);
        token.put("accessKeySecret", UUID.randomUUID().toString());
        token.put("securityToken", securityToken);
        token.put("expiredTime", String.valueOf(System.currentTimeMillis() + 3600_000L));
        token.put("bucket", BUCKET);
        token.put("endpoint", endpoint);
        token.put("host", endpoint + "/" + BUCKET);
        token.put("directory", request.query.getOrDefault("prefix", ""));
        return token;
    }

    /** PutObject: only with a credential this server issued ("OSS <accessKeyId>:<signature>" and its token). */
    private static LocalApiServer.Response putObject(LocalApiServer server, LocalApiServer.Request request) {
        String authorization = request.headers.getOrDefault("authorization", "");
        String accessKeyId = authorization.startsWith("OSS ") && authorization.contains(":")
                ? authorization.substring(4, authorization.lastIndexOf(':')) : "";
        String expected = issued(server).get(accessKeyId);
        if (expected == null || !expected.equals(request.headers.get("x-oss-security-token"))) {
            return LocalApiServer.Response.status(403, "InvalidAccessKeyId");
        }
        String bucketPath = "/" + BUCKET + "/";
        objects(server).put(request.path.startsWith(bucketPath) ? request.path.substring(bucketPath.length())
                : request.path.substring(1), request.bytes);
        return LocalApiServer.Response.status(200, "")
                .header("ETag", "\"" + UUID.randomUUID() + "\"")
                .header("x-oss-request-id", UUID.randomUUID().toString())
                .header("x-oss-hash-crc64ecma", crc64(request.bytes));
    }

    /** A signed form (".../authorization/upload/postSafely") or a signed URL (".../authorization/upload"). */
    private static LocalApiServer.Response signedUpload(LocalApiServer server, LocalApiServer.Request request) {
        String key = request.query.getOrDefault("key", "");
        Map<String, Object> info = new LinkedHashMap<>();
        if (request.path.endsWith("/authorization/upload/postSafely")) {
            String accessKeyId = "STS." + UUID.randomUUID();
            String securityToken = UUID.randomUUID().toString();
            issued(server).put(accessKeyId, securityToken);
            info.put("url", "https://" + server.host() + "/form-upload");
            info.put("policy", "directory=" + request.query.getOrDefault("directory", ""));
            info.put("accessKey", accessKeyId);
            info.put("signature", UUID.randomUUID().toString());
            info.put("securityToken", securityToken);
            info.put("key", key);
            info.put("bucketName", BUCKET);
        } else if (request.path.endsWith("/authorization/upload")) {
            info.put("url", "https://" + server.host() + "/signed-upload/" + key);
            info.put("contentType", request.query.get("contentType"));
            info.put("method", "PUT");
        } else {
            return LocalApiServer.Response.status(404, "no endpoint " + request.path);
        }
        return LocalApiServer.Response.json(info);
    }

    /** The form upload: the fields of a signed form, then the file; kept under the form's key. */
    private static LocalApiServer.Response formUpload(LocalApiServer server, LocalApiServer.Request request) {
        Map<String, byte[]> parts = multipart(request);
        String accessKeyId = new String(parts.getOrDefault("OSSAccessKeyId", new byte[0]), StandardCharsets.UTF_8);
        String token = new String(parts.getOrDefault("x-oss-security-token", new byte[0]), StandardCharsets.UTF_8);
        if (!token.equals(issued(server).get(accessKeyId)) || !parts.containsKey("file")) {
            return LocalApiServer.Response.status(403, "AccessDenied");
        }
        objects(server).put(new String(parts.get("key"), StandardCharsets.UTF_8), parts.get("file"));
        return LocalApiServer.Response.status(204, "");
    }

    /** The parts of a multipart/form-data body, by name. */
    static Map<String, byte[]> multipart(LocalApiServer.Request request) {
        String type = request.headers.getOrDefault("content-type", "");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        String body = new String(request.bytes, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String content = part.substring(headerEnd + 4, part.length() - 2);
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    /**
     * A file under the directory that the state's rootKey names (at the path after prefix), whole or the
     * range the request asks for ("bytes=a-b", "bytes=a-").
     */
    private static LocalApiServer.Response cdnFile(LocalApiServer server, LocalApiServer.Request request,
            String rootKey, String prefix) throws IOException {
        Object root = server.state.get(rootKey);
        File file = root == null ? null : new File((File) root, request.path.substring(prefix.length()));
        if (file == null || !file.isFile()) {
            return LocalApiServer.Response.status(404, "no file " + request.path);
        }
        byte[] data = Files.readAllBytes(file.toPath());
        String range = request.headers.get("range");
        if (range == null || !range.startsWith("bytes=")) {
            return LocalApiServer.Response.bytes(200, data, "application/octet-stream")
                    .header("x-oss-hash-crc64ecma", crc64(data));
        }
        String[] bounds = range.substring("bytes=".length()).split("-", -1);
        int start = Integer.parseInt(bounds[0]);
        int end = bounds[1].isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(bounds[1]), data.length - 1);
        if (start >= data.length) {
            return LocalApiServer.Response.status(416, "range " + range).header("Content-Range", "bytes */" + data.length);
        }
        return LocalApiServer.Response.bytes(206, Arrays.copyOfRange(data, start, end + 1), "application/octet-stream")
                .header("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
    }

    /** The CRC-64 (ECMA) of the bytes, as the storage sends it. */
    static String crc64(byte[] data) {
        CRC64 crc = new CRC64();
        crc.update(data, 0, data.length);
        return Long.toUnsignedString(crc.getValue());
    }
}
