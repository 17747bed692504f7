package unnamed;

/**
 * The room's user-data use case, as the engine (OralEngineState.start) and the room's use cases
 * take it: the same use case as {@link ug1}, under the name these callers give it.
 */
public interface EpisodeReplayListener extends ug1 {
}
