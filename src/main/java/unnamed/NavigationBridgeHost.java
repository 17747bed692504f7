package unnamed;

/** A role of the share-able web page towards its JavaScript bridge: the page that the bridge's navigation commands (back, close, open page) act on. */
public interface NavigationBridgeHost {
}
