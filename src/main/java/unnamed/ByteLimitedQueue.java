/*
 * In-memory event queue limited by an approximate byte total. add appends each event with its
 * arrival time while the total is under the cap. peek returns the entry at a read cursor, and
 * remove advances that cursor without dropping the entry. The persistence hooks have empty bodies,
 * so the state lives only in this object.
 */
package unnamed;

import java.util.LinkedList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ByteLimitedQueue implements RumEventQueue {
    public final long maxBytes;
    /**
     * Only add changes this total; remove leaves it as it is.
     */
    public long totalBytes;

    @NotNull
    public final LinkedList<Pair<RawEvent, Long>> entries;
    /**
     * Entries before this index count as consumed but stay in the list.
     */
    public int peekIndex;
    
    public ByteLimitedQueue(long maxBytes) {
        this.entries = new LinkedList<>();
        this.maxBytes = maxBytes;
    }

    @Override
    @Nullable
    public Pair<RawEvent, Long> peek() {
        // Returns null once the cursor reaches the end, until a new entry is added.
        if (this.entries.size() <= this.peekIndex) {
            return null;
        }
        return this.entries.get(this.peekIndex);
    }

    @Override
    public boolean add(@NotNull RawEvent row) {
        // The check runs before the event is counted, so one event can push the total past the
        // cap. With a cap of 100 and a total of 90, a 50-byte event is accepted and the total
        // becomes 148.
        if (this.totalBytes >= this.maxBytes) {
            return false;
        }
        this.entries.add(new Pair<>(row, System.currentTimeMillis()));
        // each entry also counts 8 bytes for its timestamp
        this.totalBytes += (long) (row.data.length + 8);
        return true;
    }

    @Override
    public void remove() {
        // The cursor stops at the list size, so it never points past the last entry.
        if (this.peekIndex < this.entries.size()) {
            this.peekIndex++;
        }
    }


    @Override
    public void persistReadOffset() {

    }

    @Override
    public void init() {

    }

    @Override
    public void delete() {

    }
}
