/*
 * Walks a char array from index 0 upward, handing out one char per nextChar call for Kotlin's
 * CharIterator protocol.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.CharIterator;

public final class CharArrayIterator extends CharIterator {
     public final @NotNull char[] chars;
     public int index;

    public CharArrayIterator(@NotNull char[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        chars = array;
    }

    @Override
    public final char nextChar() {
        try {
            char[] cArr = this.chars;
            int i = this.index;
            // index is bumped before the read; past the end, the catch undoes the bump so index
            // stays at chars.length, and repeated calls keep failing with NoSuchElementException
            // rather than ArrayIndexOutOfBoundsException.
            this.index = i + 1;
            return cArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.chars.length;
    }
}
