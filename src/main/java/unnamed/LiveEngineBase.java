package unnamed;

/**
 * The engine side that {@link LiveEngineController} extends; nothing names a member
 * of it.
 */
public interface LiveEngineBase {
}
