package unnamed;

/** A role of the share-able web page towards its JavaScript bridge: the page that the bridge's login command answers once the user has logged in. */
public interface LoginBridgeHost {
}
