package com.zebra.localserver;

import com.alibaba.sdk.android.oss.common.utils.CRC64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Downloads and uploads: the resource CDN ("GET /cdn/<path>": the files under the directory that
 * the server's state "cdn.root" names, with byte ranges and the CRC-64 header of the storage).
 */
final class TransferArea implements LocalApiServer.Area {

    @Override
    public void register(LocalApiServer server) {
        server.on("GET", "/cdn/*", request -> cdnFile(server, request));
    }

    /** A CDN file, whole or the range the request asks for ("bytes=a-b", "bytes=a-"). */
    private static LocalApiServer.Response cdnFile(LocalApiServer server, LocalApiServer.Request request) throws IOException {
        Object root = server.state.get("cdn.root");
        File file = root == null ? null : new File((File) root, request.path.substring("/cdn/".length()));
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
