package unnamed;

import android.graphics.Bitmap;
import android.net.SSLCertificateSocketFactory;
import android.text.TextUtils;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.network.api.okhttp.GlobalOkHttpManager;
import com.vallenix.android.zebraenglish.web.BaseWebAppActivity;
import com.zebra.android.webview.utils.RenderProcessGoneReporter;
import com.zebra.service.web.WebServiceApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.Pair;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

/**
 * 本Client实现了 HttpDNS + HTTPS + SNI 的方案。
 *
 * 整体逻辑为：先判断Scheme，如果为Https（或开启了Http拦截时的Http）的GET请求，就进行本Client的逻辑。
 * 本Client会通过HttpDNS来获取服务器的IP地址，请求时都会改用IP地址进行请求，而Host会放到Header里。
 *
 * HTTPS 请求时，自定义的 socket factory 在 createSocket 中以 Host header 中的域名设置 SNI，
 * 并用该域名校验证书，从而避免用 IP 请求时证书校验失败的问题。
 */
public final class ZebraWebViewClient extends WebViewClient {
    private static final String TAG = "zb_webview_client";

    /**
     * Its activity is cast to BaseWebAppActivity in the page and error callbacks, so it must be
     * one.
     */
    @NonNull
    public final BaseWebActivityComponent host;

    @Nullable
    public final ZebraWebViewClientAbility zebraWebAbility = WebServiceApi.INSTANCE.createZebraWebViewClientAbility();

    public ZebraWebViewClient(@NonNull BaseWebActivityComponent baseWebActivityComponent) {
        this.host = baseWebActivityComponent;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The part after "tel:" is the number, e.g. "tel:12345" dials "12345".
        if (url.startsWith("tel:")) {
            PhoneUtil.callPhone(url.substring(4), new WebViewClientOpenUrlAction(this, url));
        } else if (StringCheck.isNotBlank(url) && url.startsWith("native://") && zebraWebAbility != null
                && zebraWebAbility.handleNativeUrl(url)) {
        } else if (SpecialUrlHandler.handle(view, url)) {
        } else if (!UrlIntentResolver.resolve(url, host.activity::startActivity)) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        return true;
    }

    /**
     * 在页面开始的时候去显示加载中，在页面加载结束的时候去显示加载完成。
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // No load status is checked here, so the view is shown and onPageReady runs on every
        // finished load.
        webView.setVisibility(View.VISIBLE);
        ((BaseWebAppActivity) host.activity).onPageReady();
        logMessage(TAG, "onPageFinished");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        BaseWebAppActivity webAppActivity = (BaseWebAppActivity) host.activity;
        // The activity decides per URL whether a loading indicator is wanted.
        if (webAppActivity.shouldShowLoading(url)) {
            webAppActivity.showLoading();
        }
    }

    @Override
    public void onReceivedError(WebView view, int code, String description, String url) {
        TreeLogger.LogTag log = TreeLogger.logger;
        log.setTag(TAG);
        log.debug("onReceivedError Url:%s code:%d desc:%s", url, code, description);
        // Only an error on the activity's own main URL triggers onLoadError; failures of
        // sub-resources are just logged.
        if (url.equals(((BaseWebAppActivity) host.activity).getUrl())) {
            ((BaseWebAppActivity) host.activity).onLoadError();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request != null && request.getUrl() != null) {
            TreeLogger.LogTag log = TreeLogger.logger;
            log.setTag(TAG);
            log.debug("onReceivedError request.getUrl() is : %s", request.getUrl());
            log.setTag(TAG);
            log.debug("onReceivedError code:%d desc:%s", error.getErrorCode(),
                    error.getDescription());
        }
        if (request != null && request.getUrl() != null && request.getUrl().toString()
                .equals(((BaseWebAppActivity) host.activity).getUrl())) {
            ((BaseWebAppActivity) host.activity).onLoadError();
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        RenderProcessGoneReporter.reportRenderProcessGone(view, ((BaseWebAppActivity) host.activity).getUrl(),
                "ZebraWebViewClient",
                host.activity,
                detail, false, new Pair[0]);
        // Returning true tells WebView the app has handled the render-process loss, so the app
        // process is not killed; the event is reported with the activity's URL.
        return true;
    }

    @Override
    @Nullable
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A URL with no scheme is left to the WebView.
        String scheme = request.getUrl().getScheme();
        if (scheme == null) {
            return super.shouldInterceptRequest(view, request);
        }

        scheme = scheme.trim();
        String method = request.getMethod();
        Map<String, String> headers = request.getRequestHeaders();
        String path = request.getUrl().toString();

        // Only GET requests are fetched here: HTTPS always, and plain HTTP only when the ability
        // exists and getEnableWebHttp() returns 1. Every other request, POST included, goes to the
        // default handler.
        if (((scheme.equalsIgnoreCase("http") && zebraWebAbility != null && zebraWebAbility.getEnableWebHttp() == 1)
                || scheme.equalsIgnoreCase("https"))
                && method.equalsIgnoreCase("get")) {
            try {
                // Starts with a redirect count of zero; null means no IP was found, a redirect
                // could not be followed or an error occurred, and in each case the WebView loads
                // the URL itself.
                URLConnection conn = openResolvedConnection(path, headers, 0);
                if (conn == null) {
                    logMessage(TAG, "conn for " + path + " is null");
                    return super.shouldInterceptRequest(view, request);
                }
                final String contentType = conn.getContentType();
                // The MIME type is the part before the first ';': "text/html; charset=utf-8" gives
                // "text/html", and extractCharset gives "utf-8".
                String mime = contentType == null ? null : contentType.split(";")[0];
                String charset = extractCharset(contentType);
                // openResolvedConnection only ever returns HttpURLConnection instances, so this
                // cast holds.
                HttpURLConnection httpURLConnection = (HttpURLConnection) conn;
                int responseCode = httpURLConnection.getResponseCode();
                String responseMessage = httpURLConnection.getResponseMessage();
                Set<String> headerKeys = httpURLConnection.getHeaderFields().keySet();
                // MIME types on the list from WebServiceApi are never served from here.
                List<String> interceptWebResourceMimeBlackList =
                        WebServiceApi.INSTANCE.getNotSupportInterceptWebResourceMimeList();
                logMessage(TAG, "mime=" + mime);
                if (!TextUtils.isEmpty(mime) && !interceptWebResourceMimeBlackList.contains(mime)) {
                    // A text type is served only when its charset is known, while image, audio and
                    // video are served without one; e.g. "text/html" with no charset falls back to
                    // the WebView, but "image/png" is intercepted.
                    if (!TextUtils.isEmpty(charset) || isBinaryMimeType(mime)) {
                        // The connection's stream is handed to the WebView to read, so the
                        // connection is not disconnected on this path.
                        WebResourceResponse response = new WebResourceResponse(mime, charset,
                                httpURLConnection.getInputStream());
                        // setStatusCodeAndReasonPhrase does not accept an empty reason phrase, so
                        // resolveReasonPhrase always supplies a non-empty one.
                        response.setStatusCodeAndReasonPhrase(responseCode,
                                resolveReasonPhrase(responseCode, path, responseMessage));
                        // A header with several values is reduced to the single value
                        // getHeaderField returns for its name.
                        HashMap<String, String> responseHeaders = new HashMap<>();
                        for (String key : headerKeys) {
                            responseHeaders.put(key, httpURLConnection.getHeaderField(key));
                        }
                        response.setResponseHeaders(responseHeaders);
                        logMessage(TAG, "intercept url success : " + httpURLConnection.getURL());
                        return response;
                    } else {
                        logMessage(TAG, "non binary resource for " + mime);
                    }
                } else {
                    logMessage(TAG, "mime=" + mime + " not support, don't intercept");
                }
                // Reached only when the response is not served, so the connection is released
                // before falling back.
                httpURLConnection.disconnect();
            } catch (MalformedURLException e) {
                logError(path, e);
            } catch (IOException e) {
                logError(path, e);
            } catch (Exception e) {
                logError(path, e);
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * 本项目中只支持标准本地图片的协议，即ytklocalimage://
     *
     * @param view webView
     * @param url  the request url
     * @return WebResourceResponse的图片文件，通过文件流进行。
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        if (url != null && url.startsWith("ytklocalimage://")
                && (url.toLowerCase().endsWith(".jpg") || url.toLowerCase().endsWith(".jpeg")
                || url.toLowerCase().endsWith(".png"))) {

            String fileName = url.substring("ytklocalimage://".length());
            try {
                String pathName = URLDecoder.decode(fileName, "UTF-8");

                File file = new File(pathName);
                // If the file is missing or unreadable, the exception is logged and the default
                // handler runs instead.
                FileInputStream inputStream = new FileInputStream(file);
                return new WebResourceResponse("image/*", "base64", inputStream);
            } catch (Exception e) {
                logError(url, e);
            }

        }

        return super.shouldInterceptRequest(view, url);

    }

    /**
     * 获取mime的charset，并处理一些mime格式异常情况
     */
    @Nullable
    public static String extractCharset(@Nullable String contentType) {
        // Reads only the second ';' segment and returns what follows its '='; e.g. "text/html;
        // charset=utf-8" gives "utf-8", while "text/html" alone or a second segment without '='
        // gives null.
        if (contentType == null) {
            return null;
        }
        String[] mimePieces = contentType.split(";");
        if (mimePieces.length <= 1) {
            return null;
        }
        String charsetPiece = mimePieces[1];
        // 异常情况
        if (!charsetPiece.contains("=")) {
            return null;
        }
        return charsetPiece.substring(charsetPiece.indexOf("=") + 1);
    }

    @NotNull
    public static String resolveReasonPhrase(int response, String path, String reasonPhrase) {
        if (reasonPhrase == null || reasonPhrase.trim().isEmpty()) {
            if (response == 200) {
                reasonPhrase = "OK";
            } else if (response == 404) {
                reasonPhrase = "Not Found";
            } else {
                reasonPhrase = "fake_reason_phrase";
            }
            logMessage(TAG, "fake reason phrase for : " + path + " reason is : " + reasonPhrase);
        }
        return reasonPhrase;
    }

    @Nullable
    public static X509TrustManager getSystemTrustManager() {
        String algorithm = TrustManagerFactory.getDefaultAlgorithm();
        X509TrustManager systemDefaultTrustManager = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(algorithm);
            // 因为传null，所以都用的默认
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException(
                        "Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            systemDefaultTrustManager = (X509TrustManager) trustManagers[0];
        } catch (NoSuchAlgorithmException e) {
            logError("NoSuchAlgorithmException", e);
        } catch (KeyStoreException e) {
            logError("KeyStoreException", e);
        } catch (Throwable e) {
            logError("other exception", e);
        }
        return systemDefaultTrustManager;
    }

    /**
     * Matches by prefix, so "image/png", "audio/mpeg" and "video/mp4" count as binary and
     * "text/css" does not.
     */
    public static boolean isBinaryMimeType(String mime) {
        return mime.startsWith("image") || mime.startsWith("audio") || mime.startsWith("video");
    }

    public static void logMessage(String tag, String msg) {
        TreeLogger.LogTag log = TreeLogger.logger;
        log.setTag(tag);
        log.info(msg);
    }

    /**
     * Always logs under TAG; the first argument becomes the log message, not the tag.
     */
    public static void logError(String tag, Throwable e) {
        TreeLogger.LogTag log = TreeLogger.logger;
        log.setTag(TAG);
        log.logError(e, tag);
    }

    /**
     * Copies the WebView's request headers, then sets Cookie from the cookies stored for
     * CdnUrlSuffix.suffix, replacing any Cookie value copied before. Last it sets Host to the
     * original hostname so a request sent to an IP still names the right site.
     */
    public static void applyRequestHeaders(Map<String, String> headers, HttpURLConnection conn,
            URL url) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        List<String> cookies = CookieSyncHelper.getCookiesForDomain(CdnUrlSuffix.suffix);
        StringBuilder cookieString = new StringBuilder();
        for (String cookie : cookies) {
            cookieString.append(cookie).append("; ");
        }
        // 去掉最后多余的 "; "
        if (cookieString.length() >= 2) {
            cookieString.delete(cookieString.length() - 2, cookieString.length());
        }
        // An empty cookie list still sets Cookie to an empty string.
        conn.setRequestProperty("Cookie", cookieString.toString());
        // The HTTPS socket factory and the hostname verifier both read this value for SNI and the
        // certificate check.
        conn.setRequestProperty("Host", url.getHost());
    }

    /**
     * Matches any header name that contains "Cookie", case-sensitive, so "Cookie" matches and
     * "cookie" does not.
     */
    public static boolean hasCookieHeader(Map<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey().contains("Cookie")) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public final URLConnection openResolvedConnection(String urlString, Map<String, String> headers, int redirects) {
        try {
            URL url = new URL(urlString);
            // This hostname connection is used for the HTTPS type check, and it stays in use when
            // no system trust manager is available.
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            InetAddress inetAddress = null;

            List<InetAddress> inetAddressList = HttpDnsCache.getInstance().resolve(url.getHost());
            if (inetAddressList != null) {
                // Only the first resolved address is used; an empty list throws, and the catch
                // below turns that into null.
                inetAddress = inetAddressList.get(0);
            }

            String ip = null;
            if (inetAddress != null) {
                ip = inetAddress.getHostAddress();
            }
            if (ip != null) {
                logMessage(TAG, "Get IP: " + ip + " for host: " + url.getHost() + " from HTTPDNS successfully!");
                String newUrl = urlString.replaceFirst(url.getHost(), ip);
                if (urlConnection instanceof HttpsURLConnection) {
                    // The factory starts bound to the hostname connection and is pointed at the IP
                    // connection below, so createSocket reads the Host header from the connection
                    // actually in use.
                    HttpDnsSocketFactory socketFactory =
                            new HttpDnsSocketFactory((HttpsURLConnection) urlConnection);

                    X509TrustManager systemTrustManager = getSystemTrustManager();
                    if (systemTrustManager != null) {
                        // The client only pairs the custom factory with the system trust manager,
                        // and its sslSocketFactory() returns that same factory to set on the IP
                        // connection.
                        OkHttpClient okClient =
                                GlobalOkHttpManager.INSTANCE.createBuilder().sslSocketFactory(socketFactory, systemTrustManager).build();
                        logMessage(TAG, "Get IP: " + ip + " for host: " + url.getHost() + " from HTTPDNS " +
                                "successfully!" + "-----use new connection");
                        HttpsURLConnection upConn = (HttpsURLConnection) new URL(newUrl).openConnection();
                        upConn.setSSLSocketFactory(okClient.sslSocketFactory());
                        socketFactory.connection = upConn;
                        // The certificate is checked against the Host header, which holds the
                        // original hostname, not the IP in the URL; the URL host is used only when
                        // no Host is set.
                        upConn.setHostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String verify, SSLSession session) {

                                String requestHost = upConn.getRequestProperty("Host");
                                if (requestHost == null) {
                                    requestHost = upConn.getURL().getHost();
                                }

                                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                                boolean result = hv.verify(requestHost, session);
                                StringBuilder builder = new StringBuilder("newUrl is :");
                                builder.append(newUrl).append("verify : ").append(verify).append(" session : ")
                                        .append(session.getPeerHost()).append(" result : ").append(result);
                                logMessage(TAG, builder.toString());
                                return result;
                            }
                        });

                        urlConnection = upConn;
                    }
                } else {
                    // Plain HTTP just reconnects to the IP, and the Host header set next carries
                    // the real hostname.
                    urlConnection = (HttpURLConnection) new URL(newUrl).openConnection();
                }
                // Headers, timeouts and the redirect policy must all be set before
                // getResponseCode, which sends the request.
                applyRequestHeaders(headers, urlConnection, url);
                urlConnection.setConnectTimeout(30000);
                urlConnection.setReadTimeout(30000);
                // Redirects are followed by hand so that each hop is resolved through HttpDNS and
                // gets its Host and Cookie headers again.
                urlConnection.setInstanceFollowRedirects(false);

                final int responseCode = urlConnection.getResponseCode();

                // A 3xx response leads to another hop; any other code, errors included, is
                // returned for the caller to serve.
                if (responseCode >= 300 && responseCode < 400) {
                    // 重定向过多（如循环）时交回 WebView 自己加载
                    if (hasCookieHeader(headers) || redirects >= 20) {
                        // Requests that carried a Cookie header are handed back to the WebView
                        // rather than followed here.
                        urlConnection.disconnect();
                        return null;
                    }
                    // Both capitalisations of the header are tried; with neither present the
                    // redirect cannot be followed here.
                    String location = urlConnection.getHeaderField("Location");
                    if (location == null) {
                        location = urlConnection.getHeaderField("location");
                    }
                    if (location == null) {
                        urlConnection.disconnect();
                        return null;
                    }

                    if (!location.startsWith("http://") && !location.startsWith("https://")) {

                        // 可能没有带 http 协议和 host，需要自己补充上
                        URL aURL = new URL(urlString);
                        location = aURL.getProtocol() + "://" + aURL.getHost() + location;
                    }
                    logMessage(TAG, "code:" + responseCode + "; location:" + location + "; path"
                            + urlString);

                    urlConnection.disconnect();
                    // Each hop disconnects first and recurses with redirects + 1, so once 20 hops
                    // are reached null is returned.
                    return openResolvedConnection(location, headers, redirects + 1);
                } else {
                    logMessage(TAG, "redirect finish");
                    return urlConnection;
                }

            }
        } catch (MalformedURLException e) {
            logError(urlString, e);
        } catch (IOException e) {
            logError(urlString, e);
        } catch (Exception e) {
            logError(urlString, e);
        }
        return null;
    }

    /**
     * TLS socket factory whose layered createSocket wraps an existing connection. It opens a TLS
     * socket to that connection's IP but uses the Host header name for SNI and for the certificate
     * check. The other createSocket overloads return null and both cipher-suite lists are empty.
     */
    public final class HttpDnsSocketFactory extends SSLSocketFactory {
        public final String sTag = HttpDnsSocketFactory.class.getSimpleName();
        public final HostnameVerifier hostnameVerifier =
                HttpsURLConnection.getDefaultHostnameVerifier();
        /**
         * Not final, so openResolvedConnection can point it at the connection whose Host header is
         * read.
         */
        public HttpsURLConnection connection;

        public HttpDnsSocketFactory(HttpsURLConnection connection) {
            this.connection = connection;
        }

        @Override
        public Socket createSocket() throws IOException {
            return null;
        }

        /**
         * 注意：创建socket的时候，不能再使用完整的URL了，因为 Host 头中有需要SNI的域名
         */
        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {

            String connHost = connection.getRequestProperty("Host");
            if (connHost != null) {
                host = connHost;
            }
            logMessage(sTag, "customized createSocket. host: " + host);
            // 取原socket的IP进行连接
            final InetAddress address = s.getInetAddress();
            // Only the address is kept from the plain socket, which is closed when autoClose is
            // set; a new TLS socket is then opened to the same address and port.
            if (autoClose) {
                // We don't need the plain socket any more.
                s.close();
            }
            // 创建SSLSocket
            SSLCertificateSocketFactory sslSocketFactory =
                    (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(0);
            SSLSocket ssl = (SSLSocket) sslSocketFactory.createSocket(address, port);
            // Turns on every protocol the socket supports.
            ssl.setEnabledProtocols(ssl.getSupportedProtocols());

            // 设置SNI
            logMessage(sTag, "Setting SNI hostname");
            // SNI must be set before getSession, which runs the handshake.
            sslSocketFactory.setHostname(ssl, host);

            // 验证证书
            SSLSession session = ssl.getSession();
            // If the certificate does not match the Host name, the socket is closed and
            // SSLPeerUnverifiedException is thrown, so the request fails and falls back.
            if (!hostnameVerifier.verify(host, session)) {
                ssl.close();
                throw new SSLPeerUnverifiedException("Cannot verify hostname: " + host);
            }

            logMessage(sTag, "Established " + session.getProtocol() + " connection with "
                    + session.getPeerHost() + " using " + session.getCipherSuite());

            return ssl;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return new String[0];
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return new String[0];
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException,
                UnknownHostException {
            return null;
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return null;
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
                throws IOException, UnknownHostException {
            return null;
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
                int localPort) throws IOException {
            return null;
        }
    }
}
