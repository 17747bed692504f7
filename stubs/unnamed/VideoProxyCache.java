/*
 * getProxyUrl opens the loopback server on a free port on first use and starts a daemon thread
 * that accepts connections, each served on its own thread with one request per connection. A
 * source is streamed into a .download file beside its final name, and that file is renamed,
 * recorded in the SourceInfo table and trimmed only when its byte count matches the reported
 * length or no length was given.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the video cache library's local proxy (the library is not served). A player is
 * given a url on 127.0.0.1; the proxy fetches the source once, hands the bytes on while it writes
 * them to the cache folder, records the source's length and type, and trims the folder with the
 * config's limiter. A fully cached source is then played from its file. Sources are fetched
 * through the OkHttp client that HttpClientConfig gives when its switch is on.
 */
public final class VideoProxyCache {
    public final VideoCacheConfig config;
    private ServerSocket server;

    public VideoProxyCache(VideoCacheConfig config) {
        this.config = config;
    }

    public File getCacheFile(String url) {
        return new File(config.cacheRoot, RouterLogUtils.md5FileName(url));
    }

    public synchronized String getProxyUrl(String url) throws IOException {
        File cached = getCacheFile(url);
        if (config.options.playCachedFile && cached.exists()) return Uri.fromFile(cached).toString();
        if (server == null) {
            server = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
            Thread acceptor = new Thread(this::acceptLoop, "video-proxy");
            acceptor.setDaemon(true);
            acceptor.start();
        }
        return "http://127.0.0.1:" + server.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
    }

    private void acceptLoop() {
        while (true) {
            try {
                Socket socket = server.accept();
                new Thread(() -> serve(socket), "video-proxy-client").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            String[] request = readLine(in).split(" ");
            while (!readLine(in).isEmpty()) { /* headers are not needed */ }
            String url = URLDecoder.decode(request[1].substring(1), "UTF-8");
            File cached = getCacheFile(url);
            if (cached.exists()) {
                try (InputStream file = new java.io.FileInputStream(cached)) {
                    writeHead(out, cached.length(), URLConnection.guessContentTypeFromName(cached.getName()));
                    copy(file, out, null);
                }
                return;
            }
            long length;
            String mime;
            File part = new File(config.cacheRoot, cached.getName() + ".download");
            HttpClientConfig client = HttpClientConfig.getInstance();
            if (client.loggingEnabled && client.clientBuilder != null) {
                try (okhttp3.Response response = client.clientBuilder.build()
                        .newCall(new okhttp3.Request.Builder().url(url).build()).execute();
                     OutputStream file = new FileOutputStream(part)) {
                    if (!response.isSuccessful()) throw new IOException("source answered " + response.code());
                    length = response.body().contentLength();
                    mime = response.header("Content-Type");
                    writeHead(out, length, mime);
                    copy(response.body().byteStream(), out, file);
                }
            } else {
                URLConnection source = new java.net.URL(url).openConnection();
                length = source.getContentLengthLong();
                mime = source.getContentType();
                try (InputStream body = source.getInputStream(); OutputStream file = new FileOutputStream(part)) {
                    writeHead(out, length, mime);
                    copy(body, out, file);
                }
            }
            if (length < 0 || part.length() == length) {
                part.renameTo(cached);
                ContentValues row = new ContentValues();
                row.put("url", url);
                row.put("mime", mime);
                row.put("length", cached.length());
                config.dbHelper.getWritableDatabase().insert("SourceInfo", null, row);
                trim();
            }
        } catch (IOException | RuntimeException e) {
            TreeLogger.logTag.error(e, "video proxy failed");
        }
    }

    private void trim() {
        File[] files = config.cacheRoot.listFiles(f -> !f.getName().endsWith(".download"));
        if (files == null) return;
        List<File> oldestFirst = new ArrayList<>(Arrays.asList(files));
        oldestFirst.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        config.limiter.trim(oldestFirst);
    }

    private static void writeHead(OutputStream out, long length, String mime) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 200 OK\r\nConnection: close\r\n");
        if (length >= 0) head.append("Content-Length: ").append(length).append("\r\n");
        if (mime != null) head.append("Content-Type: ").append(mime).append("\r\n");
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.US_ASCII));
    }

    private static void copy(InputStream in, OutputStream out, OutputStream copy) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
            if (copy != null) copy.write(buffer, 0, n);
        }
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) if (c != '\r') line.append((char) c);
        return line.toString();
    }
}
