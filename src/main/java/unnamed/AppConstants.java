package unnamed;

import com.zebra.android.common.util.Type;

/**
 * Names of the app's API hosts and how each environment spells them; {@link Builder} makes the host
 * tables of an API (see {@link ServiceHost}).
 */
public final class AppConstants {
    /** The main API host. */
    public static final String HOST_CONAN = "conan";
    public static final String CONAN_HOST_KEY = HOST_CONAN;
    public static final String APP_CONFIG_HOST = HOST_CONAN;
    public static final String APP_CONFIG_HOST_KEY = HOST_CONAN;
    public static final String authHost = HOST_CONAN;
    public static final String webAppServer = HOST_CONAN;
    public static final String hostType = HOST_CONAN;
    /** The host that serves web app pages. */
    public static final String webAppHost = "webapp";
    public static final String galleryHost = "gallery";
    public static final String bucketHost = "bucket_host";

    /** Storage bucket names per environment. */
    public static final String devBucket = "zebra-dev";
    public static final String tstBucket = "zebra-test";
    public static final String preBucket = "zebra-online";
    public static final String altBucket = "zebra-online-alt";

    /** The hosts that every environment of every API has. */
    public static final String[] STANDARD_HOSTS = {HOST_CONAN, webAppHost, galleryHost, bucketHost};

    private AppConstants() {
    }

    /** The host named name in a fixed environment, e.g. conan.test.zebra.example. */
    public static String hostOf(String name, Type type) {
        switch (type) {
            case DEV:
                return name + ".dev." + CdnUrlSuffix.DOMAIN + ".example";
            case TST:
                return name + ".test." + CdnUrlSuffix.DOMAIN + ".example";
            case PRE:
                return name + ".pre." + CdnUrlSuffix.DOMAIN + ".example";
            default:
                return name + "." + CdnUrlSuffix.DOMAIN + ".example";
        }
    }

    public static class Builder extends ServiceHost.Builder {
    }
}
