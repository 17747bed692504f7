package unnamed;

/** Host tables of the share APIs; they use the main API host. */
public final class HostConfigs {
    public static final String HOST_KEY = AppConstants.HOST_CONAN;

    private HostConfigs() {
    }

    public static class Builder extends ServiceHost.Builder {
    }
}
