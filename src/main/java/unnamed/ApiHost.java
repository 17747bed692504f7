package unnamed;

/** The app's API host of the current host setting, as the base URL of paths that pages hand over. */
public final class ApiHost {
    private static ServiceHost hosts;

    private ApiHost() {
    }

    public static synchronized String getBaseUrl() {
        if (hosts == null) {
            AppConstants.Builder builder = new AppConstants.Builder();
            builder.useDefaults();
            hosts = builder.build();
            NetworkTools.getHostChangeListener().register(hosts);
        }
        return "https://" + hosts.resolve(AppConstants.HOST_CONAN);
    }
}
