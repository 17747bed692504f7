package unnamed;

/** The JavaScript bridge that a JsBridgeProvider gives. */
public interface JsBridge {
}
