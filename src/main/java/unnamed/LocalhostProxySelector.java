package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

/**
 * <p>Proxy selector to bypass all proxies for localhost connections.
 */
public final class LocalhostProxySelector extends ProxySelector {

	public final static List<Proxy> NO_PROXY_LIST =
			Arrays.asList(Proxy.NO_PROXY);

	public final String localHost;
	public final int port;
	public final ProxySelector delegate;

	public LocalhostProxySelector(ProxySelector delegate, int port) {
		// Rejecting null here lets select and connectFailed call the delegate without a check.
		if (delegate == null) {
			throw new NullPointerException();
		}
		this.delegate = delegate;
		this.localHost = "127.0.0.1";
		this.port = port;
	}

	@Override
	public void connectFailed(URI uri, SocketAddress address, IOException iox) {
		delegate.connectFailed(uri, address, iox);
	}

	@Override
	public List<Proxy> select(URI uri) {
		String host = uri.getHost();
		// Host and port must both match. A host of localhost does not match, and a URI without a
		// port reports -1, so it matches only if port is -1.
		boolean isLocalHost = localHost.equals(host) && port == uri.getPort();
		return isLocalHost ? NO_PROXY_LIST : delegate.select(uri);
	}
}
