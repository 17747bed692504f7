/*
 * Shared ResourceHandle whose close does nothing, usable wherever a handle is required but nothing
 * needs releasing.
 */
package unnamed;

/** No-op closeable */
public final class NoOpCloseable implements ResourceHandle {

  public static final NoOpCloseable INSTANCE = new NoOpCloseable();

  @Override
  public void close() {}
}
