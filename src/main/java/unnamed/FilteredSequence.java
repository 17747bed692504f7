/*
 * Sequence wrapper that filters another sequence by a predicate, keeping items whose result equals
 * the sendWhen flag.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import kotlin.sequences.Sequence;
import kotlin.jvm.internal.Intrinsics;

public final class FilteredSequence<T> implements Sequence<T> {
    @NotNull
    public final Sequence<T> sequence;
    public final boolean sendWhen;
    @NotNull
    public final Object predicate;

    public FilteredSequence(@NotNull Sequence<? extends T> sequence, boolean z, @NotNull Function1<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        this.sequence = (Sequence<T>) sequence;
        this.sendWhen = z;
        this.predicate = predicate;
    }

    @Override
    @NotNull
    public Iterator<T> iterator() {
        // Each call builds a new iterator over a fresh source iterator, so filtering runs lazily
        // and separately for each traversal.
        return new FilteredIterator(this);
    }
}
