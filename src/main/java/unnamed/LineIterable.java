/*
 * Exposes a BufferedReader's lines as a lazy Kotlin Sequence of strings. Each iterator reads one
 * line ahead in hasNext, caches it, and hands it out in next. All iterators share the one reader,
 * so lines taken by one are gone for the others, and the reader is never closed here.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class LineIterable implements Sequence<String> {
    @NotNull
    public final BufferedReader reader;

    public LineIterable(@NotNull BufferedReader reader) {
        this.reader = reader;
    }

    @NotNull
    @Override
    public Iterator<String> iterator() {
        return new LineIterator();
    }

    private final class LineIterator implements Iterator, KMappedMarker {
        @Nullable
        public String nextLine;

        public boolean endReached;

        @Override
        public final boolean hasNext() {
            try {
                // endReached stops further readLine calls once null has been seen, so hasNext
                // after the end returns false without touching the reader.
                if (nextLine == null && !endReached) {
                    nextLine = reader.readLine();
                    if (nextLine == null) {
                        endReached = true;
                    }
                }
                return nextLine != null;
            } catch (Throwable thrown) {
                // An IOException from readLine escapes unchecked. The throw keyword only satisfies
                // the compiler, since rethrow never returns.
                throw rethrow(thrown);
            }
        }

        @Override
        public final String next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            String answer = nextLine;
            // Clearing the cache makes the next hasNext read a fresh line.
            nextLine = null;
            return answer;
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
