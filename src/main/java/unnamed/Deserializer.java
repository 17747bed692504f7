/*
 * Interface for turning JSON from a JsonObjectReader into a value of type T, with an ILogger
 * supplied; implementations may throw any exception.
 */
package unnamed;

import io.sentry.ILogger;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

@ApiStatus.Internal
public interface Deserializer<T> {
    @NotNull
    T deserialize(@NotNull JsonObjectReader reader, @NotNull ILogger logger) throws Exception;
}
