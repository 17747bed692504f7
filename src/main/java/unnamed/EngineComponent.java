package unnamed;

/**
 * A part of the room engine (OralEngineState). No caller uses a member of it yet.
 */
public interface EngineComponent {
}
