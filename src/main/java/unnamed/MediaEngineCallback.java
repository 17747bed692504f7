package unnamed;

/**
 * A player that takes the media engine's events; they reach it through EngineCallbackDispatcher.
 */
public interface MediaEngineCallback extends MediaPlayerCallback {
}
