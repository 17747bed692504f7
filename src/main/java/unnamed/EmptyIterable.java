package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class EmptyIterable implements KeyedSequence, CountedSequence {
    @NotNull
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    /**
     * Dropping or taking any count, even a negative one, returns the same shared empty instance.
     */
    @Override
    public final KeyedSequence drop(int number) {
        return INSTANCE;
    }

    @Override
    public final KeyedSequence take(int number) {
        return INSTANCE;
    }

    @Override
    @NotNull
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
