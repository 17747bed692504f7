package unnamed;

/**
 * The room's user-data use case, as the engine (OralEngineState.start) and the room's use cases
 * take it. Its members come in with the callers that use them.
 */
public interface EpisodeReplayListener {
}
