package unnamed;

import kotlin.Function;

/**
 * A Function that also reports its arity as an int.
 */
public interface ArityFunction<R> extends Function<R> {
    int getArity();
}
