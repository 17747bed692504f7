package unnamed;

/** The app-wide host table (CDN and content hosts) that the network start step builds. */
public final class HostConfigHolder {
    public static ServiceHost config;

    private HostConfigHolder() {
    }
}
