package unnamed;

/** A role of the share-able web page towards its JavaScript bridge: the page that hosts the "CommonWebView" JavaScript object. */
public interface CommonWebHost {
}
