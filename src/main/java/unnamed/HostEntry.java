package unnamed;

/**
 * One named host of a host table. An entry whose host is the custom type's name stands for the host
 * that the user entered for the custom environment ("host.custom.str").
 */
public final class HostEntry {
    public final String name;
    public final String host;
    /** Hosts the app sends its own requests to. */
    public final boolean primary;
    public final boolean secondary;
    /** The host a custom entry uses while no custom host is stored. */
    public final String fallback;

    public HostEntry(String name, String host, boolean primary, boolean secondary, String fallback) {
        this.name = name;
        this.host = host;
        this.primary = primary;
        this.secondary = secondary;
        this.fallback = fallback;
    }
}
