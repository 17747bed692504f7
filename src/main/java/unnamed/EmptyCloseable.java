package unnamed;

import java.io.Closeable;

/** A no-op implementation of the {@link Closeable} interface. */
public final class EmptyCloseable implements Closeable {

  /** Does nothing. */
  @Override
  public void close() {}
}
