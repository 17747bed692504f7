package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import kotlin.sequences.Sequence;

/**
 * An adapter class that implements the {@link Sequence} interface by delegating
 * the iteration operation to a wrapped {@link Iterable} object.
 */
public final class IterableSequence implements Sequence<Object> {
   public final Iterable iterable;

   public IterableSequence(Iterable iterable) {
      this.iterable = iterable;
   }

   @Override
   @NotNull
   public final Iterator<Object> iterator() {
      // Each call asks the wrapped iterable for a new iterator, so the sequence can be walked
      // again if the iterable allows it.
      return this.iterable.iterator();
   }
}
