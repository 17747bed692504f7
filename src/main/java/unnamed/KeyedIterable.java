/*
 * Presents a filtered sequence lazily with duplicates by key removed, keeping the first element
 * seen for each key.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import kotlin.sequences.Sequence;
import kotlin.jvm.internal.Intrinsics;

public final class KeyedIterable<T, K> implements Sequence<T> {

    @NotNull
    public final FilteredSequence source;

    @NotNull
    public final Function1<T, K> keySelector;

    public KeyedIterable(@NotNull FilteredSequence source, @NotNull Function1 keySelector) {
        Intrinsics.checkNotNullParameter(keySelector, "keySelector");
        this.source = source;
        this.keySelector = keySelector;
    }

    @Override
    @NotNull
    public final Iterator<T> iterator() {
        // Each call starts a new distinctBy pass with no seen keys, so keys a, b, a yield the
        // first two elements on every iteration.
        return kotlin.sequences.SequencesKt.distinctBy(this.source, this.keySelector).iterator();
    }
}
