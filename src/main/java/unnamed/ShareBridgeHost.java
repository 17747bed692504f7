package unnamed;

/** A role of the share-able web page towards its JavaScript bridge: the page whose share button, dialog and captures the bridge's share commands drive. */
public interface ShareBridgeHost {
}
