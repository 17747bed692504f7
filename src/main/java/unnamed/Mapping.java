package unnamed;

/**
 * Marker interface with two type parameters and no methods of its own.
 */
public interface Mapping<T, S> {
}
