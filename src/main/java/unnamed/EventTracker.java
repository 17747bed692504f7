/*
 * Declares event tracking by code and label, plus flush and start and stop calls.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface EventTracker {
  void trackEvent(@NotNull String eventCode, @NotNull String label);
  void flush();
  void start2();
  void stop2();
}
