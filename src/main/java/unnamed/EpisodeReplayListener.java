package unnamed;

/**
 * The room's user-data use case, as the engine (OralEngineState.start) and the room's use cases
 * take it: the same use case as {@link IUserDataUseCase}, under the name these callers give it.
 */
public interface EpisodeReplayListener extends IUserDataUseCase {
}
