package unnamed;

/** The base of the app's providers (JsBridgeProvider). */
public interface ProviderBase {
}
