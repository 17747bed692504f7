package unnamed;

import io.sentry.ILogger;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by types that write themselves through a SerializationWriter, logging via ILogger.
 */
public interface JsonSerializable {
  /**
   * Serializes into the writer.
   *
   * @param writer the writer
   * @param logger the logger
   */
  void serialize(@NotNull SerializationWriter writer, @NotNull ILogger logger) throws IOException;
}
