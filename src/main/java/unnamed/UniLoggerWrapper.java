/*
 * Implements UniLoggerApi around the UniLogger given to the constructor, which is kept in a final
 * field.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class UniLoggerWrapper implements UniLoggerApi {
    @NotNull
    public final UniLogger actualUniLogger;

    public UniLoggerWrapper(@NotNull UniLogger actualUniLogger) {
        cp1.g(actualUniLogger, "actualUniLogger");
        this.actualUniLogger = actualUniLogger;
    }
}
