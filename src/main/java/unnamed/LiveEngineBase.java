package unnamed;

/**
 * The engine side that {@link LiveEngineController} extends (written from that one use; nothing
 * names a member of it).
 */
public interface LiveEngineBase {
}
