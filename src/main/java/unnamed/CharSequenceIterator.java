/*
 * Walks a CharSequence one char at a time, starting at index 0.
 */
package unnamed;

import kotlin.collections.CharIterator;

public final class CharSequenceIterator extends CharIterator {
    public int index;
    public final CharSequence sequence;

    @Override
    public final boolean hasNext() {
        // Length is read on every call, so chars appended to a mutable sequence during iteration
        // are still visited.
        return this.index < this.sequence.length();
    }

    @Override
    public final char nextChar() {
        int i = this.index;
        this.index = i + 1;
        return this.sequence.charAt(i);
    }

    public CharSequenceIterator(CharSequence charSequence) {
        this.sequence = charSequence;
    }
}
