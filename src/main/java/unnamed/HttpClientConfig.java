package unnamed;

import okhttp3.OkHttpClient;

/**
 * How the video proxy cache reaches video sources, set by the video cache start step:
 * debugEnabled turns on the source ping, loggingEnabled has sources downloaded through the OkHttp
 * client made from clientBuilder (the "okhttp download data" switch); otherwise a plain
 * URLConnection fetches them.
 */
public final class HttpClientConfig {
    private static final HttpClientConfig INSTANCE = new HttpClientConfig();

    public volatile boolean debugEnabled;
    public volatile boolean loggingEnabled;
    public volatile OkHttpClient.Builder clientBuilder;

    public static HttpClientConfig getInstance() {
        return INSTANCE;
    }
}
