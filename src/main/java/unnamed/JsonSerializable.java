package unnamed;

import io.sentry.ILogger;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import io.sentry.ObjectWriter;

/**
 * Implemented by types that write themselves through an ObjectWriter, logging via ILogger.
 */
public interface JsonSerializable {
  /**
   * Serializes into the writer.
   *
   * @param writer the writer
   * @param logger the logger
   */
  void serialize(@NotNull ObjectWriter writer, @NotNull ILogger logger) throws IOException;
}
