package unnamed;

/**
 * The app's hosts in the current environment: the main API root URL, and the app-wide host table
 * (CDN and content hosts) that the network start step builds.
 */
public final class AppConfigs {
    public static final AppConfigs instance = new AppConfigs();

    private static final ServiceHost apiHosts;

    static {
        AppConstants.Builder builder = new AppConstants.Builder();
        builder.initEnvironments();
        apiHosts = builder.build();
        NetworkTools.getHostChangeListener().register(apiHosts);
    }

    private AppConfigs() {
    }

    /** The app-wide host table; null until the network start step has run. */
    public ServiceHost getConfigs() {
        return HostConfigHolder.config;
    }

    /** The main API's root, e.g. https://conan.zebra.example. */
    public static String getRootUrl() {
        return "https://" + apiHosts.resolve(AppConstants.HOST_CONAN);
    }
}
