package com.zebra.localserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's own HTTP API server, which cannot be had: a small HTTPS server on this machine
 * (127.0.0.1, a free port) that answers the endpoints the app's jobs call, from the data files in
 * stubs/localserver/data, and computes what the server would (a login checks the code it sent, ...).
 *
 * The app reaches it through its own host setting: {@link #pointAppAtServer()} stores the server as the
 * custom host ("host.custom.str" of the network store) and switches the app to the custom environment,
 * as the app's change-host dialog does; every API host then resolves to this server. Its certificate
 * (stubs/localserver/server.p12) is trusted through {@link #trustServerCertificate()}, as a device
 * trusts an installed certificate.
 *
 * Adding endpoints: each area of the app has one file in this package that implements {@link Area}
 * and registers its handlers with {@link #on}; list the area in {@link #AREAS}. Handlers read the
 * {@link Request} and answer with {@link Response#json} (or {@link Response#status}, or
 * {@link Response#bytes} for files); a path that ends in "*" answers every path that starts with what
 * comes before it, and its handler may answer null to leave a request to the next such handler. Data files are read with {@link #data}.
 */
public final class LocalApiServer {

    /** The areas whose endpoints the server answers; each area registers its own. */
    private static final List<Area> AREAS = Arrays.asList(
            new StartArea(),
            new MonitorArea(),
            new AccountArea(),
            new MomentArea(),
            new TransferArea(),
            new SharePayPushArea(),
            new LiveArea(),
            new ClassroomArea(),
            new WebArea(),
            new HomeArea());

    /** The directory of the server's data files and certificates. */
    public static final File HOME = new File(System.getProperty("localserver.home", "stubs/localserver"));
    private static final String PASSWORD = "localserver";
    private static final Gson GSON = new Gson();

    private static LocalApiServer running;

    private final HttpsServer server;
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    /** What the server keeps between requests (issued codes, users, ...), per area. */
    public final Map<String, Object> state = new LinkedHashMap<>();

    /** One part of the app's API. */
    public interface Area {
        void register(LocalApiServer server);
    }

    public interface Handler {
        Response handle(Request request) throws IOException;
    }

    private LocalApiServer() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(HOME, "server.p12"))) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::serve);
        for (Area area : AREAS) {
            area.register(this);
        }
        server.start();
    }

    /** Starts the server once per process and returns it. */
    public static synchronized LocalApiServer start() {
        if (running == null) {
            try {
                running = new LocalApiServer();
            } catch (Exception e) {
                throw new IllegalStateException("local API server did not start", e);
            }
        }
        return running;
    }

    /** The host the app is to use: localhost and the server's port. */
    public String host() {
        return "localhost:" + server.getAddress().getPort();
    }

    /** Has this process trust the server's certificate. */
    public static void trustServerCertificate() {
        System.setProperty("javax.net.ssl.trustStore", new File(HOME, "trust.p12").getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** Sets the app's host to this server, as the app's change-host dialog does for a custom host. */
    public void pointAppAtServer() {
        com.vallenix.android.network.storage.NetworkStore.getStorageService().putString("host.custom.str", host());
        unnamed.NetworkTools.setHost(com.zebra.android.common.util.Type.CUSTOM.getName());
    }

    /** Answers method and path (e.g. "POST", "/conan-user/api/user-devices"). */
    public void on(String method, String path, Handler handler) {
        handlers.put(method + " " + path, handler);
    }

    /** A data file of stubs/localserver/data, parsed as JSON. */
    public static JsonElement data(String name) {
        try {
            String text = new String(Files.readAllBytes(new File(new File(HOME, "data"), name).toPath()), StandardCharsets.UTF_8);
            return JsonParser.parseString(text);
        } catch (IOException e) {
            throw new IllegalStateException("no data file " + name, e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = new Request(exchange);
            response = dispatch(request);
            if (response == null) {
                response = Response.status(404, "no endpoint " + request.method + " " + request.path);
            }
        } catch (RuntimeException e) {
            response = Response.status(500, String.valueOf(e));
        }
        byte[] body = response.data != null ? response.data : response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        response.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        for (String cookie : response.cookies) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }
        exchange.sendResponseHeaders(response.code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The answer of the handler of the method and path, else of the first handler of a path prefix
     * ("GET /cdn/*") that they start with and that answers (a handler answers null for a request it
     * leaves to the next one), or null.
     */
    private Response dispatch(Request request) throws IOException {
        String methodAndPath = request.method + " " + request.path;
        Handler exact = handlers.get(methodAndPath);
        if (exact != null) {
            return exact.handle(request);
        }
        for (Map.Entry<String, Handler> entry : handlers.entrySet()) {
            String key = entry.getKey();
            if (key.endsWith("*") && methodAndPath.startsWith(key.substring(0, key.length() - 1))) {
                Response response = entry.getValue().handle(request);
                if (response != null) {
                    return response;
                }
            }
        }
        return null;
    }

    /** A request as a handler sees it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;
        /** The body as sent, for bodies that are not text. */
        public final byte[] bytes;
        /** The address the request came from. */
        public final String remoteAddress;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = decodeForm(exchange.getRequestURI().getRawQuery());
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(bytes);
            }
            body = bytes.toString(StandardCharsets.UTF_8);
            this.bytes = bytes.toByteArray();
            remoteAddress = exchange.getRemoteAddress().getAddress().getHostAddress();
        }

        /** The fields of a form-encoded body. */
        public Map<String, String> form() {
            return decodeForm(body);
        }

        /** The body parsed as JSON. */
        public JsonElement json() {
            return JsonParser.parseString(body.isEmpty() ? "{}" : body);
        }

        /** The value of the request's cookie, or null. */
        public String cookie(String name) {
            String header = headers.get("cookie");
            if (header != null) {
                for (String part : header.split(";")) {
                    String[] pair = part.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(name)) {
                        return pair[1];
                    }
                }
            }
            return null;
        }

        private static Map<String, String> decodeForm(String raw) {
            Map<String, String> fields = new LinkedHashMap<>();
            if (raw != null && !raw.isEmpty()) {
                for (String part : raw.split("&")) {
                    String[] pair = part.split("=", 2);
                    fields.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                            pair.length == 2 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
                }
            }
            return fields;
        }
    }

    /** A handler's answer. */
    public static final class Response {
        public final int code;
        public final String body;
        public final String contentType;
        public final List<String> cookies = new ArrayList<>();
        /** The body of a file answer, sent in place of body. */
        public final byte[] data;
        public final Map<String, String> headers = new LinkedHashMap<>();

        private Response(int code, String body, String contentType) {
            this(code, body, contentType, null);
        }

        private Response(int code, String body, String contentType, byte[] data) {
            this.code = code;
            this.body = body;
            this.contentType = contentType;
            this.data = data;
        }

        /** The bytes of a file (or a part of one). */
        public static Response bytes(int code, byte[] data, String contentType) {
            return new Response(code, "", contentType, data);
        }

        /** Adds a header. */
        public Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /** 200 with the value as JSON. */
        public static Response json(Object value) {
            return new Response(200, value instanceof JsonElement ? value.toString() : GSON.toJson(value), "application/json; charset=utf-8");
        }

        /** The app's usual envelope: {"code": 0, "message": "ok", "data": data}. */
        public static Response result(Object data) {
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", 0);
            envelope.put("message", "ok");
            envelope.put("data", data);
            return json(envelope);
        }

        /** The envelope of a refused request: {"code": code, "message": message}. */
        public static Response failure(int code, String message) {
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", code);
            envelope.put("message", message);
            return json(envelope);
        }

        public static Response status(int code, String message) {
            return new Response(code, message, "text/plain; charset=utf-8");
        }

        /** Adds a Set-Cookie header. */
        public Response cookie(String setCookie) {
            cookies.add(setCookie);
            return this;
        }
    }
}
