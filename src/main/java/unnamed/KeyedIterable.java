package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs the filtered source with a key selector. Each iterator() call starts a fresh pass over the
 * source.
 */
public final class KeyedIterable<T, K> implements KeyedSequence<T> {

    @NotNull
    public final FilteredSequence source;

    @NotNull
    public final Function1<T, K> keySelector;

    public KeyedIterable(@NotNull FilteredSequence source, @NotNull Function1 keySelector) {
        // Only keySelector is null-checked here; a null source fails when iteration starts.
        ObjectChecks.checkNotNullParameter(keySelector, "keySelector");
        this.source = source;
        this.keySelector = keySelector;
    }

    @Override
    @NotNull
    public final Iterator<T> iterator() {
        return new KeyedIterator(new FilteredIterator(this.source), this.keySelector);
    }
}
