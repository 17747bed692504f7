package unnamed;

/**
 * The app's domain and the hosts of its CDN, content and environment switches, per environment;
 * {@link Builder} makes the app-wide host table.
 */
public final class CdnUrlSuffix {
    public static final String DOMAIN = "zebra";
    public static final String MAIN_DOMAIN = DOMAIN;
    public static final String baseDomain = DOMAIN;
    /** The domain that the app's cookies are set for. */
    public static final String suffix = "." + DOMAIN + ".example";

    public static final String DEV_HOST = AppConstants.hostOf(AppConstants.HOST_CONAN, com.zebra.android.common.util.Type.DEV);
    public static final String TEST_HOST = AppConstants.hostOf(AppConstants.HOST_CONAN, com.zebra.android.common.util.Type.TST);
    public static final String PRE_HOST = AppConstants.hostOf(AppConstants.HOST_CONAN, com.zebra.android.common.util.Type.PRE);
    public static final String ONLINE_HOST = AppConstants.hostOf(AppConstants.HOST_CONAN, com.zebra.android.common.util.Type.OL);
    public static final String testHost = TEST_HOST;
    public static final String preHost = PRE_HOST;
    public static final String onlineHost = ONLINE_HOST;

    public static final String apeDev = "ape.dev" + suffix;
    public static final String apeTst = "ape.test" + suffix;
    public static final String apePre = "ape.pre" + suffix;
    public static final String apeOl = "ape" + suffix;
    public static final String cdnDev = "cdn.dev" + suffix;
    public static final String cdnTst = "cdn.test" + suffix;
    public static final String cdnPreOl = "cdn" + suffix;
    public static final String cdnAltDev = "cdn-alt.dev" + suffix;
    public static final String cdnAltTst = "cdn-alt.test" + suffix;
    public static final String cdnAltPreOl = "cdn-alt" + suffix;
    public static final String planetDev = "planet.dev" + suffix;
    public static final String planetTst = "planet.test" + suffix;
    public static final String planetPreOl = "planet" + suffix;
    public static final String contentDev = "content.dev" + suffix;
    public static final String contentTst = "content.test" + suffix;
    public static final String contentPreOl = "content" + suffix;

    private CdnUrlSuffix() {
    }

    /** The suffix that CDN host names end with. */
    public static String get() {
        return suffix;
    }

    public static String getCdnSuffix() {
        return ".cdn" + suffix;
    }

    /** Starts with an empty table per environment. */
    public static class Builder extends ServiceHost.Builder {
    }
}
