package unnamed;

/**
 * The pre-download logger of the process; the live service sets it, the live library's supports read it.
 */
public final class PredownloadLoggers {

    public static PredownloadLogger instance;

    private PredownloadLoggers() {
    }
}
