package unnamed;

import okhttp3.OkHttpClient;

public final class HttpClientConfig {
    public static HttpClientConfig instance;
    public OkHttpClient.Builder clientBuilder;
    public boolean debugEnabled;
    public boolean loggingEnabled;

    /**
     * Lazily creates one shared instance under the class lock, so concurrent first calls get the
     * same object.
     */
    public static synchronized HttpClientConfig getInstance() {
        HttpClientConfig httpClientConfig;
        synchronized (HttpClientConfig.class) {
            if (instance == null) {
                // Both flags start false. clientBuilder is not set here and stays null until
                // assigned.
                HttpClientConfig newConfig = new HttpClientConfig();
                newConfig.debugEnabled = false;
                newConfig.loggingEnabled = false;
                instance = newConfig;
            }
            httpClientConfig = instance;
        }
        return httpClientConfig;
    }
}
