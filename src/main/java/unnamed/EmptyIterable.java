/*
 * A single shared empty sequence: dropping or taking any count returns the same instance, and
 * iterating it yields Kotlin's empty iterator.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import kotlin.sequences.Sequence;
import kotlin.sequences.DropTakeSequence;

public final class EmptyIterable implements Sequence, DropTakeSequence {
    @NotNull
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    /**
     * Any count gives back the shared instance, since there is nothing to drop or take.
     */
    @Override
    public final Sequence drop(int number) {
        return INSTANCE;
    }

    @Override
    public final Sequence take(int number) {
        return INSTANCE;
    }

    @Override
    @NotNull
    public final Iterator iterator() {
        return kotlin.collections.EmptyIterator.INSTANCE;
    }
}
