package unnamed;

import java.io.IOException;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A queue of RUM events with their write time, read through a cursor: peek returns the entry at
 * the cursor, remove moves past it, persistReadOffset keeps the cursor for the next reader.
 */
public interface RumEventQueue {
    void init();

    boolean add(@NotNull RawEvent rawEvent);

    @Nullable
    Pair<RawEvent, Long> peek() throws IOException;

    void remove();

    void persistReadOffset();

    void delete();
}
