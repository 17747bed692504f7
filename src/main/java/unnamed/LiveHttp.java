package unnamed;

/**
 * The live library's HTTP settings from the host.
 */
public final class LiveHttp {

    private LiveHttp() {
    }

    /**
     * What the host tells the live library's requests about the network.
     */
    public interface NetworkDelegate {
    }

    /**
     * The host app's network delegate: it tells the live library nothing beyond the defaults.
     */
    public static final class HostNetworkDelegate implements NetworkDelegate {
    }
}
