package unnamed;

/** A role of the share-able web page towards its JavaScript bridge: the page that the bridge's commands act on (its title bar, loading state, lifecycle triggers). */
public interface JsBridgeHost {
}
