package unnamed;

/** A role of the share-able web page towards its JavaScript bridge: the page whose images the bridge's image commands choose, take, preview and upload. */
public interface ImageBridgeHost {
}
