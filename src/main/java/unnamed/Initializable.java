package unnamed;

/**
 * Lets callers check whether setup has finished before using the object.
 */
public interface Initializable {
  /**
   * Returns {@code true} if initialization is complete.
   */
  boolean isInitialized();
}
