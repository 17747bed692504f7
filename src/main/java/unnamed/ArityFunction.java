package unnamed;

/**
 * A TypedFunction that also reports its arity as an int.
 */
public interface ArityFunction<R> extends TypedFunction<R> {
    int getArity();
}
